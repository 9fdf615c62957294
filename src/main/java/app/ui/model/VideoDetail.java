/*
 * Holds one video's details as a mutable, serializable value with field-by-field equality. The
 * ten-argument constructor picks, for each field, either the argument or a default according to a
 * bit mask, and the no-argument constructor takes every default. equals, hashCode and toString all
 * cover the same ten fields in the same order.
 */
package app.ui.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class VideoDetail implements Serializable {
    /**
     * All fields are public and mutable, so changing one after the object is put in a hash-based
     * set or map changes its hashCode and equals result.
     */
    public String size;
    public String type;
    public String link;

    public String name;
    public String page;

    public boolean chunked;
    public boolean checked;

    public String website;

    public String downloadUrl;

    public String quality;

    public VideoDetail(){
        // 1023 sets bits 1 through 512. So size, type, link, name, page, website and downloadUrl become "",
        // chunked and checked become false, and quality becomes "Unknown Quality".
        this(null, null, null, null, null, false, false, null, null, null, 1023);
    }


    // A set bit in defaultMask gives the matching field its default value; a clear bit keeps the argument
    public VideoDetail(String size, String type, String link, String name, String page, boolean chunked,boolean checked,  String website, String downloadUrl, String quality, int defaultMask) {
        // Mask example: 4|512 = 516 sets link to "" and quality to "Unknown Quality" and keeps
        // the passed size. With mask 0, every field keeps its argument.
        size = (defaultMask & 1) != 0 ? "" : size;
        type = (defaultMask & 2) != 0 ? "" : type;
        link = (defaultMask & 4) != 0 ? "" : link;

        name = (defaultMask & 8) != 0 ? "" : name;
        page = (defaultMask & 16) != 0 ? "" : page;

        // Bits 32 and 64 force false even when true is passed; no bit above 512 is tested, so a
        // mask of 1024 acts like 0.
        chunked = (defaultMask & 32) != 0 ? false : chunked;
        checked = (defaultMask & 64) != 0 ? false : checked;

        website = (defaultMask & 128) != 0 ? "" : website;
        downloadUrl = (defaultMask & 256) != 0 ? "" : downloadUrl;
        quality = (defaultMask & 512) != 0 ? "Unknown Quality" : quality;
        // Fields are assigned only after every mask test, so each test reads the caller's
        // argument; the parameters are reused to hold the chosen values.
        this.size = size;
        this.type = type;
        this.link = link;
        this.name = name;
        this.page = page;
        this.chunked = chunked;
        this.checked = checked;

        this.website = website;
        this.downloadUrl = downloadUrl;

        this.quality = quality;
    }

    /**
     * Compares all ten fields in constructor order, strings through Intrinsics.areEqual, so two
     * null fields count as equal and a null against a non-null does not.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoDetail)) {
            return false;
        }
        VideoDetail videoDetail = (VideoDetail) obj;
        if (!Intrinsics.areEqual(this.size, videoDetail.size)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, videoDetail.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.link, videoDetail.link)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, videoDetail.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.page, videoDetail.page)) {
            return false;
        }
        if (this.chunked != videoDetail.chunked) {
            return false;
        }
        if (this.checked != videoDetail.checked) {
            return false;
        }

        if (!Intrinsics.areEqual(this.website, videoDetail.website)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.downloadUrl, videoDetail.downloadUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.quality, videoDetail.quality)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the same ten fields as equals with the multiply-by-31 step, counting a null string as
     * 0 and true as 1, so objects equal under equals get equal hashes.
     */
    public int hashCode() {
        String size = this.size;
        int hashCode = (((((((((size == null ? 0 : size.hashCode()) * 31) + (this.type == null ? 0 : this.type.hashCode())) * 31) + (this.link == null ? 0 : this.link.hashCode())) * 31) + (this.name == null ? 0 : this.name.hashCode())) * 31) + (this.page == null ? 0 : this.page.hashCode())) * 31;
        // chunked is multiplied by 31 four times before the return and checked three times, so
        // flipping only chunked from false to true adds 923521 and flipping only checked adds
        // 29791, wrapping on int overflow.
        int withChunked = (hashCode + (this.chunked ? 1 : 0)) * 31;
        int checkedHash = this.checked ? 1 : 0;
        int withWebsite = (((checkedHash + withChunked) * 31) + (this.website == null ? 0 : this.website.hashCode())) * 31;
        String downloadUrl = this.downloadUrl;
        return ((withWebsite + (downloadUrl == null ? 0 : downloadUrl.hashCode())) * 31) + (this.quality == null ? 0 : this.quality.hashCode());
    }

    /**
     * Prints the fields in the same order as equals inside videoDetail(...); a null string prints
     * as null, since StringBuilder.append(Object) writes "null" for null.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("videoDetail(size=");
        sb.append((Object) this.size);
        sb.append(", type=");
        sb.append((Object) this.type);
        sb.append(", link=");
        sb.append((Object) this.link);
        sb.append(", name=");
        sb.append((Object) this.name);
        sb.append(", page=");
        sb.append((Object) this.page);
        sb.append(", chunked=");
        sb.append(this.chunked);
        sb.append(", checked=");
        sb.append(this.checked);
        sb.append(", website=");
        sb.append((Object) this.website);
        sb.append(", downloadUrl=");
        sb.append((Object) this.downloadUrl);
        sb.append(", quality=");
        sb.append((Object) this.quality);
        sb.append(')');
        return sb.toString();
    }
}
