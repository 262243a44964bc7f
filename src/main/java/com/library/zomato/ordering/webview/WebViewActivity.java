/*
 * newIntent and onCreate share the extra keys "url" and "title", so the two must change together.
 * The WebView is built in code and becomes the whole content view.
 */
package com.library.zomato.ordering.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/** Shows a web page, with its title as the screen's title. */
public class WebViewActivity extends AppCompatActivity {

    public static Intent newIntent(Context context, String url, String title) {
        return new Intent(context, WebViewActivity.class).putExtra("url", url).putExtra("title", title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
