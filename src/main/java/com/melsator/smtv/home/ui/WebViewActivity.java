package com.melsator.smtv.home.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melsator.smtv.R;
import com.melsator.smtv.common.Utility.Constants.BundleKeyConstant;
import com.melsator.smtv.common.ui.BaseActivity;

/**
 * Shows a post's page in a web view, with a share bar below it when asked for.
 */
public class WebViewActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        WebView webView = findViewById(R.id.web_view);
        // Links open inside this screen rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(BundleKeyConstant.WEB_URL));

        View shareBar = findViewById(R.id.share_bar);
        // The bar stays hidden unless the opener asked for it.
        boolean showShareBar = getIntent().getBooleanExtra(BundleKeyConstant.IS_SHOW_BOTTOM_BAR, false);
        shareBar.setVisibility(showShareBar ? View.VISIBLE : View.GONE);
        // The listener is set even when the bar is gone, since a gone view receives no clicks.
        shareBar.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Shares the link passed in, not the URL loaded in the web view.
        handleShareNavigation(getIntent().getStringExtra(BundleKeyConstant.POST_SHARE_URL));
    }
}
