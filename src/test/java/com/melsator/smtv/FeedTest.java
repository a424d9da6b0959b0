/*
 * Checks MainActivity's feed against the local backend, and each test starts the home screen and
 * waits until the pager holds pages. The tests cover the first Trending post's text and images and
 * a server error shown as a toast. They also cover paging five posts at a time up to an end page,
 * a single prefetch when the user moves off and back to the trigger page, refresh back to offset
 * 0, and the toolbar toggle on a tap. Requests are checked through the server's record of paths.
 */
package com.melsator.smtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsator.smtv.category.CategoryManager;
import com.melsator.smtv.category.ui.CategoryActivity;
import com.melsator.smtv.common.Utility.Constants.BundleKeyConstant;
import com.melsator.smtv.common.view.VerticalViewPager;
import com.melsator.smtv.home.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.NewsServer;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    /**
     * Comes from Backend.server(), which starts the server once, so its requests list is not
     * cleared between tests.
     */
    private NewsServer server;
    private MainActivity main;

    @Before
    public void openFeed() throws Exception {
        server = Backend.server();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.waitFor(() -> pageCount() > 0);
    }

    private VerticalViewPager pager() {
        return main.findViewById(R.id.pager);
    }

    private int pageCount() {
        // Zero until the feed fragment sets an adapter, so the @Before wait also covers a pager
        // with no adapter yet.
        return pager().getAdapter() == null ? 0 : pager().getAdapter().getCount();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private void showPage(int position) {
        // Jumps without smooth scrolling, then idles the main looper so page-change work runs
        // before the test reads views.
        pager().setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void feedShowsTheFirstTrendingPostAndAServerErrorAsAToast() throws Exception {
        // One request for PAGE_SIZE posts gives five pages.
        assertEquals(5, pageCount());
        assertEquals("Harbour city opens its new sea wall", text(R.id.title));
        assertEquals("Story 1: Harbour city opens its new sea wall. The full report is at the publisher's site.",
                text(R.id.description));
        // The author line holds the post's age, here one hour.
        assertEquals("1 hours ago", text(R.id.author_name));
        assertTrue(server.requests.contains("/getPostCat?category=0&take=5&skip=0"));
        ImageView postImage = main.findViewById(R.id.post_image);
        ImageView publisherImage = main.findViewById(R.id.publisher_image);
        Backend.waitFor(() -> postImage.getDrawable() != null && publisherImage.getDrawable() != null);
        assertTrue(server.requests.contains("/images/post.png"));

        Backend.waitFor(() -> CategoryManager.getInstance().mCategories != null);
        shadowOf(main).clickMenuItem(R.id.category_item);
        // The server answers category 999 with an error, whose message must become the latest
        // toast while the loading text ends up hidden.
        Intent picked = new Intent().putExtra(BundleKeyConstant.NEWS_CATEGORY, 999)
                .putExtra(BundleKeyConstant.NEWS_CATEGORY_NAME, "Nowhere");
        shadowOf(main).receiveResult(new Intent(main, CategoryActivity.class), Activity.RESULT_OK, picked);
        Backend.waitFor(() -> "Unknown category 999".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, main.findViewById(R.id.loading_tv).getVisibility());
    }

    @Test
    public void thirdPageFromTheEndLoadsTheNextPageAndTheEndPageFollowsOnce() throws Exception {
        // Page 2 of 5 is the third from the end, which asks for the next five with skip=5.
        showPage(2);
        Backend.waitFor(() -> pageCount() == 10);
        assertTrue(server.requests.contains("/getPostCat?category=0&take=5&skip=5"));
        // Page 7 of 10 is again the third from the end, so it fetches skip=10.
        showPage(7);
        // Trending holds 15 posts: all of them and the end page.
        Backend.waitFor(() -> pageCount() == 16);
        // Index 15 is the end page, the 16th.
        showPage(15);
        Backend.waitFor(() -> main.findViewById(R.id.empty_view) != null
                && main.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.no_more_posts), text(R.id.empty_view));

        // Page 13 of 16 is the third from the end, so it asks for skip=15, and the empty answer
        // must leave the count at 16.
        showPage(13);
        Backend.waitFor(() -> server.requests.contains("/getPostCat?category=0&take=5&skip=15"));
        // Gives the empty answer time to come back.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(16, pageCount());
    }

    @Test
    public void returningToThePrefetchPageBeforeItsAnswerAsksOnce() throws Exception {
        // The looper is not idled between these moves, so all three happen before the skip=5
        // answer is handled.
        pager().setCurrentItem(2, false);
        pager().setCurrentItem(1, false);
        pager().setCurrentItem(2, false);
        Backend.waitFor(() -> pageCount() == 10);
        // Page 5 is not third from the end of ten, so it fetches nothing itself; story 6 at index
        // 5 together with no skip=10 request shows the next five were asked for once and kept in
        // order.
        showPage(5);
        assertEquals("Story 6", text(R.id.description).substring(0, 7));
        assertFalse(server.requests.contains("/getPostCat?category=0&take=5&skip=10"));
    }

    @Test
    public void refreshReloadsFromTheFirstPost() throws Exception {
        showPage(2);
        Backend.waitFor(() -> pageCount() == 10);
        // The server's list spans all tests, so only entries added after this mark count.
        int requests = server.requests.size();
        shadowOf(main).clickMenuItem(R.id.refresh_item);
        Backend.waitFor(() -> pageCount() == 5);
        // Refresh also moves the pager back to the first page.
        assertEquals(0, pager().getCurrentItem());
        assertTrue(server.requests.subList(requests, server.requests.size())
                .contains("/getPostCat?category=0&take=5&skip=0"));
    }

    @Test
    public void aTapOnTheFeedTogglesTheToolbar() {
        // The bar starts out shown.
        assertTrue(main.isToolBarVisible());
        tap();
        assertFalse(main.isToolBarVisible());
        tap();
        assertTrue(main.isToolBarVisible());
    }

    private void tap() {
        long now = SystemClock.uptimeMillis();
        float x = pager().getWidth() / 2f;
        float y = pager().getHeight() / 2f;
        // A down and an up at the pager's centre; only the down toggles the bar in BaseActivity,
        // and the up leaves it as it is.
        pager().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        pager().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Lets the bar's show or hide animation end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
