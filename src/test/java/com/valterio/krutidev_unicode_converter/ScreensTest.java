package com.valterio.krutidev_unicode_converter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void eachButtonOfTheStartScreenOpensItsScreen() throws Exception {
        Activity main = Robolectric.setupActivity(MainActivity.class);
        int[] buttons = {R.id.btn_krutidev_to_unicode, R.id.btn_unicode_to_krutidev, R.id.btn_how_to_use, R.id.btn_feedback};
        String[] titles = {"Krutidev To Unicode", "Unicode To Krutidev", "How to use", "Feedback"};
        String[] pages = {"krutidev-to-unicode.html", "unicode-to-krutidev.html", "how-to-use.html"};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            Class<? extends Activity> screen_class = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            AppCompatActivity screen = (AppCompatActivity) Robolectric.buildActivity(screen_class, intent).setup().get();
            assertEquals(titles[i], screen.getSupportActionBar().getTitle());
            if (i < pages.length) {
                WebView webview = (WebView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
                assertEquals("file:///android_asset/web_template/" + pages[i], shadowOf(webview).getLastLoadedUrl());
                screen.getAssets().open("web_template/" + pages[i]).close();
            }
        }
    }

}
