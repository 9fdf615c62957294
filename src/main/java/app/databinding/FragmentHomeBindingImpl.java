/*
 * Binds the home fragment layout to typed view references. The public constructor has
 * ViewDataBinding.mapBindings fill a 21-slot array, using VIEW_IDS to place each id-matched view
 * at its index. The private constructor then passes those slots to FragmentHomeBinding's
 * constructor, keeps slot 0 as rootLayout, and checks that the view in slot 2, if present,
 * contains every required ad child view. dirtyFlags is set to 2 at the end of construction,
 * cleared by executeBindings and read by hasPendingBindings, each time under this object's
 * monitor. No variables are bound, so executeBindings updates no views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {



    // Views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // Dirty flags
    public long dirtyFlags = -1L;

    /**
     * Maps each view id to its slot in the bindings array: for example, scrollView goes to slot 3,
     * which the private constructor casts to ScrollView. Slots 0 to 2 have no entry here.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(com.fast.all.video.downloader.app.R.id.scrollView, 3);
        VIEW_IDS.put(com.fast.all.video.downloader.app.R.id.search_layout, 4);
        VIEW_IDS.put(com.fast.all.video.downloader.app.R.id.et_searchUrl, 5);
        VIEW_IDS.put(com.fast.all.video.downloader.app.R.id.iv_search, 6);
        VIEW_IDS.put(com.fast.all.video.downloader.app.R.id.topButtons, 7);
        VIEW_IDS.put(com.fast.all.video.downloader.app.R.id.FbBtn, 8);
        VIEW_IDS.put(com.fast.all.video.downloader.app.R.id.vimeoBtn, 9);

        VIEW_IDS.put(com.fast.all.video.downloader.app.R.id.twitterBtn, 10);
        VIEW_IDS.put(com.fast.all.video.downloader.app.R.id.dailymotionBtn, 11);
        VIEW_IDS.put(com.fast.all.video.downloader.app.R.id.midButtons, 12);
        VIEW_IDS.put(com.fast.all.video.downloader.app.R.id.InstagramBtn, 13);
        VIEW_IDS.put(com.fast.all.video.downloader.app.R.id.fbWatchBtn, 14);
        VIEW_IDS.put(com.fast.all.video.downloader.app.R.id.likeeBtn, 15);
        VIEW_IDS.put(com.fast.all.video.downloader.app.R.id.premiumBtn, 16);
        VIEW_IDS.put(com.fast.all.video.downloader.app.R.id.whatsappBtn, 17);
        VIEW_IDS.put(com.fast.all.video.downloader.app.R.id.mainFeedbackBtn, 18);

        VIEW_IDS.put(com.fast.all.video.downloader.app.R.id.native_ad, 19);
        VIEW_IDS.put(com.fast.all.video.downloader.app.R.id.adFrame_Native_notification, 20);
    }

    public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 21 is the highest slot, 20, plus one. A view that is not found leaves its slot null, and
        // casting null succeeds, so the superclass receives null for that view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, VIEW_IDS));
    }

    // Receives the views mapped once, so the super call can use them
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parameter order of FragmentHomeBinding, not slot order. A view of another
        // type in a slot throws ClassCastException here.
        super(bindingComponent, root, 0,
                (android.widget.LinearLayout) bindings[8],
                (android.widget.LinearLayout) bindings[13],
                (android.widget.FrameLayout) bindings[20],
                (android.widget.LinearLayout) bindings[11],
                (android.widget.EditText) bindings[5],
                (android.widget.LinearLayout) bindings[14],
                (android.widget.ImageView) bindings[6],
                (android.widget.LinearLayout) bindings[15],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[18],
                (android.widget.LinearLayout) bindings[12],
                (androidx.cardview.widget.CardView) bindings[19],
                (android.widget.LinearLayout) bindings[16],
                (android.widget.ScrollView) bindings[3],
                (android.widget.RelativeLayout) bindings[4],
                (com.facebook.shimmer.ShimmerFrameLayout) bindings[1],
                (android.widget.LinearLayout) bindings[7],
                (android.widget.LinearLayout) bindings[10],
                (android.widget.LinearLayout) bindings[9],
                (android.widget.LinearLayout) bindings[17]);

        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // A null slot 0 throws NullPointerException at this setTag call.
        rootLayout.setTag(null);

        // bind nested ad layout, failing on the first missing view
        if (bindings[2] != null) {
            View adView = (View) bindings[2];
            // missingId always names the view about to be checked, and each successful lookup
            // advances it. If ad_advertiser and ad_app_icon are found but ad_body is not, the
            // nested ifs stop there and the exception names ad_body.
            int missingId = com.fast.all.video.downloader.app.R.id.ad_advertiser;
            // Breaking out of this labeled block skips the throw; any failed lookup falls through
            // to it.
            nativeAdCheck:
            {
                if (adView.findViewById(com.fast.all.video.downloader.app.R.id.ad_advertiser) != null) {
                    missingId = com.fast.all.video.downloader.app.R.id.ad_app_icon;
                    if (adView.findViewById(com.fast.all.video.downloader.app.R.id.ad_app_icon) != null) {
                        missingId = com.fast.all.video.downloader.app.R.id.ad_body;
                        if (adView.findViewById(com.fast.all.video.downloader.app.R.id.ad_body) != null) {
                            missingId = com.fast.all.video.downloader.app.R.id.ad_call_to_action;
                            if (adView.findViewById(com.fast.all.video.downloader.app.R.id.ad_call_to_action) != null) {
                                missingId = com.fast.all.video.downloader.app.R.id.ad_media;
                                if (adView.findViewById(com.fast.all.video.downloader.app.R.id.ad_media) != null) {
                                    missingId = com.fast.all.video.downloader.app.R.id.linearLayout;
                                    if ((android.widget.LinearLayout) adView.findViewById(com.fast.all.video.downloader.app.R.id.linearLayout) != null) {
                                        // This cast throws ClassCastException if the ad root is
                                        // not a ConstraintLayout, even after all six child views
                                        // were found.
                                        androidx.constraintlayout.widget.ConstraintLayout adRoot =
                                                (androidx.constraintlayout.widget.ConstraintLayout) adView;
                                        break nativeAdCheck;
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName returns the full package:type/entry name of the id, which the
                // message shows.
                String missingName = adView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: " + missingName);
            }
        }

        shimmerlayout.setTag(null);

        root.setTag(com.fast.all.video.downloader.app.R.id.dataBinding, this);
        // The -1L initial value has every bit set; 2L keeps hasPendingBindings() true when requestRebind() runs. The writes
        // share this monitor with executeBindings() and hasPendingBindings().
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings next runs.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object o, int fieldId) {
        // The superclass was given zero local fields, so no observed field can change and false is
        // always returned.
        return false;
    }
}
