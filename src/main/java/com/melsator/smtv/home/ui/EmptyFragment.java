/*
 * A fragment with no arguments that, once its view exists, passes the no_more_posts string to the
 * base class's showEmptyView.
 */
package com.melsator.smtv.home.ui;

import android.os.Bundle;
import android.view.View;

import com.melsator.smtv.R;
import com.melsator.smtv.common.ui.BaseFragment;

/**
 * Page shown after the last post of a category.
 */
public class EmptyFragment extends BaseFragment {

    public static EmptyFragment newInstance() {
        return new EmptyFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showEmptyView(getString(R.string.no_more_posts));
    }
}
