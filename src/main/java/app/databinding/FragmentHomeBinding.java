/*
 * Declares the home screen binding. Its constructor receives 19 views in layout order and stores
 * 15 of them in public final fields, dropping midButtons, scrollView, searchLayout and topButtons.
 * inflate() is the entry point: it asks DataBindingUtil to build the binding for
 * R.layout.fragment_home, which in turn runs this constructor through the subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fast.all.video.downloader.app.R;

/**
 * Base for the search screen binding. Each public view field is final and is set once from the
 * constructor.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {

    public final android.widget.LinearLayout FbBtn;
    public final android.widget.LinearLayout InstagramBtn;
    /**
     * Holds the adFrame argument.
     */
    public final android.widget.FrameLayout adFrameNativeNotification;
    public final android.widget.LinearLayout dailymotionBtn;
    public final android.widget.EditText etSearchUrl;
    public final android.widget.LinearLayout fbWatchBtn;

    public final android.widget.ImageView ivSearch;
    public final android.widget.LinearLayout likeeBtn;
    public final androidx.constraintlayout.widget.ConstraintLayout mainFeedbackBtn;
    public final androidx.cardview.widget.CardView nativeAd;
    public final android.widget.LinearLayout premiumBtn;

    /**
     * Holds the shimmerLayout argument; the field name uses a lower-case l.
     */
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerlayout;

    public final android.widget.LinearLayout twitterBtn;

    public final android.widget.LinearLayout vimeoBtn;
    public final android.widget.LinearLayout whatsappBtn;



    /**
     * Views are taken by position, so subclasses must pass them in exactly this order. Two
     * LinearLayout arguments swapped still compile but bind the wrong views.
     */
    public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout FbBtn, android.widget.LinearLayout InstagramBtn, android.widget.FrameLayout adFrame, android.widget.LinearLayout dailymotionBtn, android.widget.EditText etSearchUrl, android.widget.LinearLayout fbWatchBtn, android.widget.ImageView ivSearch, android.widget.LinearLayout likeeBtn, androidx.constraintlayout.widget.ConstraintLayout mainFeedbackBtn, android.widget.LinearLayout midButtons, androidx.cardview.widget.CardView nativeAd, android.widget.LinearLayout premiumBtn, android.widget.ScrollView scrollView, android.widget.RelativeLayout searchLayout, com.facebook.shimmer.ShimmerFrameLayout shimmerLayout, android.widget.LinearLayout topButtons, android.widget.LinearLayout twitterBtn, android.widget.LinearLayout vimeoBtn, android.widget.LinearLayout whatsappBtn) {
        // The local field count passes straight to ViewDataBinding, which uses it to size the
        // table of observable fields the subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.FbBtn = FbBtn;
        this.InstagramBtn = InstagramBtn;
        this.adFrameNativeNotification = adFrame;
        this.dailymotionBtn = dailymotionBtn;
        this.etSearchUrl = etSearchUrl;
        this.fbWatchBtn = fbWatchBtn;

        this.ivSearch = ivSearch;
        this.likeeBtn = likeeBtn;
        this.mainFeedbackBtn = mainFeedbackBtn;
        this.nativeAd = nativeAd;
        this.premiumBtn = premiumBtn;

        this.shimmerlayout = shimmerLayout;

        this.twitterBtn = twitterBtn;

        this.vimeoBtn = vimeoBtn;
        this.whatsappBtn = whatsappBtn;
    }

    /** Inflates the home layout and returns its binding (a FragmentHomeBindingImpl). */
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the binding class for this layout id. When attachToRoot is false,
        // the inflated view is not added to root, though root can still supply its layout params.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attachToRoot);
    }
}
