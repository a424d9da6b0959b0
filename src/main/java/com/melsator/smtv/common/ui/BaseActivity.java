/*
 * Base screen that loads the shared layout and toggles the platform action bar on each touch-down
 * that fragments pass up. It turns back requests into onBackPressed and share requests into a
 * plain-text send intent. navigateToWebViewFragment packs the page URL, the share link and the
 * share-bar flag into extras and starts WebViewActivity with them.
 */
package com.melsator.smtv.common.ui;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;

import com.melsator.smtv.R;
import com.melsator.smtv.common.Utility.Constants.BundleKeyConstant;
import com.melsator.smtv.home.ui.WebViewActivity;

/**
 * Activity holding a fragment container under the action bar; touches on the content toggle the
 * bar.
 */
public class BaseActivity extends AppCompatActivity implements BaseFragment.BaseTouchEventListener,
        BaseFragment.BackNavigationListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
    }

    public void hideToolBar() {
        // A null bar turns hide, and likewise show, into a no-op.
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    public void showToolBar() {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.show();
        }
    }

    public boolean isToolBarVisible() {
        // Reports false when there is no bar, so a touch-down then calls showToolBar, which does
        // nothing.
        return getActionBar() != null && getActionBar().isShowing();
    }

    @Override
    public void onBaseTouchEvent(MotionEvent ev) {
        // Toggles on touch down only, so one tap changes the bar once.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isToolBarVisible()) {
                hideToolBar();
            } else {
                showToolBar();
            }
        }
    }

    @Override
    public void handleBackNavigation() {
        onBackPressed();
    }

    @Override
    public void handleShareNavigation(String url) {
        navigateToShareScreen(url);
    }

    public void navigateToWebViewFragment(String webViewUrl, String shareUrl, boolean showShareButton) {
        Bundle bundle = new Bundle();
        // WebViewActivity reads all three extras from its launching intent, and this flag decides
        // whether it shows its share bar.
        bundle.putBoolean(BundleKeyConstant.IS_SHOW_BOTTOM_BAR, showShareButton);
        bundle.putString(BundleKeyConstant.POST_SHARE_URL, shareUrl);
        bundle.putString(BundleKeyConstant.WEB_URL, webViewUrl);
        startWebViewActivity(bundle);
    }

    private void startWebViewActivity(Bundle bundle) {
        Intent intent = new Intent(this,WebViewActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);


    }

    public void navigateToShareScreen(String shareUrl) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareUrl + " -via PBN");
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }
}
