/*
 * Loads the privacy_policy_url string into the WebView on create. It makes no connectivity check;
 * MainActivityTest shows that home toasts instead of opening it when offline.
 */
package com.almevan.mp4downloader.videodownloader.SplashExit.Activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.almevan.mp4downloader.videodownloader.R;

/** Shows the privacy policy. */
public class WebActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ((WebView) findViewById(R.id.web)).loadUrl(getString(R.string.privacy_policy_url));
    }
}
