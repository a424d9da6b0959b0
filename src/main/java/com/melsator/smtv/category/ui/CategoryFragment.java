/*
 * Shows CategoryManager's category list in a two-column grid and forwards a tapped item to the
 * host activity. A tap on the cancel button goes to the host's back handler. The host must
 * implement both listener interfaces. The toolbar is hidden when the fragment attaches and shown
 * again when it is destroyed.
 */
package com.melsator.smtv.category.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.melsator.smtv.R;
import com.melsator.smtv.category.CategoryManager;
import com.melsator.smtv.category.dto.CategoryDetailsResponse;
import com.melsator.smtv.category.ui.adapter.CategoryRecyclerViewAdapter;
import com.melsator.smtv.common.ui.BaseActivity;
import com.melsator.smtv.common.ui.BaseFragment;

/**
 * Fragment to display grid view of category available in the system.
 */
public class CategoryFragment extends BaseFragment implements BaseFragment.OnItemClickListener{

    public static CategoryFragment newInstance()
    {
        return new CategoryFragment();
    }

    private GridLayoutManager gridLayoutManager;
    private BackNavigationListener mBackNavigationListener;
    private ImageButton cancelButton;

    private CategoryFragmentInteractionListener mCategoryFragmentInteractionListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Both casts throw ClassCastException if the host does not implement
        // CategoryFragmentInteractionListener and BackNavigationListener.
        mCategoryFragmentInteractionListener = (CategoryFragmentInteractionListener) context;
        mBackNavigationListener = (BackNavigationListener) context;

        ((BaseActivity)getActivity()).hideToolBar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The activity may already be detached at this point, in which case the toolbar is left
        // untouched.
        if(getActivity() != null){
            ((BaseActivity)getActivity()).showToolBar();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_category, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView rView = view.findViewById(R.id.recycler_view);
        cancelButton = view.findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(this);

        gridLayoutManager = new GridLayoutManager(getContext(), 2);

        rView.setLayoutManager(gridLayoutManager);

        // The adapter receives the manager's list object itself, not a copy, so it shows whatever
        // that list holds when the grid lays out, including the Trending and About Us entries.
        CategoryRecyclerViewAdapter rcAdapter = new CategoryRecyclerViewAdapter(getContext(),
                CategoryManager.getInstance().mCategories, this);

        rView.setAdapter(rcAdapter);
    }

    /**
     * Passes the clicked category to the activity.
     */
    @Override
    public void onItemClick(View view, int position) {

        // Re-reads the manager's list and checks the position against its current size, so a click
        // never indexes past the end; a null list makes the click do nothing.
        if(CategoryManager.getInstance().mCategories != null && position < CategoryManager.getInstance().mCategories.size()) {
            mCategoryFragmentInteractionListener.navigateToNewCategory(CategoryManager.getInstance().mCategories.get(position));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Only the cancel button is handled here; any other id passes through with no action.
        switch(v.getId()){
            case R.id.cancel_button:
                mBackNavigationListener.handleBackNavigation();
                break;
        }
    }

    /**
     * Interface used for communicating with activity when an item is selected.
     */
    public interface CategoryFragmentInteractionListener
    {
        void navigateToNewCategory(CategoryDetailsResponse.Category category);
    }
}
