/*
 * Shows the posts of one category in a vertical pager, loading them page by page through
 * HomeManager.downloadPost. newInstance stores the category, page size and starting offset as
 * arguments; onCreate reads them back, and onViewCreated builds the adapter over mPostList and
 * starts the first download. Reaching a page near the end advances mSkipCount by mPageSize and
 * appends the next slice. When the list reaches the server total, an empty end item is appended.
 * Refresh resets the offset and selection to 0, and mIsLoading plus a captured offset keep
 * requests from stacking or applying stale answers.
 */
package com.melsator.smtv.home.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsator.smtv.R;
import com.melsator.smtv.common.CommonManager;
import com.melsator.smtv.common.Utility.Constants.BundleKeyConstant;
import com.melsator.smtv.common.Utility.NetworkUtils;
import com.melsator.smtv.common.Utility.UiUtils;
import com.melsator.smtv.common.dto.ErrorResponse;
import com.melsator.smtv.common.ui.BaseActivity;
import com.melsator.smtv.common.ui.BaseFragment;
import com.melsator.smtv.common.view.VerticalViewPager;
import com.melsator.smtv.home.HomeManager;
import com.melsator.smtv.home.dto.PostDetailResponse;
import com.melsator.smtv.home.ui.adapter.ScreenSlidePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewsSlidingFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    private ViewPager mPager;
    private int take = 5;
    private int skip = 1;
    /**
     * Offset sent as skip on the next request; 0 also means the next successful answer replaces
     * the list instead of extending it.
     */
    private int mSkipCount = 0;
    private int mPageSize = 1;
    public int mNewsCategory;
    /**
     * The pager adapter, which provides the pages to the view pager widget.
     */
    private ScreenSlidePagerAdapter mPagerAdapter;
    /**
     * Last selected page; the pager is moved back to it when the adapter is built and after a
     * fresh first page.
     */
    private int mSelectedIndex;
    private LinearLayout mDetailLayout;
    /**
     * Handed to the adapter in createPagerAdapter, then changed in place, with each change
     * followed by notifyDataSetChanged.
     */
    private List<PostDetailResponse.Posts> mPostList = new ArrayList<PostDetailResponse
            .Posts>();
    private TextView mLoadingView;
    /**
     * True from the start of a request until the answer for the current offset arrives; paging
     * requests are blocked meanwhile.
     */
    private boolean mIsLoading;
    private int mTotalCount;
    private BaseActivity mActivity;

    public static NewsSlidingFragment newInstance(int newsCategory, int pageSize, int skipCount) {
        NewsSlidingFragment fragment = new NewsSlidingFragment();
        Bundle args = new Bundle();
        args.putInt(BundleKeyConstant.NEWS_CATEGORY, newsCategory);
        // The starting offset is stored under PAGE_COUNT and read back into mSkipCount in
        // onCreate.
        args.putInt(BundleKeyConstant.PAGE_COUNT, skipCount);
        args.putInt(BundleKeyConstant.PAGE_SIZE, pageSize);
        fragment.setArguments(args);
        return fragment;
    }

    public NewsSlidingFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mNewsCategory = getArguments().getInt(BundleKeyConstant.NEWS_CATEGORY);
            mSkipCount = getArguments().getInt(BundleKeyConstant.PAGE_COUNT);
            mPageSize = getArguments().getInt(BundleKeyConstant.PAGE_SIZE);
        }
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity, or this cast throws.
        mActivity = (BaseActivity) context;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.post_fragment_menu, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news_sliding, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Instantiate a ViewPager and a PagerAdapter.
        mPager = view.findViewById(R.id.pager);
        mLoadingView = view.findViewById(R.id.loading_tv);
        showLoadingView();
        createPagerAdapter();
        // mPostList is a field, so when only the view is rebuilt the loaded posts are shown again
        // without a new request.
        if (mPostList.size() < 1) {
            downloadCategory();
        } else {
            hideLoadingView();
        }
    }

    private void downloadCategory() {
        // Without a connection the helper shows a toast and no request starts, so a first load
        // leaves the loading view up.
        if (NetworkUtils.hasInternetConnectionOtherwiseShowToast(getContext())) {
            showProgressBar();
            mIsLoading = true;
            // An answer for an offset that a refresh has since replaced is dropped.
            final int skipCount = mSkipCount;
            HomeManager.getInstance().downloadPost(getActivity().getApplication(), String.valueOf(mNewsCategory), String
                            .valueOf(mPageSize), String.valueOf(mSkipCount),
                    new CommonManager.ResponseListener<PostDetailResponse>() {

                        @Override
                        public void onSuccess(PostDetailResponse response) {
                            hideProgressBar();
                            // A stale answer leaves mIsLoading untouched, because the request that
                            // changed mSkipCount set it true and still owns it.
                            if (skipCount == mSkipCount) {
                                mIsLoading = false;
                                notifyPagerAdapter(response);
                            }
                        }

                        @Override
                        public void onRequestFail(ErrorResponse errorResponse) {
                            hideProgressBar();
                            if (skipCount == mSkipCount) {
                                mIsLoading = false;
                                hideLoadingView();
                            }
                            if (errorResponse != null)
                                UiUtils.showToast(getContext(), errorResponse.message);
                        }
                    });
        }
    }

    private void notifyPagerAdapter(PostDetailResponse response) {
        // An answer with success false changes nothing here, so on a first load the loading view
        // keeps showing.
        if (response.success) {
            if (mSkipCount == 0) {
                mPostList.clear();
            }
            // Each slice is appended in arrival order: skip 0 and then skip 5, with five posts per
            // answer, give ten posts in the list.
            mPostList.addAll(response.posts);
            mPagerAdapter.notifyDataSetChanged();
            hideLoadingView();
            mTotalCount = response.counts;
            addEmptyPostItem();
            // The pager is moved only after a fresh first page, back to mSelectedIndex, which
            // refresh has set to 0.
            if (mSkipCount == 0)
                mPager.setCurrentItem(mSelectedIndex, true);
        }
    }

    private void createPagerAdapter() {
        mPagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager(), mPostList);
        mPager.setAdapter(mPagerAdapter);
        mPager.setOnPageChangeListener(this);
        mPager.setCurrentItem(mSelectedIndex, true);
        // The pager's touch events go to the host activity through the VerticalViewPager cast, so
        // the layout's pager must be that class.
        if (getActivity() != null)
            ((VerticalViewPager) mPager).setBaseTouchEventListener((BaseActivity) getActivity());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        downloadNextPage(position);
        mSelectedIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void downloadNextPage(int position) {
        // Paging stops once the adapter count equals the server total.
        if (mTotalCount != mPagerAdapter.getCount()) {
            // Prefetches when the user reaches the third page from the end; for example with 10
            // pages and page size 5, reaching position 7 requests skip + 5.
            // A page still on its way is waited for, so no offset is asked for twice or skipped.
            if (!mIsLoading && position > 0 && position == (mPagerAdapter.getCount() - 3)) {
                // The offset moves before the request, and the request captures it, so only this
                // request's answer is accepted.
                mSkipCount = mSkipCount + mPageSize;
                downloadCategory();
            }
        }

    }

    private void addEmptyPostItem() {
        // The end item is added once the loaded posts equal the total: with counts 7 and seven
        // posts, the list grows to eight and the last page is empty. Counts 0 with nothing loaded
        // gives a list holding only the end item.
        if (mTotalCount == mPostList.size()) {
            PostDetailResponse.Posts posts = new PostDetailResponse.Posts();
            posts.itemType = ScreenSlidePagerAdapter.ItemType.ITEM_TYPE_EMPTY;
            mPostList.add(posts);
            mPagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isEventHandled;
        switch (item.getItemId()) {
            case R.id.refresh_item:
                refreshPostData();
                isEventHandled = true;
                break;
            default:
                isEventHandled = super.onOptionsItemSelected(item);
        }
        return isEventHandled;
    }

    private void refreshPostData() {
        if (NetworkUtils.hasInternetConnectionOtherwiseShowToast(getContext())) {
            showLoadingView();
            // Set before downloadCategory so that a page change in between cannot start a paging
            // request; mSkipCount 0 turns answers for older offsets stale and makes the next
            // success clear the list.
            mIsLoading = true;
            mSkipCount = 0;
            mSelectedIndex = 0;
            downloadCategory();
        }
    }


    private void showLoadingView() {
        mLoadingView.setVisibility(View.VISIBLE);
        mPager.setVisibility(View.GONE);
    }

    private void hideLoadingView() {
        mLoadingView.setVisibility(View.GONE);
        mPager.setVisibility(View.VISIBLE);
    }

    private void setScreenOnTouchEvent(View rootView) {
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Each ACTION_DOWN toggles the host toolbar; any exception from those calls is
                // ignored, and every event is reported as consumed.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        try {
                            if (mActivity.isToolBarVisible()) {
                                mActivity.hideToolBar();
                            } else {
                                mActivity.showToolBar();
                            }
                        } catch (Exception e) {

                        }
                        break;
                }
                return true;
            }
        });
    }
}
