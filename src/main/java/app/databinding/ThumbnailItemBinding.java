/*
 * Holds a thumbnail item's root ConstraintLayout and thumbnail ImageView as final fields, each
 * assigned once by the constructor.
 */
package app.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ThumbnailItemBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView thumbnail;

  public ThumbnailItemBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView thumbnail) {
    this.root = root;
    this.thumbnail = thumbnail;
  }
}
