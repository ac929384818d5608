/*
 * Start screen whose four buttons each open a different screen by starting an explicit Intent for
 * that activity class.
 */
package com.valterio.krutidev_unicode_converter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        openOnClick(R.id.btn_krutidev_to_unicode, KrutidevToUnicode.class);
        openOnClick(R.id.btn_unicode_to_krutidev, UnicodeToKrutidev.class);
        openOnClick(R.id.btn_how_to_use, HowToUse.class);
        openOnClick(R.id.btn_feedback, Feedback.class);

    }

    /**
     * Finds the button in the layout inflated by onCreate, so it must run after setContentView;
     * screen is final so that the anonymous listener can capture it.
     */
    private void openOnClick(int button_id, final Class<?> screen) {
        findViewById(button_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }

}
