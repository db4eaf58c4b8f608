/*
 * Shows the disclaimer layout and waits for the agree button, the only exit that reports
 * agreement.
 */
package com.almevan.mp4downloader.videodownloader;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/** The disclaimer; agreeing returns RESULT_OK. */
public class DisclaimerActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disclaimer);
        findViewById(R.id.btn_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaving with back keeps the result at RESULT_CANCELED, so a caller that started
                // this for a result can tell the two apart.
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
