/*
 * Displays one post. newInstance packs the post's fields into arguments, onCreate copies them into
 * string fields, and onViewCreated binds them to views, loading both images with Glide. Taps on
 * the read-more text, the publisher image and the share area go through onClick to the host
 * activity. The host must implement ScreenSlidePageFragmentInteractionsListener, since onAttach
 * casts getActivity() to it.
 */
package com.melsator.smtv.home.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsator.smtv.R;
import com.melsator.smtv.common.Utility.Constants.BundleKeyConstant;
import com.melsator.smtv.common.ui.BaseFragment;
import com.bumptech.glide.Glide;

/**
 * ScreenSlidePageFragment
 */
public class ScreenSlidePageFragment extends BaseFragment {

    private TextView mTitleTextView;
    private ImageView mPostImageView;
    private String mTitleStr;
    private String mDetailStr;
    private String mPostImage;
    private TextView mDescriptionTextView;
    private ImageView mPublisherImageView;
    private TextView mAuthorName;
    private String mAuthorNameStr;
    private String mPublisherIcon;
    private RelativeLayout mShareView;
    private String mPostTimeStr;
    private String mShareUrl;
    public String mReadMoreText;
    private String mAuthorUrl;
    private String mReadMoreUrl;
    private TextView mReadMoreTv;
    /**
     * Set in onAttach from the host activity; each click path checks it for null before use.
     */
    private ScreenSlidePageFragmentInteractionsListener mScreenSlidePageFragmentInteractionsListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement ScreenSlidePageFragmentInteractionsListener, or this
        // cast throws when the fragment attaches.
        mScreenSlidePageFragmentInteractionsListener = (ScreenSlidePageFragmentInteractionsListener)
                getActivity();
    }

    /**
     * To load the argument for fragment.
     *
     * @param position position of the fragment.
     * @return ScreenSlidePageFragment instance.
     */
    public static ScreenSlidePageFragment newInstance(int position, String title, String
            description, String image, String publisherIcon, String authorName, String time, String
            shareLink, String readMore, String authorLink, String readMoreLink) {
        ScreenSlidePageFragment screenSlidePageFragment = new ScreenSlidePageFragment();
        Bundle args = new Bundle();
        // Each value goes under its own BundleKeyConstant key, and onCreate reads the same keys
        // back.
        args.putString(BundleKeyConstant.POST_TITLE, title);
        args.putString(BundleKeyConstant.POST_DESCRIPTION, description);
        args.putString(BundleKeyConstant.POST_IMAGE, image);
        args.putInt(BundleKeyConstant.POST_POSITION, position);
        args.putString(BundleKeyConstant.POST_AUTHOR_NAME, authorName);
        args.putString(BundleKeyConstant.POST_PUBLISHER, publisherIcon);
        args.putString(BundleKeyConstant.POST_TIME, time);
        args.putString(BundleKeyConstant.POST_SHARE_URL, shareLink);
        args.putString(BundleKeyConstant.POST_READ_MORE, readMore);
        args.putString(BundleKeyConstant.POST_AUTHOR_URL, authorLink);
        args.putString(BundleKeyConstant.POST_READ_MORE_URL, readMoreLink);
        screenSlidePageFragment.setArguments(args);
        return screenSlidePageFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, every string field stays null.
        if (getArguments() != null) {
            mTitleStr = getArguments().getString(BundleKeyConstant.POST_TITLE);
            mDetailStr = getArguments().getString(BundleKeyConstant.POST_DESCRIPTION);
            mPostImage = getArguments().getString(BundleKeyConstant.POST_IMAGE);
            mAuthorNameStr = getArguments().getString(BundleKeyConstant.POST_AUTHOR_NAME);
            mPublisherIcon = getArguments().getString(BundleKeyConstant.POST_PUBLISHER);
            mPostTimeStr = getArguments().getString(BundleKeyConstant.POST_TIME);
            mShareUrl = getArguments().getString(BundleKeyConstant.POST_SHARE_URL);
            mReadMoreText = getArguments().getString(BundleKeyConstant.POST_READ_MORE);
            mAuthorUrl = getArguments().getString(BundleKeyConstant.POST_AUTHOR_URL);
            mReadMoreUrl = getArguments().getString(BundleKeyConstant.POST_READ_MORE_URL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_screen_slide_page, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTitleTextView = view.findViewById(R.id.title);
        mReadMoreTv = view.findViewById(R.id.read_more_tv);
        // Passing this as the click listener relies on BaseFragment being a View.OnClickListener;
        // onClick below handles the three clickable views.
        mReadMoreTv.setOnClickListener(this);
        mDescriptionTextView = view.findViewById(R.id.description);
        mPostImageView = view.findViewById(R.id.post_image);
        mPublisherImageView = view.findViewById(R.id.publisher_image);
        mAuthorName = view.findViewById(R.id.author_name);
        mShareView = view.findViewById(R.id.share_view);
        // The views are filled from fields read out of the arguments, so a recreated fragment
        // shows the same post.
        mTitleTextView.setText(mTitleStr);
        mDescriptionTextView.setText(mDetailStr);
        mAuthorName.setText(mPostTimeStr);
        mReadMoreTv.setText("Read More");
        mShareView.setOnClickListener(this);
        // Glide.with(this) ties both image loads to this fragment's lifecycle, so they stop when
        // it is destroyed.
        Glide.with(this).load(mPostImage).into(mPostImageView);
        Glide.with(this).load(mPublisherIcon).into(mPublisherImageView);
        mPublisherImageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; the switch then adds the post-specific actions.
        super.onClick(v);
        switch (v.getId()) {
            // The read-more text and the publisher image both open mReadMoreUrl with share
            // enabled, passing mShareUrl as the link to share.
            case R.id.read_more_tv:
                if (mScreenSlidePageFragmentInteractionsListener != null)
                    mScreenSlidePageFragmentInteractionsListener.navigateToWebViewFragment(mReadMoreUrl,
                            mShareUrl, true);
                break;
            case R.id.publisher_image:
                if (mScreenSlidePageFragmentInteractionsListener != null)
                    mScreenSlidePageFragmentInteractionsListener.navigateToWebViewFragment(mReadMoreUrl,
                            mShareUrl, true);
                break;
            // Sharing passes only the share link.
            case R.id.share_view:
                if (mScreenSlidePageFragmentInteractionsListener != null)
                    mScreenSlidePageFragmentInteractionsListener.navigateToShareScreen(mShareUrl);
                break;
        }
    }

    /**
     * Implemented by the host activity. The web-view call receives the page to open, the link to
     * share and the showShareView flag, which both calls here set to true.
     */
    public interface ScreenSlidePageFragmentInteractionsListener {
        void navigateToWebViewFragment(String readMoreUrl, String shareUrl, boolean showShareView);

        void navigateToShareScreen(String shareUrl);
    }
}
