/*
 * Mirrors the Krutidev-to-Unicode screen: it loads a different bundled asset page, titled "Unicode
 * To Krutidev", in a JavaScript-enabled WebView. All behaviour comes from that page, and no Java
 * code passes data to it.
 */
package com.valterio.krutidev_unicode_converter;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class UnicodeToKrutidev extends AppCompatActivity {

    private WebView webview_unicode_to_krutidev;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unicode_to_krutidev);

        getSupportActionBar().setTitle("Unicode To Krutidev");

        webview_unicode_to_krutidev = (WebView) findViewById(R.id.webview_unicode_to_krutidev);

        // Keeps navigation from the page inside this WebView.
        webview_unicode_to_krutidev.setWebViewClient(new WebViewClient());

        WebSettings webSettings = webview_unicode_to_krutidev.getSettings();
        // Needed for any script in the asset page to run, since WebView starts with JavaScript
        // off.
        webSettings.setJavaScriptEnabled(true);

        webview_unicode_to_krutidev.loadUrl("file:///android_asset/web_template/unicode-to-krutidev.html");

    }

}
