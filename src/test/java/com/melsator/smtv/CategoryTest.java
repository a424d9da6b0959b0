/*
 * Drives the category flow against the local backend. It waits for the category list, opens the
 * grid from the menu, checks its five names in order, picks the third and feeds the grid's result
 * back to MainActivity, which must retitle itself and load that category's first post. A second
 * grid then checks that the cancel button finishes with RESULT_CANCELED.
 */
package com.melsator.smtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.melsator.smtv.category.CategoryManager;
import com.melsator.smtv.category.ui.CategoryActivity;
import com.melsator.smtv.common.Utility.Constants.AppConstant;
import com.melsator.smtv.home.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.support.v7.widget.RecyclerView;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    private static CategoryActivity openGrid(IntentForResult request) {
        CategoryActivity grid = Robolectric.buildActivity(CategoryActivity.class, request.intent).setup().get();
        // The grid is expected to start with its action bar hidden.
        assertFalse(grid.isToolBarVisible());
        return grid;
    }

    @Test
    public void pickedCategoryReloadsTheFeedAndCancelChangesNothing() throws Exception {
        Backend.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without the list, the menu tap would only download again, and no activity would be
        // started for result.
        Backend.waitFor(() -> CategoryManager.getInstance().mCategories != null);
        shadowOf(main).clickMenuItem(R.id.category_item);
        IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CategoryActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(AppConstant.CATEGORY_REQUEST, request.requestCode);

        CategoryActivity grid = openGrid(request);
        RecyclerView list = grid.findViewById(R.id.recycler_view);
        List<String> names = new ArrayList<>();
        // Only rows the RecyclerView has laid out are counted, so all five names must be on screen
        // together.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.country_name)).getText().toString());
        }
        assertEquals(Arrays.asList("Trending", "World", "Sports", "Science", "About Us"), names);

        // Child 2 is Sports, the third name in the list above.
        list.getChildAt(2).performClick();
        assertTrue(grid.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(grid).getResultCode());
        // Robolectric does not deliver the result by itself, so the grid's own result intent is
        // handed to MainActivity here.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(grid).getResultIntent());
        assertEquals("Sports", main.getTitle().toString());
        Backend.waitFor(() -> main.findViewById(R.id.title) != null && "Home side wins the cup in extra time"
                .equals(((TextView) main.findViewById(R.id.title)).getText().toString()));

        // Reuses the first request's intent to open a fresh grid.
        CategoryActivity cancelled = openGrid(request);
        cancelled.findViewById(R.id.cancel_button).performClick();
        assertTrue(cancelled.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
    }
}
