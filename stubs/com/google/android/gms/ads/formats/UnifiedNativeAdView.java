/*
 * setNativeAd only stores the ad, whereas AdMob's view also binds it to the asset views for clicks
 * and impressions.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import k4.k_2;

/** Stand-in for the AdMob native ad view: a frame that remembers its asset views and its ad. */
public class UnifiedNativeAdView extends FrameLayout {
    View headline, body, callToAction, icon, starRating, advertiser;
    public k_2 nativeAd;

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View v) { headline = v; }
    public void setBodyView(View v) { body = v; }
    public void setCallToActionView(View v) { callToAction = v; }
    public void setIconView(View v) { icon = v; }
    public void setStarRatingView(View v) { starRating = v; }
    public void setAdvertiserView(View v) { advertiser = v; }
    public View getHeadlineView() { return headline; }
    public View getBodyView() { return body; }
    public View getCallToActionView() { return callToAction; }
    public View getIconView() { return icon; }
    public View getStarRatingView() { return starRating; }
    public View getAdvertiserView() { return advertiser; }
    public void setNativeAd(k_2 ad) { nativeAd = ad; }
}
