/*
 * The layout comes from getLayoutResourceId; initializeComponent reads both extras from the
 * starting intent, titling the header before loading the page.
 */
package com.app.ui.main;

import android.webkit.WebView;

import com.app.appbase.AppBaseActivity;
import com.dranolor.R;
import com.rest.WebRequestConstants;

/**
 * Shows the page at the DATA extra under the title in DATA2.
 */
public class WebViewActivity extends AppBaseActivity {

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initializeComponent() {
        super.initializeComponent();
        setHeaderTitle(getIntent().getStringExtra(WebRequestConstants.DATA2));
        WebView web_view = findViewById(R.id.web_view);
        // Expects the DATA extra to hold a URL string for the page to load.
        web_view.loadUrl(getIntent().getStringExtra(WebRequestConstants.DATA));
    }
}
