/*
 * Turns a list of posts into swipeable pages, one fragment per list entry. The pager asks getItem
 * for a position, and getFragment picks the fragment from that entry's itemType: a post page
 * filled from the entry's fields, or an empty page. The page count is simply the list size, so the
 * list passed in is the only source of pages.
 */
package com.melsator.smtv.home.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.melsator.smtv.home.dto.PostDetailResponse;
import com.melsator.smtv.home.ui.EmptyFragment;
import com.melsator.smtv.home.ui.ScreenSlidePageFragment;

import java.util.List;

/**
 * Pager adapter that shows one {@link ScreenSlidePageFragment} per post item,
 * or an {@link EmptyFragment} for empty items.
 */
public class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The constructor stores the caller's list without copying it, so getCount and getItem always
     * read that same list.
     */
    List<PostDetailResponse.Posts> mPostItems;

    public ScreenSlidePagerAdapter(FragmentManager fm, List<PostDetailResponse.Posts> postItems) {
        super(fm);
        this.mPostItems = postItems;
    }

    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }


    @Override
    public int getCount() {
        // One page per list entry; an empty list gives zero pages.
        return mPostItems.size();
    }

    /**
     * Builds a new fragment for the position each time the pager asks, rather than caching one.
     * For example, an entry at position 3 with itemType 0 gives a post page that receives 3 and
     * that entry's ten fields.
     */
    private Fragment getFragment(int position) {
        Fragment fragment = null;
        switch (mPostItems.get(position).itemType) {
            case ItemType.ITEM_TYPE_POST:
                fragment = ScreenSlidePageFragment.
                        newInstance(position, mPostItems.get(position).title,
                                mPostItems.get(position).description,
                                mPostItems.get(position).image,
                                mPostItems.get(position).publisherIcon,
                                mPostItems.get(position).authorName,
                                mPostItems.get(position).time,
                                mPostItems.get(position).shareLink,
                                mPostItems.get(position).readMore,
                                mPostItems.get(position).authorUrl,
                                mPostItems.get(position).url);
                break;
            case ItemType.ITEM_TYPE_EMPTY:
                fragment = EmptyFragment.newInstance();
                break;
            // An itemType other than the two ItemType constants matches no case, so this method
            // returns null for it.
            default:
                break;
        }

        return fragment;
    }

    /**
     * Integer codes that are compared against each entry's itemType in getFragment's switch.
     */
    public interface ItemType {
        int ITEM_TYPE_POST = 0;
        int ITEM_TYPE_EMPTY = 1;
    }

}
