package app.ads

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.fast.all.video.downloader.app.R
import com.google.android.gms.ads.nativead.NativeAdView
import e.h.b.c.a.b0.b_2
import e.h.b.c.f.a.q8
import kotlin.jvm.internal.Ref

class NativeMainAdRenderer(
    val activity: Activity,
    val createNativeAd: Ref.ObjectRef<b_2?>,
    val layoutRes: Int,
    val containerAd: FrameLayout
) : b_2.c_2 {

    override fun a(nativeAd: b_2) {

        // The callback can arrive after the activity is destroyed; the ad then gets a() and is
        // neither shown nor stored.
        if (activity.isDestroyed) {
            nativeAd.a();
            return;
        }

        // The previously held ad gets a() before being replaced, so createNativeAd only keeps the
        // newest ad.
        createNativeAd.element?.let {
            it.a()
        }
        createNativeAd.element = nativeAd


        // Inflated without a parent; the container's layout params apply once it is added below.
        val adView = activity.layoutInflater.inflate(
            layoutRes,
            null
        ) as NativeAdView


        adView.mediaView = adView.findViewById(R.id.ad_media)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)

        val ratingBar: RatingBar = adView.findViewById(R.id.rating_bar)

        // Set native ad elements.
        (adView.headlineView as TextView).text = nativeAd.d()


        nativeAd.f()

        adView.mediaView?.setMediaContent(nativeAd.e())
        // ChildImageScaler is notified whenever the media view adds or removes a child view.
        adView.mediaView?.setOnHierarchyChangeListener(ChildImageScaler())


        if (nativeAd.b() == null) {
            adView.bodyView?.visibility = View.INVISIBLE;
        } else {
            adView.bodyView?.visibility = View.VISIBLE;
            (adView.bodyView as TextView).setText(nativeAd.b());
        }

        // The cast lets the icon image be read from the implementation class below.
        if ((nativeAd as q8).c == null) {
            // INVISIBLE keeps the icon's slot, so the surrounding layout does not shift.
            adView.iconView.visibility = View.INVISIBLE
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                nativeAd.c.b)
            adView.iconView.visibility = View.VISIBLE
        }

        if (nativeAd.c() == null) {
            adView.callToActionView?.visibility = View.INVISIBLE;
        } else {
            adView.callToActionView?.visibility = View.VISIBLE;
            (adView.callToActionView as TextView).setText(nativeAd.c());
        }


        // Without an icon, the media view gets its content again and is forced visible.
        if (nativeAd.c== null) {
            adView.iconView?.visibility = View.INVISIBLE;
            adView.mediaView?.setMediaContent(nativeAd.e());
            adView.mediaView?.visibility = View.VISIBLE;
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                nativeAd.c?.b
            );
            adView.iconView?.visibility = View.VISIBLE;
        }


        // All asset views are assigned above, before the ad is attached to the view.
        adView.setNativeAd(nativeAd)

        // Clearing first keeps at most one ad view in the container across repeated loads.
        containerAd.removeAllViews()
        containerAd.addView(adView)


    }


}
