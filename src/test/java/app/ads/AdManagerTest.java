/*
 * Checks AdManager under Robolectric with a paused main looper, so delayed posts run only when
 * idle() moves the clock. Static fill flags on n_2 and InterstitialAd are set per test to pick the
 * path. noFill clears them after each test so no test inherits another's setting.
 */
package app.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.almevan.mp4downloader.videodownloader.R;
import com.almevan.mp4downloader.videodownloader.SplashExit.Activity.MainActivity;
import com.facebook.ads.InterstitialAd;

import h4.n_2;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    final Activity activity = Robolectric.setupActivity(MainActivity.class);
    /**
     * Counts onAdClosed calls; each test gets a fresh instance, so it starts at 0.
     */
    int closed;
    final AdManager.AdCallback callback = new AdManager.AdCallback() {
        @Override
        public void onAdClosed() {
            closed++;
        }
    };

    @After
    public void noFill() {
        n_2.fill = false;
        InterstitialAd.fill = false;
    }

    static void idle(long millis) {
        // idle(0) runs only tasks already due; larger values advance the clock and run each post
        // that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void admobInterstitialCountsDownShowsAndReloads() {
        // Set before the manager is built, since the constructor prepares admobInterstitial.
        n_2.fill = true;
        AdManager m = new AdManager(activity.getApplicationContext());
        idle(0);
        m.showInterstitial(activity, callback);
        assertTrue(m.loadingDialog.isShowing());
        idle(1000);
        double progress = ((CircularProgressIndicator) m.loadingDialog.findViewById(R.id.progress)).progress;
        // Half of the 2000 ms countdown has passed, so progress sits near 50.
        assertTrue(progress > 40 && progress < 60);
        assertEquals(0, closed);
        // 1000 + 1100 = 2100 ms, which is past the 2000 ms countdown.
        idle(1100);
        assertFalse(m.loadingDialog.isShowing());
        assertEquals(1, closed);
        assertFalse(AdManager.adShowing);
        assertTrue(m.admobInterstitial.isLoaded());
    }

    @Test
    public void withoutAdmobFillTheFacebookInterstitialIsShownOrLoaded() {
        // The constructor reads FB_INTERSTITIAL, so it is stored first.
        AdManager.preferences().edit().putString("FB_INTERSTITIAL", "placement").commit();
        InterstitialAd.fill = true;
        AdManager m = new AdManager(activity.getApplicationContext());
        m.showInterstitial(activity, callback);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        idle(1000);
        assertFalse(progress.isShowing());
        assertTrue(m.facebookInterstitial.shown);
        assertTrue(AdManager.adShowing);
        assertEquals(0, closed);

        // The second call finds the Facebook ad already shown; the test expects it loaded again
        // and the callback run once.
        m.showInterstitial(activity, callback);
        idle(1000);
        assertTrue(m.facebookInterstitial.isAdLoaded());
        assertEquals(1, closed);
        assertFalse(AdManager.adShowing);
    }

    @Test
    public void downloadedAdDataIsStoredAndAFailedDownloadKeepsIt() {
        AdManager m = AdManager.getInstance(activity);
        assertTrue(m.getAppList().isEmpty());
        m.download(new File("stubs/ad_data.json").toURI().toString());
        // A missing file throws inside download and is only logged, so the values from the first
        // call remain.
        m.download(new File("stubs/missing.json").toURI().toString());
        assertEquals("stub-native-unit", AdManager.preferences().getString(AdManager.ADS_KEY, ""));
        assertEquals("Music Player", m.getAppList().get(1).name);
        assertEquals("com.example.statussaver", m.getSplashList().get(1).packageName);
    }
}
