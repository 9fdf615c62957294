package app.download.progress;

import app.ui.callback.ItemActionCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Takes a Boolean argument. A true value calls onCancelDownload with the captured position, a
 * false value does nothing, and a non-Boolean argument throws ClassCastException.
 */
public final class CancelDownloadCallback extends Lambda implements Function1 {
    public final ItemActionCallback downloadClick;
    public final int position;

    public CancelDownloadCallback(ItemActionCallback downloadClick, int position) {
        super(1);
        this.downloadClick = downloadClick;
        this.position = position;
    }

    @Override
    public Object invoke(Object value) {
        if (((Boolean) value).booleanValue()) {
            this.downloadClick.onCancelDownload(this.position);
        }
        return Unit.INSTANCE;
    }
}
