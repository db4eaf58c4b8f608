/*
 * loadAd does nothing here, whereas AdMob's banner requests and shows an ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import h4.f_2;

/** Stand-in for the AdMob banner view. No ad network answers here, so a load shows nothing. */
public class AdView extends FrameLayout {
    public String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(f_2 request) {
    }
}
