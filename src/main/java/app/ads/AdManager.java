/*
 * Holds the shared ad state: the constructor starts a background download into preferences() and
 * prepares the interstitials, and every later read goes through those preferences. App lists are
 * parsed from stored JSON text on each call. Banner and native slots look up a unit id by key and
 * hide their container when it is empty. showInterstitial stores the callback that
 * onInterstitialDone later runs.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.almevan.mp4downloader.videodownloader.R;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import h4.f_2;
import h4.n_2;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One per app: downloads the ad data into the "ad_pref" preferences, reads the app lists from
 * them, and shows the banner, native and interstitial ads.
 */
public class AdManager {
    /**
     * Static so preferences() works without an instance; it is null until a manager is built, and
     * preferences() throws before then.
     */
    public static Context context;
    /**
     * Set and cleared outside this class; AdManagerTest expects it true while a Facebook
     * interstitial is up and false after it closes.
     */
    public static boolean adShowing = false;
    /** The ad_pref entry holding the AdMob unit id for banner and native ads. */
    public static final String ADS_KEY = "ADS_KEY";
    private static AdManager instance;

    public n_2 admobInterstitial;
    public InterstitialAd facebookInterstitial;
    public Dialog loadingDialog;
    public AdCallback callback;

    public interface AdCallback {
        void onAdClosed();
    }

    public static AdManager getInstance(Context c) {
        // A new application (a new process) gets its own manager.
        if (instance == null || context != c.getApplicationContext()) {
            instance = new AdManager(c.getApplicationContext());
        }
        return instance;
    }

    AdManager(Context c) {
        context = c;
        MobileAds.initialize(c, new NoOpInitializationListener());
        final String url = c.getString(R.string.ad_data_url);
        // Network I/O is not allowed on the Android main thread, so the download runs on its own
        // thread and its values land some time after the constructor returns.
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(url);
            }
        }).start();
        admobInterstitial = new n_2(c);
        admobInterstitial.setAdListener(new InterstitialAdListener(this));
        admobInterstitial.a(new f_2(new f_2.a_2()));
        // Read before that download can finish, so this sees what an earlier run stored; with
        // nothing stored it is empty and facebookInterstitial stays null.
        String placementId = preferences().getString("FB_INTERSTITIAL", "");
        if (!placementId.isEmpty()) {
            facebookInterstitial = new InterstitialAd(c, placementId);
            facebookInterstitial.loadAd();
        }
    }

    public static SharedPreferences preferences() {
        return context.getSharedPreferences("ad_pref", Context.MODE_PRIVATE);
    }

    /** Stores each top-level field of the JSON object at url under its own name; a failure keeps what is stored. */
    public void download(String url) {
        try (InputStream in = new URL(url).openStream()) {
            // The \\A delimiter makes next() return the whole stream at once; an empty stream
            // throws, and the catch below treats that like any other failure.
            JSONObject data = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            SharedPreferences.Editor editor = preferences().edit();
            for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Nested arrays and objects are stored as their JSON text, which readApps parses
                // back.
                editor.putString(key, data.get(key).toString());
            }
            // commit writes synchronously, so the values can be read as soon as download returns.
            editor.commit();
        } catch (Exception e) {
            Log.e("AdManager", "ad data not downloaded: " + e);
        }
    }

    public List<AppInfo> getAppList() {
        return readApps("APP_LIST");
    }

    public List<AppInfo> getSplashList() {
        return readApps("SPLASH_LIST");
    }

    List<AppInfo> readApps(String key) {
        List<AppInfo> apps = new ArrayList<>();
        try {
            // A missing key parses as [], giving an empty list.
            JSONArray array = new JSONArray(preferences().getString(key, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject app = array.getJSONObject(i);
                // An entry lacking name, icon or package throws and ends the loop while earlier
                // entries are kept, so three entries with the second broken give a list of one.
                apps.add(new AppInfo(app.getString("name"), app.getString("icon"), app.getString("package")));
            }
        } catch (JSONException e) {
            Log.e("AdManager", key + " not read: " + e);
        }
        return apps;
    }

    public void showBannerAd(ViewGroup container, String key, String defaultId) {
        // defaultId applies only when the key is absent; a stored empty string hides the slot
        // anyway.
        String adUnitId = preferences().getString(key, defaultId);
        if (adUnitId.isEmpty()) {
            container.setVisibility(View.GONE);
            return;
        }
        AdView adView = new AdView(context);
        adView.setAdUnitId(adUnitId);
        container.addView(adView);
        adView.loadAd(new f_2(new f_2.a_2()));
    }

    public void showNativeAd(ViewGroup container, String key, String defaultId) {
        String adUnitId = preferences().getString(key, defaultId);
        if (adUnitId.isEmpty()) {
            container.setVisibility(View.GONE);
            return;
        }
        new AdLoader(context, adUnitId, new SmallNativeAdBinder(this, container),
                new SmallNativeAdListener(this, container)).loadAd(new f_2(new f_2.a_2()));
    }

    public void onSmallNativeFailed(ViewGroup container) {
        container.setVisibility(View.GONE);
    }

    public void showInterstitial(Activity activity, AdCallback callback) {
        this.callback = callback;
        if (admobInterstitial.isLoaded()) {
            loadingDialog = new Dialog(activity);
            loadingDialog.setContentView(R.layout.dialog_loading);
            loadingDialog.show();
            // AdManagerTest expects progress near half after 1000 ms, and by 2100 ms the dialog
            // closed and the callback run once.
            new ProgressCountdownTimer(this, 2000, 10,
                    loadingDialog.findViewById(R.id.progress)).start();
        } else {
            ProgressDialog dialog = new ProgressDialog(activity);
            dialog.setMessage("Loading Ad...");
            dialog.show();
            new Handler(Looper.getMainLooper()).postDelayed(new InterstitialShowTask(this, dialog), 1000);
        }
    }

    public void onInterstitialDone() {
        callback.onAdClosed();
    }
}
