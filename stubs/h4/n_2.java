package h4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AdMob interstitial (obfuscated h4.n_2). No ad network answers here: a load
 * ends in "no fill" (u(3)) unless a test sets {@link #fill}. A shown ad closes at once: p() is
 * posted on the main looper.
 */
public class n_2 {
    public static boolean fill;
    public c_2 listener;
    public boolean loaded;

    public n_2(Context context) {
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Load. */
    public void a(f_2 request) {
        loaded = fill;
        post(new Runnable() {
            public void run() {
                if (!loaded) listener.u(3);
            }
        });
    }

    /** Show. */
    public void e() {
        if (!loaded) return;
        loaded = false;
        post(new Runnable() {
            public void run() {
                listener.p();
            }
        });
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
