/*
 * Holds two views of an item detail layout. The constructor accepts ten non-null views but assigns
 * only root and thumbnail to fields; the other eight arguments are not kept.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemDetailBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView thumbnail;

  public ItemDetailBinding(@NonNull ConstraintLayout root, @NonNull ImageView thumbnail,
      @NonNull ImageView btnInfo, @NonNull CardView card, @NonNull RecyclerView listInfo,
      @NonNull TextView title, @NonNull TextView description, @NonNull TextView duration,
      @NonNull TextView views, @NonNull TextView tvTitle) {
    this.root = root;
    this.thumbnail = thumbnail;
  }
}
