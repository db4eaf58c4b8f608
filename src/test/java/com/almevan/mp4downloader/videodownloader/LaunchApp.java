/*
 * Renders the launcher screen for inspection. It builds MainActivity visible at 360x640 dp, prints
 * its visible view tree and writes the drawn decor view to target/screen.png. NATIVE graphics mode
 * draws real pixels.
 */
package com.almevan.mp4downloader.videodownloader;

import android.app.Activity;
import app.ads.AdManager;
import com.almevan.mp4downloader.videodownloader.SplashExit.Activity.MainActivity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Not a test: starts the launcher activity under Robolectric and prints the screen. mvn test -Dtest=LaunchApp */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        Activity a = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // The first start downloads the ad data in the background (when served, see README); the next start shows it.
        for (int i = 0; i < 30 && !AdManager.preferences().contains("SPLASH_LIST"); i++) Thread.sleep(100);
        // The first activity read preferences before the list arrived, so a second one is built to
        // show it; after 30 × 100 ms without the list, the first one is kept.
        if (AdManager.preferences().contains("SPLASH_LIST")) a = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        View root = a.getWindow().getDecorView();
        print(root, "");
        // At mdpi one dp is one pixel, so the bitmap takes the decor view's laid-out size of the
        // 360x640 screen.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // The relative path needs the target directory to exist, as it does under Maven.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screen.png " + bmp.getWidth() + "x" + bmp.getHeight());
    }

    static void print(View v, String indent) {
        // Hidden and gone views are skipped along with their children, so only what can show is
        // printed.
        if (v.getVisibility() != View.VISIBLE) return;
        // Each line is two spaces per depth, then the class, id and text, for example TextView
        // #ad_appname "Music Player".
        String id = v.getId() == View.NO_ID ? "" : " #" + v.getResources().getResourceEntryName(v.getId());
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent + "  ");
    }
}
