/*
 * Shows the intro layout with one button that replaces this screen with DisclaimerActivity.
 */
package com.almevan.mp4downloader.videodownloader;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/** Shown on the first start tap; its button goes on to the disclaimer. */
public class IntroActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(IntroActivity.this, DisclaimerActivity.class));
                // Finishing here drops the intro from the back stack, so back from the disclaimer
                // skips it; the disclaimer is started plainly, not for a result.
                finish();
            }
        });
    }
}
