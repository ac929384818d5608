/*
 * Opens a bundled HTML help page from the app's assets in a full WebView with the title "How to
 * use".
 */
package com.valterio.krutidev_unicode_converter;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class HowToUse extends AppCompatActivity {

    private WebView webview_how_to_use;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_use);

        getSupportActionBar().setTitle("How to use");

        webview_how_to_use = (WebView) findViewById(R.id.webview_how_to_use);

        // A plain WebViewClient makes the WebView load links from the page itself instead of
        // handing them to an external browser.
        webview_how_to_use.setWebViewClient(new WebViewClient());

        webview_how_to_use.loadUrl("file:///android_asset/web_template/how-to-use.html");

    }

}
