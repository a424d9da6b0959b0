/*
 * Opens category 0 titled Trending, starts the category download and the push registration
 * service, and swaps the feed when the category grid returns a pick. Each switch sets the title
 * and replaces the container's fragment with a NewsSlidingFragment for that category, asking for
 * PAGE_SIZE posts from offset 0. The category menu item starts the grid for a result once the list
 * has arrived; until then, a tap requests the list again.
 */
package com.melsator.smtv.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.melsator.smtv.R;
import com.melsator.smtv.category.CategoryManager;
import com.melsator.smtv.category.ui.CategoryActivity;
import com.melsator.smtv.common.Utility.Constants.AppConstant;
import com.melsator.smtv.common.Utility.Constants.BundleKeyConstant;
import com.melsator.smtv.common.Utility.FragmentHelper;
import com.melsator.smtv.common.gcm.service.RegistrationIntentService;
import com.melsator.smtv.common.ui.BaseActivity;

/**
 * Home screen: the posts of one category, Trending at first, one post a page.
 */
public class MainActivity extends BaseActivity implements ScreenSlidePageFragment.ScreenSlidePageFragmentInteractionsListener {

    /**
     * Posts asked for in one request.
     */
    private static final int PAGE_SIZE = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showNewsCategory(0, "Trending");
        CategoryManager.getInstance().downloadCategory(null);
        startService(new Intent(this, RegistrationIntentService.class));
    }

    private void showNewsCategory(int newsCategory, String name) {
        setTitle(name);
        // The arguments are category, page size and starting offset, so the feed's first request
        // is take=5&skip=0, as the tests check.
        FragmentHelper.popBackStackAndReplace(getSupportFragmentManager(), R.id.fragment_container,
                NewsSlidingFragment.newInstance(newsCategory, PAGE_SIZE, 0));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.category_item) {
            return super.onOptionsItemSelected(item);
        }
        // The grid shows the downloaded list, so it opens only once that list is in.
        if (CategoryManager.getInstance().mCategories == null) {
            // This tap only starts the download; the grid opens on a later tap, after the list has
            // arrived.
            CategoryManager.getInstance().downloadCategory(null);
        } else {
            startActivityForResult(new Intent(this, CategoryActivity.class), AppConstant.CATEGORY_REQUEST);
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel comes back as RESULT_CANCELED and is ignored, and a missing category extra
        // falls back to 0.
        if (requestCode == AppConstant.CATEGORY_REQUEST && resultCode == RESULT_OK) {
            showNewsCategory(data.getIntExtra(BundleKeyConstant.NEWS_CATEGORY, 0),
                    data.getStringExtra(BundleKeyConstant.NEWS_CATEGORY_NAME));
        }
    }
}
