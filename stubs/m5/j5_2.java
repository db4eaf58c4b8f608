package m5;

import android.graphics.drawable.Drawable;

import k4.k_2;

/** Stand-in for the ad SDK's native ad implementation (obfuscated m5.j5_2): c is its icon, whose b is the Drawable. */
public class j5_2 extends k_2 {
    public Image c;

    public static class Image {
        public Drawable b;
    }
}
