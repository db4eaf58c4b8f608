/*
 * Drives the home screen through its branches: promoted app versus banner layout, the first-run
 * intro and disclaimer, the more, share, rate and privacy links, game tiles from EXTRA_DATA, and
 * back. Each test starts online, and offline() switches the network off for the rest of that test.
 * Its static helpers are shared with BackActivityTest.
 */
package com.almevan.mp4downloader.videodownloader.SplashExit.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.ads.AdManager;

import com.almevan.mp4downloader.videodownloader.DisclaimerActivity;
import com.almevan.mp4downloader.videodownloader.IntroActivity;
import com.almevan.mp4downloader.videodownloader.R;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Stores the ad-data stand-in (stubs/ad_data.json) through AdManager's own download. */
    static void seed() {
        // The relative path resolves against the working directory, so tests must run from the
        // module root.
        AdManager.getInstance(RuntimeEnvironment.getApplication()).download(new File("stubs/ad_data.json").toURI().toString());
    }

    static void offline() {
        // A null active network makes NetworkUtil.isOnline return false.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    /** The class or link of the next screen that a opened. */
    static String started(Activity a) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next one,
        // and an empty queue gives null.
        Intent i = shadowOf(a).getNextStartedActivity();
        return i.getComponent() != null ? i.getComponent().getClassName() : i.getDataString();
    }

    static String click(Activity a, int id) {
        a.findViewById(id).performClick();
        return started(a);
    }

    static MainActivity home() {
        return Robolectric.setupActivity(MainActivity.class);
    }

    @Test
    public void onlineWithSplashListShowsPromotedAppAndBanner() {
        // Seeding first matters because home reads the splash list and unit ids when created.
        seed();
        MainActivity a = home();
        assertTrue(a.adLayout.isShown());
        assertFalse(a.bannerLayout.isShown());
        assertTrue(((ViewGroup) a.findViewById(R.id.native_ad_container)).getChildAt(0) instanceof AdView);
        assertEquals(4f, a.adRatingBar.getRating(), 0);
        String app = a.adAppName.getText() + " " + click(a, R.id.ad_call_to_install);
        // The promoted app is one of two splash entries, so both name and link pairs are accepted;
        // the failure message shows the pair that came up.
        assertTrue(app, app.equals("Video Editor market://details?id=com.example.videoeditor")
                || app.equals("Status Saver market://details?id=com.example.statussaver"));
    }

    @Test
    public void emptyListOrOfflineShowsBannerLayout() {
        // Nothing is seeded, so with no splash list and no unit id the banner layout shows and the
        // native container is hidden.
        MainActivity a = home();
        assertTrue(a.bannerLayout.isShown());
        assertFalse(a.adLayout.isShown());
        assertFalse(a.findViewById(R.id.native_ad_container).isShown());
        seed();
        // Seeded but offline still gives the banner layout, so both the list and the network are
        // needed.
        offline();
        a = home();
        assertTrue(a.bannerLayout.isShown());
        assertFalse(a.adLayout.isShown());
    }

    @Test
    public void startOpensIntroOnceThenDisclaimer() {
        MainActivity a = home();
        a.findViewById(R.id.img_start).performClick();
        Intent intro = shadowOf(a).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());
        // The first tap clears firsttime in MyPreference, so the second tap skips the intro and
        // starts a screen for result with request code 110.
        assertFalse(a.getSharedPreferences("MyPreference", 0).getBoolean("firsttime", true));
        a.findViewById(R.id.img_start).performClick();
        assertEquals(110, shadowOf(a).getNextStartedActivityForResult().requestCode);

        IntroActivity i = Robolectric.buildActivity(IntroActivity.class, intro).setup().get();
        assertEquals(DisclaimerActivity.class.getName(), click(i, R.id.btn_next));
        assertTrue(i.isFinishing());
        DisclaimerActivity d = Robolectric.setupActivity(DisclaimerActivity.class);
        click(d, R.id.btn_agree);
        assertEquals(Activity.RESULT_OK, shadowOf(d).getResultCode());
        assertTrue(d.isFinishing());
    }

    @Test
    public void moreShareRateAndPrivacy() {
        MainActivity a = home();
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", click(a, R.id.img_more));
        a.findViewById(R.id.img_share).performClick();
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Share goes through a chooser, so the real share intent sits in its EXTRA_INTENT; the
        // stream comes from the app's provider authority.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=" + a.getPackageName()));
        assertEquals(a.getPackageName() + ".provider", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        File banner = new File(a.getExternalCacheDir(), "banner.jpg");
        assertTrue(banner.length() > 0);
        // The picture cannot be written: a toast instead of a crash.
        assertTrue(banner.delete() && banner.mkdir());
        a.findViewById(R.id.img_share).performClick();
        assertEquals("Could not share the image", ShadowToast.getTextOfLatestToast());
        assertEquals("market://details?id=" + a.getPackageName(), click(a, R.id.img_rate));
        a.findViewById(R.id.img_privacy).performClick();
        WebActivity web = Robolectric.buildActivity(WebActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals(web.getString(R.string.privacy_policy_url), shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl());

        // No store app: rate opens the https store page.
        shadowOf(a.getApplication()).checkActivities(true);
        Intent https = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + a.getPackageName()));
        // Only the https intent resolves, so the market intent throws and StoreUtil falls back.
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(https, new ResolveInfo());
        assertEquals(https.getDataString(), click(a, R.id.img_rate));

        offline();
        for (int id : new int[] {R.id.img_more, R.id.img_privacy}) {
            // Reset so that each check sees a toast from this click, not an earlier one.
            ShadowToast.reset();
            a.findViewById(id).performClick();
            assertEquals("Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
        }
        // Offline clicks start nothing.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /**
     * Game entry of type web, used as the first of two entries in withGames.
     */
    static final String WEB_GAME = "{\"image\":\"i\",\"openLink\":\"https://example.com/web\",\"type\":\"web\"}";

    static MainActivity withGames(String games) {
        // Built first so that preferences() has a context.
        AdManager.getInstance(RuntimeEnvironment.getApplication());
        // Stores EXTRA_DATA before home is created, since home reads it then.
        AdManager.preferences().edit().putString("EXTRA_DATA", "{\"main_splashdata\":[" + games + "]}").commit();
        return home();
    }

    @Test
    public void gameTileOpensSecondEntry() {
        seed();
        // The seeded data's second game is a web link.
        assertEquals("https://example.com/game", click(home(), R.id.game2));
        assertEquals("market://details?id=com.example.puzzle", click(withGames(
                WEB_GAME + ",{\"image\":\"i\",\"openLink\":\"com.example.puzzle\",\"type\":\"app\"}"), R.id.game2));
        // One entry only, or a second entry without type, leaves game2 hidden.
        assertFalse(withGames(WEB_GAME).findViewById(R.id.game2).isShown());
        assertFalse(withGames(WEB_GAME + ",{\"image\":\"i\",\"openLink\":\"o\"}").findViewById(R.id.game2).isShown());
    }

    @Test
    public void backOpensExitScreenOrNeedsTwoPresses() {
        MainActivity a = home();
        a.onBackPressed();
        assertEquals(BackActivity.class.getName(), started(a));
        // Online, back opens the exit screen and finishes home.
        assertTrue(a.isFinishing());

        offline();
        a = home();
        a.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // Waiting 2100 ms lets the first press expire, so the next press only warns again; two
        // quick presses then finish home and start nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        a.onBackPressed();
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
