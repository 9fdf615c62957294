/*
 * Holds the root layout and icon of one page item, set once in the constructor; it observes
 * nothing.
 */
package app.databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemPageBinding {

  public final ConstraintLayout root;

  public final ImageView icon;

  public ItemPageBinding(ConstraintLayout root, ImageView icon) {
    this.root = root;
    this.icon = icon;
  }
}
