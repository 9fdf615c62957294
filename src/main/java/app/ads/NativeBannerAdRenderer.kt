/*
 * Shows a loaded native ad inside a given container and replaces whatever the container held. On
 * each load it drops the ad if the activity is gone. Otherwise it swaps the ad held in the shared
 * Ref, which the caller also holds and can use to destroy the current ad later. It then inflates
 * the layout, binds the headline, body, call-to-action and icon, hands the ad to the view and
 * attaches that view.
 */
package app.ads

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.fast.all.video.downloader.app.R
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.internal.Ref

class NativeBannerAdRenderer(
    val activity: Activity,
    val currentNativeAd: Ref.ObjectRef<NativeAd>,
    val layoutRes: Int,
    val containerAd: FrameLayout
) : NativeAd.OnNativeAdLoadedListener {


    override fun onNativeAdLoaded(nativeAd: NativeAd) {

        // The callback can arrive after the activity is destroyed; the ad then gets destroy() and is
        // neither shown nor stored.
        if (activity.isDestroyed) {
            nativeAd.destroy();
            return;
        }

        // The previously held ad gets destroy() before being replaced, so currentNativeAd only keeps the
        // newest ad.
        currentNativeAd.element?.let {
            it.destroy()
        }
        currentNativeAd.element = nativeAd


        // The layout's root must be a NativeAdView or the cast throws. Because it is inflated with
        // no parent, the root's own layout_* attributes are ignored.
        val adView = activity.layoutInflater.inflate(
            layoutRes,
            null
        ) as NativeAdView


        // These asset views are registered before setNativeAd, so the SDK knows which views belong
        // to the ad.
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)

        val ratingBar: RatingBar = adView.findViewById(R.id.rating_bar)

        // Set native ad elements.
        (adView.headlineView as TextView).text = nativeAd.headline


        nativeAd.starRating

        // A missing body is hidden with INVISIBLE rather than GONE, so it keeps its space and the
        // layout does not shift.
        if (nativeAd.body == null) {
            adView.bodyView?.visibility = View.INVISIBLE;
        } else {
            adView.bodyView?.visibility = View.VISIBLE;
            (adView.bodyView as TextView).setText(nativeAd.body);
        }

        if (nativeAd.icon == null) {
            adView.iconView.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                nativeAd.icon.drawable
            )
            adView.iconView.visibility = View.VISIBLE
        }

        if (nativeAd.callToAction == null) {
            adView.callToActionView?.visibility = View.INVISIBLE;
        } else {
            adView.callToActionView?.visibility = View.VISIBLE;
            (adView.callToActionView as TextView).setText(nativeAd.callToAction);
        }


        if (nativeAd.icon== null) {
            adView.iconView?.visibility = View.GONE;
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                nativeAd.icon?.drawable
            );
            adView.iconView?.visibility = View.VISIBLE;
        }


        adView.setNativeAd(nativeAd)

        // Clearing first keeps at most one ad view in the container when several loads arrive.
        containerAd.removeAllViews()
        containerAd.addView(adView)


    }


}
