/*
 * Implements k4.k_2.a_2 so that f() inflates the small native ad layout into the given container,
 * replacing whatever it held. It then registers each asset view on the UnifiedNativeAdView and
 * fills it from the delivered k_2, hiding assets whose values are null, before binding the ad to
 * the view. Inflation uses the static AdManager.context, and only the container is kept from the
 * constructor.
 */
package app.ads;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.almevan.mp4downloader.videodownloader.R;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import m5.j5_2;

public class SmallNativeAdBinder implements k4.k_2.a_2 {
    public final ViewGroup container;

    public SmallNativeAdBinder(AdManager adManager, ViewGroup container) {
        this.container = container;
    }

    @Override
    public void f(k4.k_2 unifiedNativeAd) {

        Log.e("SmallNative", "onUnifiedNativeAdLoaded: ");

        container.setVisibility(View.VISIBLE);

        LayoutInflater inflater = LayoutInflater.from(AdManager.context);
        // With a null parent, the root's XML layout parameters are not applied; the view gets the
        // container's defaults when addView attaches it.
        View result = inflater.inflate(R.layout.ads_small_nativ_admob, null);

        // Clearing first means a repeated load swaps in a fresh ad view instead of stacking a
        // second one in the same container.
        container.removeAllViews();
        container.addView(result);

        // The getters below read back exactly these registered views, so each id must exist in
        // ads_small_nativ_admob, or the later casts and setText calls fail on null.
        UnifiedNativeAdView adView = result.findViewById(R.id.uadview);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.d());

        if (unifiedNativeAd.b() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(unifiedNativeAd.b());
        }

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (unifiedNativeAd.c() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(unifiedNativeAd.c());
        }

        // The icon is read through the concrete j5_2 type, and its field c.b is the drawable
        // shown.
        j5_2 nativeAd = (j5_2) unifiedNativeAd;

        // Unlike the other assets, a missing icon uses GONE, so it also frees its space in the
        // layout.
        if (nativeAd.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (unifiedNativeAd.f() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(unifiedNativeAd.f().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (unifiedNativeAd.a() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.a());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(unifiedNativeAd);
    }


}
