/*
 * Subclasses c_2 so that u(int) logs the received code under the SmallNative tag and passes the
 * container back to the owner's onSmallNativeFailed.
 */
package app.ads;

import android.util.Log;
import android.view.ViewGroup;

import h4.c_2;

public class SmallNativeAdListener extends c_2 {
    public final AdManager owner;
    public final ViewGroup container;

    public SmallNativeAdListener(AdManager adManager, ViewGroup container) {
        super();
        this.owner = adManager;
        this.container = container;
    }

    @Override
    public void u(int i) {
        Log.e("SmallNative", "onAdFailedToLoad: " + i);
        owner.onSmallNativeFailed(container);
    }
}
