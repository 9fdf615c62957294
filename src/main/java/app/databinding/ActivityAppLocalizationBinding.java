/*
 * Plain holder of view references for a screen with an icon, a list and a title; unlike the
 * ViewDataBinding classes here, it observes nothing and never rebinds.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ActivityAppLocalizationBinding {

  public final ConstraintLayout root;

  public final ImageView icon;

  public final RecyclerView recyclerView;

  public final TextView title;

  /**
   * Only root, icon, recyclerView and title are stored; the toolbar, subtitle, caption and divider
   * arguments are not kept.
   */
  public ActivityAppLocalizationBinding(ConstraintLayout root, ImageView icon, RecyclerView recyclerView, Toolbar toolbar, TextView title,
      TextView subtitle, TextView caption, View divider) {
    this.root = root;

    this.icon = icon;

    this.recyclerView = recyclerView;

    this.title = title;

  }
}
