/*
 * Base fragment that inflates a common layout holding a content container, an empty-state text
 * view and a modal progress dialog. Subclasses put their own view into the container with
 * setContentView and toggle the empty view and progress dialog through the protected helpers. The
 * views and dialog only exist after onCreateView has run, so the helpers must be called from then
 * on.
 */
package com.melsator.smtv.common.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsator.smtv.R;

public class BaseFragment extends Fragment implements View.OnClickListener {

    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static interface BaseTouchEventListener {
        void onBaseTouchEvent(MotionEvent ev);
    }

    public interface BackNavigationListener {
        void handleBackNavigation();

        void handleShareNavigation(String url);

    }

    private ViewGroup mContentView;
    private TextView mEmptyView;
    private ProgressDialog mProgressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.common_base_fragment, container, Boolean.FALSE);
        initViews(view);
        return view;
    }

    /**
     * Until this runs, mEmptyView is null, and showEmptyView or hideEmptyView would throw.
     */
    private void initViews(View view) {
        mEmptyView = view.findViewById(R.id.empty_view);
        mContentView = view.findViewById(R.id.fragment_content);
        initProgressBar();
    }

    private void initProgressBar() {
        // Built here because getActivity is non-null while the view is being created.
        mProgressDialog = new ProgressDialog(getActivity(), ProgressDialog.THEME_DEVICE_DEFAULT_DARK);
        mProgressDialog.setMessage(getString(R.string.loading));
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The dialog cannot be dismissed by touch or Back, so every showProgressBar needs a
        // matching hideProgressBar or the screen stays blocked.
        mProgressDialog.setCancelable(Boolean.FALSE);
    }

    /**
     * to set the content view
     */
    protected void setContentView(View view) {
        // If the layout has no fragment_content container, the view is silently dropped.
        if (mContentView != null) {
            mContentView.addView(view);
        }
    }

    /**
     * Empty default so subclasses can override only the click handling they need.
     */
    @Override
    public void onClick(View v) {

    }

    protected void showEmptyView(String emptyMsg) {
        // A null or empty message keeps whatever text the view already shows.
        if (!TextUtils.isEmpty(emptyMsg)) {
            mEmptyView.setText(emptyMsg);
        }
        mEmptyView.setVisibility(View.VISIBLE);
    }

    protected void hideEmptyView() {
        mEmptyView.setVisibility(View.GONE);
    }

    protected void showProgressBar() {
        // The isShowing check makes repeated calls harmless; the catch keeps a show after the
        // window is gone from crashing the fragment.
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            try {
                mProgressDialog.show();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    protected void hideProgressBar() {
        // Mirrors showProgressBar: it only dismisses a visible dialog, and a dismiss after the
        // window is gone is caught and logged.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            try {
                mProgressDialog.dismiss();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }
}
