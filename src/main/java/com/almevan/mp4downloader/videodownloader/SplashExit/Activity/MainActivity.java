/*
 * Runs the home screen. onCreate shows a banner ad and, when online, fills an inline ad card from
 * a randomly picked entry of the AdManager splash list; otherwise it falls back to the banner
 * layout. It then wires the start, more, share, rate and privacy buttons. Last, it parses a JSON
 * list stored in the ad preferences to show a second game tile. When the app list is non-empty or
 * the device is online, back hands control to BackActivity; otherwise it needs a second press
 * within two seconds to exit.
 */
package com.almevan.mp4downloader.videodownloader.SplashExit.Activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.ads.AdManager;
import app.ads.AppInfo;

import com.bumptech.glide.Glide;
import com.almevan.mp4downloader.videodownloader.DisclaimerActivity;
import com.almevan.mp4downloader.videodownloader.IntroActivity;
import com.almevan.mp4downloader.videodownloader.R;

import handlers.StartClickListener;
import handlers.SuggestionClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import launcher.GameLauncher;

import models.MainSplashData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

import utils.NetworkUtil;
import utils.StoreUtil;

public class MainActivity extends AppCompatActivity {

    public Activity activity;
    /**
     * Set on the first offline back press and cleared by a delayed task 2000 ms later; a second
     * press while it is true exits.
     */
    public boolean backPressedOnce = false;
    public static final int INITIAL_VALUE = 0;
    public LinearLayout bannerLayout, adLayout;
    public ImageView adIcon;
    public TextView adAppName, adCallToAction;
    public RatingBar adRatingBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main1);
        activity = this;


        // The banner ad is requested before it is decided which of the two layouts stays visible.
        AdManager.getInstance(this).showBannerAd(findViewById(R.id.native_ad_container), AdManager.ADS_KEY, "");
        adLayout = findViewById(R.id.llAd);
        bannerLayout = findViewById(R.id.banner_layout);

        // Online starts with the ad card shown and the banner hidden; an empty splash list reverts
        // to the banner below.
        if (NetworkUtil.isOnline(activity)) {
            bannerLayout.setVisibility(View.GONE);
            adLayout.setVisibility(View.VISIBLE);
            adIcon = findViewById(R.id.ad_app_icon);
            adRatingBar = findViewById(R.id.ad_stars);
            adCallToAction = findViewById(R.id.ad_call_to_install);
            adAppName = findViewById(R.id.ad_appname);
            final List<AppInfo> appList = AdManager.getInstance(this).getSplashList();
            if (appList.isEmpty()) {
                adLayout.setVisibility(View.GONE);
                bannerLayout.setVisibility(View.VISIBLE);
            } else {
                // nextInt(size) returns 0..size-1. With 3 entries, pos is 0, 1 or 2. The emptiness
                // check above matters because nextInt(0) throws IllegalArgumentException.
                int pos = new Random().nextInt(appList.size());
                // Any exception while filling the card is caught and ignored, leaving the layout
                // visibility as set above.
                try {
                    Glide.with(MainActivity.this).load(appList.get(pos).iconUrl).into(adIcon);
                    adAppName.setText(appList.get(pos).name);
                    // The rating is always 4 stars, whatever entry was picked.
                    adRatingBar.setRating(4f);
                    adCallToAction.setOnClickListener(
                            new SuggestionClickListener(
                                    MainActivity.this,
                                    appList,
                                    pos));
                } catch (Exception e) {
                }
            }
        } else {
            bannerLayout.setVisibility(View.VISIBLE);
            adLayout.setVisibility(View.GONE);
        }

        findViewById(R.id.img_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On the first tap the "firsttime" flag is absent and defaults to true, so
                // IntroActivity opens and the flag is stored as false. Every later tap opens
                // DisclaimerActivity with request code 110.
                SharedPreferences settings = getApplicationContext().getSharedPreferences("MyPreference", MODE_PRIVATE);
                if (settings.getBoolean("firsttime", true)) {
                    Intent intent = new Intent(activity, IntroActivity.class);
                    intent.putExtra("FROM", "fromnot");
                    startActivity(intent);

                    SharedPreferences.Editor editor = settings.edit();
                    editor.putBoolean("firsttime", false);
                    // commit writes synchronously, so the flag is saved before the interstitial is
                    // requested.
                    editor.commit();


                } else {

                    Intent intent = new Intent(activity, DisclaimerActivity.class);
                    intent.putExtra("FROM", "fromnot");
                    startActivityForResult(intent, 110);
                }
                // Runs in both branches after the navigation intent has been started, with
                // StartClickListener passed as the ad callback.
                AdManager.getInstance(MainActivity.this).showInterstitial(MainActivity.this,
                        new StartClickListener(MainActivity.this));
            }
        });

        findViewById(R.id.img_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The store page is opened only when online; any failure to start it shows the
                // toast.
                if (NetworkUtil.isOnline(activity)) {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio");
                    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        activity.startActivity(myAppLinkToMarket);
                    } catch (Exception e) {
                        Toast.makeText(activity,
                                "You don't have Google Play installed",
                                Toast.LENGTH_LONG)
                                .show();
                    }
                } else {
                    Toast.makeText(activity,
                            "Check Your Internet Connection",
                            Toast.LENGTH_SHORT)
                            .show();
                }
            }
        });

        findViewById(R.id.img_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When canShare returns false the tap does nothing.
                if (NetworkUtil.canShare(activity)) {
                    // The banner drawable is written to the app's external cache as banner.jpg so
                    // the share intent can attach it. The PNG format ignores the quality value of
                    // 100.
                    Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.banner);
                    String extStorageDirectory = String.valueOf(activity.getExternalCacheDir());
                    File file = new File(extStorageDirectory, "banner.jpg");
                    try {
                        FileOutputStream outStream = new FileOutputStream(file);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                        outStream.flush();
                        outStream.close();
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        String shareBody = "https://play.google.com/store/apps/details?id=com.almevan.mp4downloader.videodownloader&hl=en";
                        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                        // From API 23 the file is exposed through a FileProvider whose authority
                        // is the package name plus ".provider", which must match a provider
                        // declared in the manifest. Older versions pass a plain file URI.
                        if (Build.VERSION.SDK_INT >= 23) {
                            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file));
                        } else {
                            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                        }
                        activity.startActivity(Intent.createChooser(shareIntent, "Share Image using"));
                    } catch (Exception e) {
                        Toast.makeText(activity, "Could not share the image", Toast.LENGTH_SHORT).show();
                    }
                }
            }

        });

        findViewById(R.id.img_rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StoreUtil.openAppPage(activity, getPackageName());

            }
        });

        findViewById(R.id.img_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The privacy page opens in WebActivity only when online.
                if (NetworkUtil.isOnline(activity))
                    activity.startActivity(new Intent(activity, WebActivity.class));
                else
                    Toast.makeText(activity, "Check Your Internet Connection",
                            Toast.LENGTH_SHORT).show();
            }
        });

        // Reads the splash entries stored with the ad preferences
        Objects.requireNonNull(AdManager.getInstance(activity));
        ArrayList<MainSplashData> gameList = new ArrayList<>();
        SharedPreferences adPreferences = AdManager.context.getSharedPreferences("ad_pref", MODE_PRIVATE);
        try {
            JSONObject extraData = new JSONObject(adPreferences.getString("EXTRA_DATA", ""));
            if (extraData.has("main_splashdata")) {
                JSONArray splashArray = extraData.getJSONArray("main_splashdata");
                // Every entry must have image, openLink and type. A missing key throws
                // JSONException, and the whole list is dropped to null.
                for (int i = 0; i < splashArray.length(); i++) {
                    JSONObject item = splashArray.getJSONObject(i);
                    MainSplashData splashData = new MainSplashData();
                    splashData.image = item.getString("image");
                    splashData.openLink = item.getString("openLink");
                    splashData.type = item.getString("type");
                    gameList.add(splashData);
                }
            } else {
                // A missing "main_splashdata" key and a parse failure both end with a null list,
                // which hides the tile below.
                gameList = null;
            }
        } catch (JSONException e) {
            Log.e("TAG", "getQuizData: ", e);
            gameList = null;
        }

        // Only the entry at index 1 is used, so at least two entries are needed. With one entry
        // the tile is hidden; with three, the second is shown.
        if (gameList == null || gameList.size() < 2) {
            findViewById(R.id.game2).setVisibility(View.GONE);
        } else {
            // A final copy is needed because gameList is reassigned above and cannot be captured
            // by the anonymous listener.
            final ArrayList<MainSplashData> games = gameList;
            Glide.with(activity).load(games.get(1).image)
                    .into((GifImageView) findViewById(R.id.game2));
            findViewById(R.id.game2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GameLauncher.open(activity, games.get(1));
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes to BackActivity when the app list is non-empty or the device is online, and
        // this activity finishes so it is not left under the exit screen. The interstitial is
        // requested afterwards with a callback that does nothing.
        if (AdManager.getInstance(MainActivity.this).getAppList().size() != 0 || NetworkUtil.isOnline(MainActivity.this)) {

            startActivity(new Intent(MainActivity.this, BackActivity.class));
            finish();
            AdManager.getInstance(MainActivity.this).
                    showInterstitial(MainActivity.this, new AdManager.AdCallback() {
                        @Override
                        public void onAdClosed() {
                        }
                    });
        } else {
            // Offline with an empty app list, a second press while the flag is set calls
            // finishAffinity, which closes this activity and the activities below it that share
            // its affinity.
            if (backPressedOnce) {
                finishAffinity();
                return;
            }

            backPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

            // A Handler created here posts to the main looper, so the reset runs on the UI thread
            // 2000 ms after the first press.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000);
        }
    }

    /**
     * Adds nothing beyond the superclass behavior.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

}
