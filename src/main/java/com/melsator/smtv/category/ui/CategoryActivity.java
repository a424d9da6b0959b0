/*
 * Hosts the category grid and hands the chosen category back to the activity that started it as a
 * result, then closes.
 */
package com.melsator.smtv.category.ui;

import android.content.Intent;
import android.os.Bundle;

import com.melsator.smtv.R;
import com.melsator.smtv.category.dto.CategoryDetailsResponse;
import com.melsator.smtv.common.Utility.Constants.BundleKeyConstant;
import com.melsator.smtv.common.Utility.FragmentHelper;
import com.melsator.smtv.common.ui.BaseActivity;
import com.melsator.smtv.home.ui.MainActivity;

/**
 * This activity is used to display a list of news categories available.
 */
public class CategoryActivity extends BaseActivity implements CategoryFragment.CategoryFragmentInteractionListener{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);

        FragmentHelper.popBackStackAndReplace(getSupportFragmentManager(),
                R.id.fragment_container, CategoryFragment.newInstance());
    }

    @Override
    public void navigateToNewCategory(CategoryDetailsResponse.Category category) {
        Intent intent = new Intent(CategoryActivity.this, MainActivity.class);
        Bundle bundle = new Bundle();
        // categoryId must be a decimal integer string; Trending yields 0 and About Us 1001, and
        // the caller receives that id under NEWS_CATEGORY with the name beside it.
        bundle.putInt(BundleKeyConstant.NEWS_CATEGORY, Integer.parseInt(category.categoryId));
        bundle.putString(BundleKeyConstant.NEWS_CATEGORY_NAME, category.name);
        intent.putExtras(bundle);
        // RESULT_OK with these extras is how the caller learns which category was picked; finish
        // then returns control to it.
        setResult(RESULT_OK, intent);
        finish();
    }

}
