/*
 * Robolectric test that opens SinglePost with a single_id extra and checks three cases in one run.
 * First it checks a post the server knows, with its read-more and share actions and back
 * navigation. Then it checks an id the server lacks, and then a missing id.
 */
package com.melsator.smtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.melsator.smtv.home.ui.MainActivity;
import com.melsator.smtv.singlepage.SinglePost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.NewsServer;

@RunWith(RobolectricTestRunner.class)
public class SinglePostTest {

    /**
     * setup() runs the activity through create, start and resume, so the screen has already asked
     * for its post when this returns.
     */
    private static SinglePost open(String singleId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SinglePost.class);
        return Robolectric.buildActivity(SinglePost.class, intent.putExtra("single_id", singleId)).setup().get();
    }

    private static String text(SinglePost post, int id) {
        return ((TextView) post.findViewById(id)).getText().toString();
    }

    @Test
    public void singlePostShowsThePostFromTheServer() throws Exception {
        // The server handle is kept so the unknown-id case below can check which requests reached
        // it.
        NewsServer server = Backend.server();
        SinglePost post = open("3");
        // The latest dialog closing is taken as the sign that the post has loaded; the text checks
        // that follow rely on it.
        Backend.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Rail link between two capitals reopens", text(post, R.id.title));
        // The author_name view is expected to hold the post's age, not an author.
        assertEquals("3 hours ago", text(post, R.id.author_name));
        ReadMoreShareTest.assertOpensPost(post, R.id.read_more_tv, "https://example.com/story/3", "https://example.com/s/3");
        post.findViewById(R.id.share_view).performClick();
        ReadMoreShareTest.assertShared(post, "https://example.com/s/3");

        post.onBackPressed();
        // getNextStartedActivity takes the intent off Robolectric's queue of started activities,
        // so each started activity can be read only once.
        Intent home = shadowOf(post).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Masking with FLAG_ACTIVITY_CLEAR_TASK checks that one flag, whatever other flags the
        // intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);

        SinglePost unknown = open("999");
        // Requiring the request in the server's log means the wait cannot end before id 999 was
        // asked for; the server answers it with 404, and the title stays empty.
        Backend.waitFor(() -> server.requests.contains("/getSinglePost?id=999") && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", text(unknown, R.id.title));

        // With no id, the screen is expected to send the user to MainActivity, finish itself and
        // leave no dialog showing.
        SinglePost withoutId = open(null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(withoutId).getNextStartedActivity().getComponent().getClassName());
        assertTrue(withoutId.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
