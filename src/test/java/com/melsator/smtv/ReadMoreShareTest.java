/*
 * Checks the read-more flow from a loaded feed. The publisher image and the read-more text must
 * each open WebViewActivity with the post URL, its short share link and the share bar turned on,
 * and the share view must send the link. Inside WebViewActivity, the page must load and its share
 * bar must send the same link. Two static helpers hold the checks, and the one that opens the post
 * returns the started intent.
 */
package com.melsator.smtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.melsator.smtv.common.Utility.Constants.BundleKeyConstant;
import com.melsator.smtv.home.ui.MainActivity;
import com.melsator.smtv.home.ui.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReadMoreShareTest {

    /** Asserts that the activity's next start shares the link, as every share control does. */
    static void assertShared(Activity activity, String link) {
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // BaseActivity.navigateToShareScreen appends " -via PBN" to the link.
        assertEquals(link + " -via PBN", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    static Intent assertOpensPost(Activity activity, int control, String url, String link) {
        activity.findViewById(control).performClick();
        // Each call takes the next started activity off Robolectric's queue, so the checks must
        // run in the same order as the clicks.
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(url, web.getStringExtra(BundleKeyConstant.WEB_URL));
        assertEquals(link, web.getStringExtra(BundleKeyConstant.POST_SHARE_URL));
        // The default is false, so a missing flag fails the check.
        assertTrue(web.getBooleanExtra(BundleKeyConstant.IS_SHOW_BOTTOM_BAR, false));
        return web;
    }

    @Test
    public void readMoreOpensThePostWithAShareBarAndShareSendsTheLink() throws Exception {
        Backend.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.waitFor(() -> main.findViewById(R.id.read_more_tv) != null);

        assertOpensPost(main, R.id.publisher_image, "https://example.com/story/1", "https://example.com/s/1");
        Intent web = assertOpensPost(main, R.id.read_more_tv, "https://example.com/story/1", "https://example.com/s/1");
        main.findViewById(R.id.share_view).performClick();
        assertShared(main, "https://example.com/s/1");

        // Building the page from the captured intent gives it the same extras that a real start
        // would carry.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertEquals("https://example.com/story/1", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        View shareBar = page.findViewById(R.id.share_bar);
        assertEquals(View.VISIBLE, shareBar.getVisibility());
        shareBar.performClick();
        assertShared(page, "https://example.com/s/1");
    }
}
