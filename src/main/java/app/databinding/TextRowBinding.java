/*
 * Holds a text row's root LinearLayout and title TextView in final fields set only by the
 * constructor.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class TextRowBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView title;

  public TextRowBinding(@NonNull LinearLayout root, @NonNull TextView title) {
    this.root = root;
    this.title = title;
  }
}
