package com.talvato.android.quinoa.lib.visit;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.talvato.android.quinoa.lib.Tracer;

/**
 * Shows the data collection information page (the "url" extra) that the foreground notification's
 * "More info" action opens, where the user can opt out.
 */
public class DataOptOutWebViewActivity extends AppCompatActivity {

    static final String URL_EXTRA = "url";

    private static final Tracer TRACER = new Tracer(DataOptOutWebViewActivity.class.getSimpleName());

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra(URL_EXTRA);
        if (url == null) {
            TRACER.traceWarning("No page to show");
            finish();
            return;
        }
        webView.loadUrl(url);
    }
}
