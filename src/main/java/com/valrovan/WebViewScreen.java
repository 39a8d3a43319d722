/*
 * Shows a web page whose action bar title and URL come from the "title" and "url" extras of the
 * starting Intent. A WebChromeClient moves the progress bar and hides it at 100. myWebClient shows
 * the bar again whenever a link is followed and hides it when a page finishes. The back key walks
 * the WebView's history before leaving the screen.
 */
package com.valrovan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TypefaceSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public class WebViewScreen extends AppCompatActivity {
    WebView web;
    Intent intent;
    ProgressBar progress;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_screen);
         intent = getIntent();

        if (intent != null){
            SpannableString s = new SpannableString(intent.getStringExtra("title"));
            s.setSpan(new TypefaceSpan("abelregular.ttf"),0,s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // getSupportActionBar returns null when the theme has no action bar, so this screen's
            // theme must provide one.
            getSupportActionBar().setTitle(s);

        }



        web = findViewById(R.id.webView);
        progress = findViewById(R.id.progress);


        web.setWebViewClient(new myWebClient());
        // JavaScript is switched on so pages that need scripts work inside this view.
        web.getSettings().setJavaScriptEnabled(true);

        if (intent != null){
            web.loadUrl(intent.getStringExtra("url"));
        }




        web.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progress.setProgress(newProgress);
                if (newProgress == 100){
                    progress.setVisibility(View.GONE);
                }

            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the WebView has history, back goes to the previous page; otherwise the default
        // handling closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && web.canGoBack()) {
            web.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    public class myWebClient extends WebViewClient{
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            progress.setVisibility(View.VISIBLE);
            view.loadUrl(url);

            return true;

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progress.setVisibility(View.GONE);
        }

    }
}
