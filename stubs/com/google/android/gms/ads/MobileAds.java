/*
 * Calls back synchronously, unlike AdMob.
 */
package com.google.android.gms.ads;

import android.content.Context;

import m4.b_2;
import m4.c_2;

/** Stand-in for the AdMob SDK entry point: no SDK to start here, so initialization completes at once. */
public class MobileAds {
    public static void initialize(Context context, c_2 listener) {
        listener.a(new b_2());
    }
}
