/*
 * Ads load synchronously from fill and no listener is called, unlike Audience Network, which loads
 * asynchronously.
 */
package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Facebook Audience Network interstitial. No ad network answers here: a load
 * leaves it not loaded unless a test sets {@link #fill}.
 */
public class InterstitialAd {
    public static boolean fill;
    public boolean loaded, shown;

    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
        loaded = fill;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        shown = loaded;
        loaded = false;
        return shown;
    }
}
