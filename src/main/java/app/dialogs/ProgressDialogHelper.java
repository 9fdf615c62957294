/*
 * Shows one app-wide blocking progress dialog held in a static field. Each show first dismisses
 * the dialog that is still showing, if any. It then builds a new non-cancelable Dialog from
 * twitter_progress_dialog and gives it a transparent window background. Every exception is caught
 * and printed, so show never throws to its caller. The static field keeps the last dialog, and
 * through it its activity, reachable after show returns.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.fast.all.video.downloader.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressDialogHelper {
    /**
     * The selected search engine, as stored under "defaultSearchEngine" (0 Google, 1 Yahoo, 2 Bing,
     * 3 Baidu). HomeFragment reads it from the preference at start and opens that engine's page for
     * an empty search; SettingsActivity sets it when an engine is chosen.
     */
    public static int searchEngineIndex;

    /**
     * The last dialog built by show. It is null before the first call, and briefly after a showing
     * dialog is dismissed at the start of show.
     */
    public static Dialog progressDialog;

    /**
     * Must be called on the main thread, since it creates and shows a Dialog.
     */
    public static final void show(Activity activity) {
          try {
                      Dialog dialog = progressDialog;
                      // A dialog that exists but is not showing is simply replaced below, without
                      // a dismiss.
                      if (dialog != null) {
                          Boolean isDialogShowing = dialog.isShowing();
                          // isShowing returns a primitive boolean, so this boxed check cannot
                          // fail.
                          Intrinsics.checkNotNull(isDialogShowing);
                          if (isDialogShowing) {
                              Dialog d1 = progressDialog;
                              if (d1 != null) {
                                  d1.dismiss();
                              }
                              progressDialog = null;
                          }
                      }

                      // A null activity throws here; the throw is caught below and nothing is
                      // shown.
                      Intrinsics.checkNotNull(activity);
                      progressDialog = new Dialog(activity);
                      // Inflated with a null parent, so the layout's root layout params are not
                      // applied.
                      View view = LayoutInflater.from(activity).inflate(R.layout.twitter_progress_dialog, null);
                      Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layout.twitter_progress_dialog, null)");
                      Dialog d = progressDialog;
                      if (d != null) {
                          // Non-cancelable means the back button and taps outside do not close it;
                          // only a dismiss call does.
                          d.setCancelable(false);
                      }
                      Dialog d2 = progressDialog;
                      if (d2 != null) {
                          d2.setContentView(view);
                      }
                      Dialog dialog3 = progressDialog;
                      Boolean isDialogShowing2 = null;
                      if (dialog3 == null) {
                          isDialogShowing2 = null;
                      } else {
                          isDialogShowing2 = dialog3.isShowing();
                      }
                      Intrinsics.checkNotNull(isDialogShowing2);
                      // A freshly built dialog is never showing, so in practice this only stops a
                      // show on a finishing activity.
                      if (!isDialogShowing2 && !activity.isFinishing()) {
                          // Color 0 is fully transparent ARGB, so only the inflated layout is
                          // visible and not the default dialog frame.
                          ColorDrawable colorDrawable = new ColorDrawable(0);
                          // An inset of 0 keeps the transparent background at the window's full
                          // size.
                          InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, 0);
                          Dialog d4 = progressDialog;
                          Window window = null;
                          if (d4 != null) {
                              window = d4.getWindow();
                          }
                          Intrinsics.checkNotNull(window);
                          window.setBackgroundDrawable(insetDrawable);
                          Dialog d5 = progressDialog;
                          if (d5 != null) {
                              d5.show();
                          }
                      }
                  } catch (Exception e2) {
                      // Failures are only logged. The caller is not told that the dialog did not
                      // appear.
                      e2.printStackTrace();
                  }
              }
    }
