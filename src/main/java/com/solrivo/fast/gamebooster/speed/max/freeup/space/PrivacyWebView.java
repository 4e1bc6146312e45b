/*
 * Shows the privacy policy page in a WebView with JavaScript and zoom controls enabled, and hides
 * a progress bar once a page finishes loading.
 */
package com.solrivo.fast.gamebooster.speed.max.freeup.space;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

public class PrivacyWebView extends AppCompatActivity {
    private class CustomWebViewClient extends WebViewClient {

        /**
         * Loading the URL in this same view and returning true keeps followed links inside this
         * WebView instead of handing them to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);

            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
// Hidden after each finished page.
webProg.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Assigned in onCreate before any page loads, so the client can reach it in onPageFinished.
     */
    private ProgressBar webProg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_web_view);

        WebView myWebView = findViewById(R.id.webView);

        webProg = findViewById(R.id.webProg);

        myWebView.setWebViewClient(new CustomWebViewClient());

        WebSettings webSettings = myWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // show zoom controlls, which need the built-in zoom and WebSettings.setSupportZoom true
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(true);

        myWebView.loadUrl("https://docs.google.com/document/d/17YeD799YuC5264Qiz5lh05q8e8fdGY5fpE6TRhcDhjs/edit"); // Privacy URL

    }
}
