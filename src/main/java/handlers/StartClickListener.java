/*
 * A no-op AdCallback for the home screen's start tap; showInterstitial needs one because
 * onInterstitialDone calls it unchecked.
 */
package handlers;

import app.ads.AdManager;

import com.almevan.mp4downloader.videodownloader.SplashExit.Activity.MainActivity;

/**
 * Runs when the interstitial after the start tap closes. The next screen is already open, so
 * nothing more is opened.
 */
public class StartClickListener implements AdManager.AdCallback {
    /**
     * Held but not used by onAdClosed.
     */
    public final MainActivity activity;

    public StartClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
    }
}
