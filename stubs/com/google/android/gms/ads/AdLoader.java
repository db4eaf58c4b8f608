package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import h4.c_2;
import h4.f_2;
import k4.k_2;

/**
 * Stand-in for the AdMob native ad loader. No ad network answers here: a load ends in "no fill"
 * (u(3)) unless a test sets {@link #fill} to the ad to hand over.
 */
public class AdLoader {
    public static k_2 fill;
    public final k_2.a_2 onLoaded;
    public final c_2 listener;

    public AdLoader(Context context, String adUnitId, k_2.a_2 onLoaded, c_2 listener) {
        this.onLoaded = onLoaded;
        this.listener = listener;
    }

    public void loadAd(f_2 request) {
        // The request is ignored; fill is read when loadAd is called, not when the posted callback
        // runs.
        final k_2 ad = fill;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (ad != null) onLoaded.f(ad); else listener.u(3);
            }
        });
    }
}
