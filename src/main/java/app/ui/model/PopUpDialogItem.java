/*
 * Immutable value for one pop-up dialog entry, with equality and hashing over all four fields and
 * a readable toString.
 */
package app.ui.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Item of a pop-up dialog: id, icon resource, title and whether a separator is shown.
 */
public final class PopUpDialogItem {
    public final boolean showSeparator;
    public final int dialogId;
    public final int iconRes;
    public final String title;

    public PopUpDialogItem(int dialogId, int iconRes, String title, boolean showSeparator){
        this.dialogId = dialogId;
        this.iconRes = iconRes;
        this.title   = title;
        this.showSeparator = showSeparator;

    }


    /**
     * Compares dialogId, iconRes, title and showSeparator; title goes through Intrinsics.areEqual,
     * so two null titles count as equal.
     */
    @Override
    public boolean equals(Object e) {
        if (this == e) {
            return true;
        }
        if (!(e instanceof PopUpDialogItem)) {
            return false;
        }

        PopUpDialogItem popUpDialogItem = (PopUpDialogItem) e;

        if (this.dialogId != popUpDialogItem.dialogId) {
            return false;
        }
        if (this.iconRes != popUpDialogItem.iconRes) {
            return false;
        }
        if(!Intrinsics.areEqual(this.title, popUpDialogItem.title)) {
            return false;
        }
        if (this.showSeparator != popUpDialogItem.showSeparator) {
            return false;
        }
        return true;
    }

    /**
     * Combines the fields with multiplier 31 and showSeparator as 1 or 0; title is dereferenced,
     * so a null title throws NullPointerException here. Example: id 1, icon 2, a title with hash h
     * and no separator give ((1*31+2)*31+h)*31 = (1023+h)*31.
     */
    public int hashCode() {
        int n = ((this.dialogId * 31 + this.iconRes) * 31 + this.title.hashCode()) * 31;
        int separator = this.showSeparator ? 1 : 0;

        return n + separator;
    }

    /**
     * Renders as popUpDialog(id=..., icon=..., title=..., showSeparator=...).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("popUpDialog(id=");
        sb.append(this.dialogId);
        sb.append(", icon=");
        sb.append(this.iconRes);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", showSeparator=");
        sb.append(this.showSeparator);
        sb.append(')');
        return sb.toString();
    }
}
