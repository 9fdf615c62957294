/*
 * Looks up the five required child views of an ad layout in a fixed order and returns a
 * NativeAdBinding when all of them exist. Otherwise it throws NullPointerException naming the
 * first missing id. The returned object holds no references, since the constructor stores nothing.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.fast.all.video.downloader.app.R;

/**
 * Checks that a native ad layout contains all of its required views.
 */
public final class NativeAdBinding {
    public NativeAdBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout root,
            @NonNull View adAdvertiser,
            @NonNull View adAppIcon,
            @NonNull View adBody,
            @NonNull View adCallToAction,
            @NonNull android.widget.LinearLayout linearLayout) {
    }

    @NonNull
    public static NativeAdBinding bind(@NonNull View view) {
        // missingId always holds the id about to be looked up, so when a lookup fails it names
        // that view. For example, if adAdvertiser is found and ad_app_icon is absent, the message
        // names ad_app_icon.
        int missingId = R.id.ad_advertiser;

        View adAdvertiser = view.findViewById(R.id.ad_advertiser);

        if (adAdvertiser != null) {
            missingId = R.id.ad_app_icon;

            View adAppIcon = view.findViewById(R.id.ad_app_icon);

            if (adAppIcon != null) {
                missingId = R.id.ad_body;

                View adBody = view.findViewById(R.id.ad_body);

                if (adBody != null) {
                    missingId = R.id.ad_call_to_action;

                    View adCallToAction = view.findViewById(R.id.ad_call_to_action);

                    if (adCallToAction != null) {
                        missingId = R.id.linearLayout;

                        // The cast throws ClassCastException if the view with this id is not a
                        // LinearLayout.
                        android.widget.LinearLayout linearLayout =
                                (android.widget.LinearLayout) view.findViewById(R.id.linearLayout);

                        if (linearLayout != null) {
                            // Casting the passed view throws ClassCastException unless it is a
                            // ConstraintLayout.
                            return new NativeAdBinding(
                                    (androidx.constraintlayout.widget.ConstraintLayout) view,
                                    adAdvertiser,
                                    adAppIcon,
                                    adBody,
                                    adCallToAction,
                                    linearLayout);
                        }
                    }
                }
            }
        }

        String missingName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
