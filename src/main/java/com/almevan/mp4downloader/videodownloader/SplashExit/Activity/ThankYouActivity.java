/*
 * Shows the thank-you layout and, 1500 ms later on the main looper, closes it.
 */
package com.almevan.mp4downloader.videodownloader.SplashExit.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.almevan.mp4downloader.videodownloader.R;

/** Thanks the user, then closes the app. */
public class ThankYouActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // finishAffinity also finishes the activities below this one in the task that
                // share its affinity, which is what closes the rest of the app.
                finishAffinity();
            }
        }, 1500);
    }
}
