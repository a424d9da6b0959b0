/*
 * A single, lazily created instance fetches the category list through a Retrofit endpoint and adds
 * two local entries to it. It keeps the result in the public mCategories list, which the category
 * screen reads directly. mCategories stays null until a downloadCategory call succeeds, and
 * callers learn the outcome through the ResponseListener.
 */
package com.melsator.smtv.category;

import com.melsator.smtv.R;
import com.melsator.smtv.category.dto.CategoryDetailsResponse;
import com.melsator.smtv.common.CommonManager;
import com.melsator.smtv.common.dto.ErrorResponse;
import com.melsator.smtv.common.net.NetworkRestAdapter;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.http.GET;

public class CategoryManager extends CommonManager {
    private static CategoryManager sInstance;
    private CategoryApiEndpointInterface mCategoryApiEndpointInterface;
    public List<CategoryDetailsResponse.Category> mCategories;

    private CategoryManager() {
        // The endpoint is built only if the shared rest adapter already exists; otherwise
        // downloadCategory does nothing until clearInstance runs and getInstance builds a fresh
        // instance.
        if(NetworkRestAdapter.mRestAdapter != null) {
            mCategoryApiEndpointInterface = NetworkRestAdapter.mRestAdapter.create(CategoryApiEndpointInterface.class);
        }
    }

    public synchronized static CategoryManager getInstance(){
        if(sInstance == null){
            sInstance = new CategoryManager();
        }

        return sInstance;
    }

    public static void clearInstance(){
        sInstance = null;
    }

    /**
     * This Method is used for getting CategoryDetailsResponse from server using CategoryApiEndpointInterface interface.
     * @param callback callback of type ResponseListener<CategoryDetailsResponse>.
     */
    public void downloadCategory(final ResponseListener<CategoryDetailsResponse> callback) {
        if(mCategoryApiEndpointInterface != null) {
            mCategoryApiEndpointInterface.sendCategoryRequest(new Callback<CategoryDetailsResponse>() {
                @Override
                public void success(CategoryDetailsResponse categoryDetailsResponse, Response response) {
                    // The previous list object is emptied before it is replaced, so any adapter
                    // still holding that object sees it as empty.
                    if(mCategories != null){
                        mCategories.clear();
                    }

                    // For a response with three categories the list ends with five entries:
                    // Trending at 0, the three server entries at 1 to 3, and About Us at 4.
                    mCategories = categoryDetailsResponse.categories;
                    addCategory();

                    if (callback != null) {
                        callback.onSuccess(categoryDetailsResponse);
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    // With no callback the failure is dropped; otherwise the Retrofit error body
                    // is converted to ErrorResponse for the listener.
                    if (callback != null) {
                        ErrorResponse errorResponse = getErrorBody(error, ErrorResponse.class);
                        callback.onRequestFail(errorResponse);
                    }
                }
            });
        }
    }

    /**
     * Adds Trending at the first position and About Us at the end of the category list
     * if categories exist in the list.
     */
    private void addCategory(){
        // An empty or absent server list is left as it is, without the extra entries.
        if(mCategories != null && mCategories.size() > 0){
            CategoryDetailsResponse.Category category = new CategoryDetailsResponse.Category();
            // Ids are stored as numeric strings because CategoryActivity parses categoryId as an
            // int; the non-zero imageResource makes the adapter use a local drawable instead of a
            // downloaded picture.
            category.categoryId = String.valueOf(0);
            category.name = "Trending";
            category.imageResource = R.drawable.icn_all_news;

            mCategories.add(0, category);

            category = new CategoryDetailsResponse.Category();
            category.categoryId = String.valueOf(1001);
            category.name = "About Us";
            category.imageResource = R.drawable.icon_about;

            mCategories.add(category);
        }
    }

    interface CategoryApiEndpointInterface
    {
        String CATEGORY_REQUEST = "/getCategory";

        @GET(CATEGORY_REQUEST)
        void sendCategoryRequest(Callback<CategoryDetailsResponse> callback);
    }

}
