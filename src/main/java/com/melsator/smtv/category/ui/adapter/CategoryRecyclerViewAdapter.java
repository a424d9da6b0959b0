/*
 * Binds each category to a grid cell that shows its name and picture, and reports taps as a
 * position through the listener passed in. The position travels in the cell layout's tag. The tag
 * is written on each bind and read on click, so a recycled cell reports the item it currently
 * shows.
 */
package com.melsator.smtv.category.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsator.smtv.R;
import com.melsator.smtv.category.dto.CategoryDetailsResponse;
import com.melsator.smtv.common.ui.BaseFragment;
import com.bumptech.glide.Glide;

import java.util.List;

public class CategoryRecyclerViewAdapter extends RecyclerView.Adapter<CategoryRecyclerViewAdapter.RecyclerViewHolders> {
    private List<CategoryDetailsResponse.Category> mItemList;
    private Context mContext;
    BaseFragment.OnItemClickListener mItemClickListener;
    private String TAG = CategoryRecyclerViewAdapter.class.getSimpleName();

    public CategoryRecyclerViewAdapter(Context context, List<CategoryDetailsResponse.Category> itemList,
                                       BaseFragment.OnItemClickListener itemClickListener) {
        // The list is kept by reference, so changes made to it elsewhere show up on the next bind
        // or count.
        this.mItemList = itemList;
        this.mContext = context;
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout_ attributes on the cell's root are not applied.
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_category_item, null);
        return new RecyclerViewHolders(layoutView);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolders holder, int position) {
        holder.categoryName.setText(mItemList.get(position).name);
        holder.mainLayout.setTag(position);

        // Local entries such as Trending and About Us carry a drawable id and skip Glide; server
        // entries have 0 and load their pics URL.
        if(mItemList.get(position).imageResource != 0){
            holder.categoryPhoto.setImageResource(mItemList.get(position).imageResource);
        } else {
            Glide.with(mContext).load(mItemList.get(position).image).into(holder.categoryPhoto);
        }
    }

    @Override
    public int getItemCount() {
        Log.d(TAG, "getItemCount" + mItemList.size());
        return this.mItemList.size();
    }

    public class RecyclerViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener{

        public TextView categoryName;
        public ImageView categoryPhoto;
        public RelativeLayout mainLayout;

        public RecyclerViewHolders(View itemView) {
            super(itemView);
            categoryName = itemView.findViewById(R.id.country_name);
            categoryPhoto = itemView.findViewById(R.id.category_photo);

            mainLayout = itemView.findViewById(R.id.main_layout);
            mainLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if(mItemClickListener != null){
                // setTag stored the position as a boxed Integer, so this cast unboxes it.
                mItemClickListener.onItemClick(view, (int) view.getTag());
            }
        }
    }

}
