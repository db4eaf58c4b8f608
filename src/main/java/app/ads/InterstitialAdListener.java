/*
 * Subclasses c_2 so that p() gives the owner's admobInterstitial a new f_2, calls
 * onInterstitialDone and then clears AdManager.adShowing; A, u and B do nothing.
 */
package app.ads;

import h4.c_2;
import h4.f_2;

public class InterstitialAdListener extends c_2 {
    public final AdManager owner;

    public InterstitialAdListener(AdManager adManager) {
        super();
        this.owner = adManager;
    }

    @Override
    public void A() {

    }

    @Override
    public void p() {
        // Reload the interstitial for the next time, then continue
        owner.admobInterstitial.a(new f_2(new f_2.a_2()));
        owner.onInterstitialDone();
        AdManager.adShowing = false;
    }

    @Override
    public void u(int i) {

    }

    @Override
    public void B() {

    }
}
