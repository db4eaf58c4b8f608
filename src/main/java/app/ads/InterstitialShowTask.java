/*
 * Dismisses the progress dialog, then shows the owner's Facebook interstitial when one is loaded
 * and sets AdManager.adShowing. Every other outcome, including an exception from show(), falls
 * through to onInterstitialDone and clears the flag.
 */
package app.ads;

import android.app.ProgressDialog;

import com.facebook.ads.InterstitialAd;

public class InterstitialShowTask implements Runnable {
    public final AdManager owner;
    public final ProgressDialog dialog;

    public InterstitialShowTask(AdManager adManager, ProgressDialog dialog) {
        owner = adManager;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
        InterstitialAd interstitialAd = owner.facebookInterstitial;
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            try {
                interstitialAd.show();
                AdManager.adShowing = true;
                // Returning here skips the fallback below, so this task does not call
                // onInterstitialDone once the ad is shown.
                return;
            } catch (Exception ignored) {
                // Showing failed; continue without the ad.
            }
        } else if (interstitialAd != null) {
            // A present but unloaded ad gets a load request, and the flow still continues without
            // it.
            interstitialAd.loadAd();
        }

        owner.onInterstitialDone();
        AdManager.adShowing = false;
    }
}
