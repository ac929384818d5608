/*
 * Shows a bundled HTML page from the app's assets in a WebView with JavaScript turned on, titled
 * "Krutidev To Unicode". The page's own scripts supply the behaviour, and no Java code passes data
 * to the page or reads it back.
 */
package com.valterio.krutidev_unicode_converter;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class KrutidevToUnicode extends AppCompatActivity {

    private WebView webview_krutidev_to_unicode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_krutidev_to_unicode);

        getSupportActionBar().setTitle("Krutidev To Unicode");

        webview_krutidev_to_unicode = (WebView) findViewById(R.id.webview_krutidev_to_unicode);

        // Keeps navigation from the page inside this WebView.
        webview_krutidev_to_unicode.setWebViewClient(new WebViewClient());

        WebSettings webSettings = webview_krutidev_to_unicode.getSettings();
        // WebView disables JavaScript by default, so without this call no script in the loaded
        // page would run.
        webSettings.setJavaScriptEnabled(true);

        webview_krutidev_to_unicode.loadUrl("file:///android_asset/web_template/krutidev-to-unicode.html");

    }

}
