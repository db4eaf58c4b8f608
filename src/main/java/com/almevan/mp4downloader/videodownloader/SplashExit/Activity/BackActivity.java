/*
 * Shows the exit screen: a grid of apps from the AdManager list, a native ad, and a rating dialog
 * that replaces the normal back action. onCreate gives the same app list to the grid adapter and
 * to the grid's click listener. onBackPressed builds the dialog on each press. In it, five smile
 * icons act as a rating, and the two buttons either go back to MainActivity or move on to
 * ThankYouActivity.
 */
package com.almevan.mp4downloader.videodownloader.SplashExit.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import app.ads.AppInfo;

import adapters.AppListAdapter;

import com.almevan.mp4downloader.videodownloader.R;

import handlers.AppItemClickListener;
import handlers.AppListUpdater;

import java.util.List;

public class BackActivity extends AppCompatActivity {

    /**
     * Holds this activity and is used as the context for AdManager and the adapter.
     */
    public Activity activity;
    public GridView appGrid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back);
        activity = this;
        appGrid = findViewById(R.id.gvAppList);
        // The same list instance goes to both the adapter and the item click listener, so both see
        // the same entries in the same order.
        final List<AppInfo> appList = AdManager.getInstance(activity).getAppList();
        AppListAdapter appListAdapter = new AppListAdapter(activity, appList);
        // onCreate already runs on the UI thread, so runOnUiThread runs this updater at once
        // rather than queuing it.
        runOnUiThread(
                new AppListUpdater(
                        BackActivity.this,
                        appListAdapter));
        appGrid.setOnItemClickListener(new AppItemClickListener(
                BackActivity.this,
                appList));

        // Fills the native ad container with the shared ADS_KEY and an empty third argument.
        AdManager.getInstance(activity).showNativeAd(findViewById(R.id.native_container), AdManager.ADS_KEY, "");

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never closes this screen directly; it always
        // shows this dialog instead.
        final Dialog dialog = new Dialog(BackActivity.this, R.style.MyDialog);
        // A touch outside the dialog cancels it and leaves this activity on screen.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.back_dailog);

        // The animation is set on the window attributes before show() so it applies when the
        // dialog opens.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        ImageView btnYes = dialog.findViewById(R.id.img_exit_yes);
        ImageView btnNo = dialog.findViewById(R.id.img_exit_no);

        // The five icons act as a star-style rating: tapping icon n fills icons 1..n with
        // fill_1..fill_n and resets the rest to unfill_1. For example, tapping smile_3 fills 1 to
        // 3 and clears 4 and 5.
        ImageView smile1 = dialog.findViewById(R.id.smile_1);
        ImageView smile2 = dialog.findViewById(R.id.smile_2);
        ImageView smile3 = dialog.findViewById(R.id.smile_3);
        ImageView smile4 = dialog.findViewById(R.id.smile_4);
        ImageView smile5 = dialog.findViewById(R.id.smile_5);
        // Ratings 1 and 2 only redraw the icons and take no further action.
        smile1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                smile1.setImageDrawable(getResources().getDrawable(R.drawable.fill_1));
                smile2.setImageDrawable(getResources().getDrawable(R.drawable.unfill_1));
                smile3.setImageDrawable(getResources().getDrawable(R.drawable.unfill_1));
                smile4.setImageDrawable(getResources().getDrawable(R.drawable.unfill_1));
                smile5.setImageDrawable(getResources().getDrawable(R.drawable.unfill_1));


            }

        });
        smile2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                smile1.setImageDrawable(getResources().getDrawable(R.drawable.fill_1));
                smile2.setImageDrawable(getResources().getDrawable(R.drawable.fill_2));
                smile3.setImageDrawable(getResources().getDrawable(R.drawable.unfill_1));
                smile4.setImageDrawable(getResources().getDrawable(R.drawable.unfill_1));
                smile5.setImageDrawable(getResources().getDrawable(R.drawable.unfill_1));
            }

        });
        smile3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                smile1.setImageDrawable(getResources().getDrawable(R.drawable.fill_1));
                smile2.setImageDrawable(getResources().getDrawable(R.drawable.fill_2));
                smile3.setImageDrawable(getResources().getDrawable(R.drawable.fill_3));
                smile4.setImageDrawable(getResources().getDrawable(R.drawable.unfill_1));
                smile5.setImageDrawable(getResources().getDrawable(R.drawable.unfill_1));
                // Rating 3 shows a thank-you toast and does not open the store.
                Toast.makeText(BackActivity.this, "Thank You For given Review..", Toast.LENGTH_LONG).show();

            }

        });
        smile4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                smile1.setImageDrawable(getResources().getDrawable(R.drawable.fill_1));
                smile2.setImageDrawable(getResources().getDrawable(R.drawable.fill_2));
                smile3.setImageDrawable(getResources().getDrawable(R.drawable.fill_3));
                smile4.setImageDrawable(getResources().getDrawable(R.drawable.fill_4));
                smile5.setImageDrawable(getResources().getDrawable(R.drawable.unfill_1));

                // Ratings 4 and 5 open this app's own store listing through the market scheme. If
                // no installed app handles that scheme, startActivity throws
                // ActivityNotFoundException, which is turned into a toast.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(BackActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }

            }

        });
        smile5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                smile1.setImageDrawable(getResources().getDrawable(R.drawable.fill_1));
                smile2.setImageDrawable(getResources().getDrawable(R.drawable.fill_2));
                smile3.setImageDrawable(getResources().getDrawable(R.drawable.fill_3));
                smile4.setImageDrawable(getResources().getDrawable(R.drawable.fill_4));
                smile5.setImageDrawable(getResources().getDrawable(R.drawable.fill_5));

                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(BackActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }

            }

        });

        // This returns to MainActivity and finishes this activity, so back from MainActivity
        // does not come back to the exit screen.
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                Intent intent = new Intent(BackActivity.this, MainActivity.class);
                startActivity(intent);
                BackActivity.this.finish();


            }
        });

        // Yes dismisses the dialog and starts ThankYouActivity without finishing this activity, so
        // this screen stays in the back stack beneath it.
        btnYes.setOnClickListener(new View.OnClickListener() {

            @Override
            @SuppressLint("NewApi")
            public void onClick(View v) {
                dialog.dismiss();

                Intent intent = new Intent(BackActivity.this, ThankYouActivity.class);
                startActivity(intent);

            }
        });
        // Shown only after every listener is attached, so no tap can arrive before its handler
        // exists.
        dialog.show();

    }

    /**
     * Adds nothing beyond the superclass behavior.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

}
