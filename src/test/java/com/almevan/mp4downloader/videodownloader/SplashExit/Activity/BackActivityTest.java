/*
 * Drives the exit screen reached by pressing back on home: its grid of stored apps, the native ad
 * slot, the smiley rating dialog and its no and yes buttons. Helpers come from MainActivityTest.
 * AdLoader.fill decides which native ad the slot gets, and noFill resets it to null after each
 * test.
 */
package com.almevan.mp4downloader.videodownloader.SplashExit.Activity;

import static com.almevan.mp4downloader.videodownloader.SplashExit.Activity.MainActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.almevan.mp4downloader.videodownloader.R;
import com.google.android.gms.ads.AdLoader;

import java.time.Duration;

import m5.j5_2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BackActivityTest {

    @After
    public void noFill() {
        AdLoader.fill = null;
    }

    static BackActivity exitScreen() {
        // Back on an online home starts BackActivity; the test builds it from that very intent so
        // it gets the same extras.
        MainActivity home = home();
        home.onBackPressed();
        return Robolectric.buildActivity(BackActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void gridListsStoredAppsAndOpensTheirStorePage() {
        BackActivity a = exitScreen();
        assertEquals(0, a.appGrid.getAdapter().getCount());
        assertFalse(a.findViewById(R.id.native_container).isShown());

        // The list is read when the screen is created, so a new exit screen is needed after
        // seeding.
        seed();
        a = exitScreen();
        assertEquals(2, a.appGrid.getAdapter().getCount());
        // A null convertView makes the adapter inflate a fresh cell for position 1.
        View cell = a.appGrid.getAdapter().getView(1, null, a.appGrid);
        assertEquals("Music Player", text(cell, R.id.ad_appname));
        a.appGrid.performItemClick(cell, 1, 1);
        assertEquals("market://details?id=com.example.musicplayer", started(a));
        // With AdLoader.fill still null, the slot stays hidden even once a unit id is stored.
        assertFalse(a.findViewById(R.id.native_container).isShown());
    }

    @Test
    public void nativeAdFillsTheContainer() {
        seed();
        j5_2 ad = new j5_2();
        ad.headline = "Headline";
        ad.body = "Body";
        ad.c = new j5_2.Image();
        ad.c.b = new ColorDrawable();
        ad.starRating = 4.5;
        AdLoader.fill = ad;
        View ads = exitScreen().findViewById(R.id.native_container);
        assertTrue(ads.isShown());
        assertEquals("Headline", text(ads, R.id.ad_headline));
        assertEquals("Body", text(ads, R.id.ad_body));
        // assertSame checks that the very drawable object was bound, not an equal one.
        assertSame(ad.c.b, ((ImageView) ads.findViewById(R.id.ad_app_icon)).getDrawable());
        assertTrue(ads.findViewById(R.id.ad_stars).isShown());
        // advertiser was never set, so it is invisible while the rest shows.
        assertEquals(View.INVISIBLE, ads.findViewById(R.id.ad_advertiser).getVisibility());

        // An empty ad: text views turn INVISIBLE and keep their space, while the icon is GONE and
        // takes none.
        AdLoader.fill = new j5_2();
        ads = exitScreen().findViewById(R.id.native_container);
        assertEquals(View.INVISIBLE, ads.findViewById(R.id.ad_body).getVisibility());
        assertEquals(View.GONE, ads.findViewById(R.id.ad_app_icon).getVisibility());
        assertEquals(View.INVISIBLE, ads.findViewById(R.id.ad_stars).getVisibility());
    }

    static Dialog rating(BackActivity a) {
        a.onBackPressed();
        return ShadowDialog.getLatestDialog();
    }

    /** Taps smiley n (1..5) and counts the filled ones. */
    static int tap(Dialog d, int n) {
        int[] ids = {R.id.smile_1, R.id.smile_2, R.id.smile_3, R.id.smile_4, R.id.smile_5};
        d.findViewById(ids[n - 1]).performClick();
        int filled = 0;
        for (int id : ids) {
            // getCreatedFromResId reports the resource a drawable was loaded from, so any smiley
            // not using unfill_1 counts as filled.
            if (shadowOf(((ImageView) d.findViewById(id)).getDrawable()).getCreatedFromResId() != R.drawable.unfill_1) filled++;
        }
        return filled;
    }

    @Test
    public void ratingDialogFillsSmileysAndRates() {
        BackActivity a = exitScreen();
        Dialog d = rating(a);
        assertTrue(d.isShowing());
        // Each tap fills smileys 1 to n without accumulating, so tapping 2 then 3 gives 2 then 3.
        assertEquals(2, tap(d, 2));
        assertEquals(3, tap(d, 3));
        // A 3 only shows a thanks toast and opens nothing, while a 5 opens this app's store page.
        assertEquals("Thank You For given Review..", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(5, tap(d, 5));
        assertEquals("market://details?id=" + a.getPackageName(), started(a));
        assertEquals(1, tap(d, 1));
        // checkActivities(true) makes startActivity throw when nothing resolves, so the 4 rating
        // shows the missing-store toast.
        shadowOf(a.getApplication()).checkActivities(true);
        assertEquals(4, tap(d, 4));
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ratingDialogNoGoesHomeAndYesClosesTheApp() {
        BackActivity a = exitScreen();
        rating(a).findViewById(R.id.img_exit_no).performClick();
        assertEquals(MainActivity.class.getName(), started(a));
        assertTrue(a.isFinishing());

        a = exitScreen();
        rating(a).findViewById(R.id.img_exit_yes).performClick();
        ThankYouActivity thanks = Robolectric.buildActivity(ThankYouActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertFalse(thanks.isFinishing());
        // Two seconds passes the 1500 ms delay in ThankYouActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(thanks.isFinishing());
    }
}
