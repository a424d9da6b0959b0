/*
 * Wraps two Retrofit GET endpoints in a lazily created singleton and turns each Retrofit callback
 * into a CommonManager.ResponseListener call. The endpoint proxy is built from
 * NetworkRestAdapter.mRestAdapter in the private constructor. If that adapter is still null then,
 * both request methods do nothing and never call their listener. This lasts until clearInstance
 * lets getInstance build a new manager.
 */
package com.melsator.smtv.home;

import android.app.Application;

import com.melsator.smtv.common.CommonManager;
import com.melsator.smtv.common.Utility.DeviceUtility.DeviceConstant;
import com.melsator.smtv.common.dto.ErrorResponse;
import com.melsator.smtv.common.io.PreferenceManager;
import com.melsator.smtv.common.net.NetworkRestAdapter;
import com.melsator.smtv.home.dto.PostDetailResponse;
import com.melsator.smtv.home.dto.UpdatePushTokenResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.http.GET;
import retrofit.http.Query;

/**
 * Manager for Home related methods.
 */
public class HomeManager extends CommonManager {
    /**
     * Built once in the constructor and left null when NetworkRestAdapter.mRestAdapter was null at
     * that moment; both request methods test it before calling.
     */
    private HomeApiEndpointInterface mHomeApiEndpointInterface;
    private static HomeManager sInstance;

    private HomeManager() {
        if (NetworkRestAdapter.mRestAdapter != null) {
            mHomeApiEndpointInterface = NetworkRestAdapter.mRestAdapter.create(HomeApiEndpointInterface.class);
        }
    }

    /**
     * Returns a single instance of HomeManager.
     *
     * @return {@link HomeManager} instance.
     */
    public static synchronized HomeManager getInstance() {
        // The instance is created on the first call and reused; the method is synchronized, so two
        // threads reaching this check together get the same manager.
        if (sInstance == null) {
            sInstance = new HomeManager();
        }
        return sInstance;
    }

    /**
     * To clear manager class instance in SingleTon manner
     */
    public static void clearInstance() {
        // Only drops the reference: callers still holding the old manager keep using it, while the
        // next getInstance builds a new one that re-reads the rest adapter.
        sInstance = null;
    }

    /**
     * To send push token update request to server
     *
     * @param context  {@link Application} Object
     * @param callback
     */
    public void sendPushTokenRequest(Application context, final ResponseListener<UpdatePushTokenResponse>
            callback) {
        if (mHomeApiEndpointInterface != null) {
            // The stored push token is read twice and sent both as device_token and gcm, with
            // DEVICE_TYPE as device_type; it is read at call time, so a token saved later is used
            // by the next call.
            mHomeApiEndpointInterface.sendPushTokenUpdateRequest(PreferenceManager.getInstance(context).
                    getPushToken(), DeviceConstant.DEVICE_TYPE, PreferenceManager.getInstance(context).
                    getPushToken(), new Callback<UpdatePushTokenResponse>() {
                @Override
                public void success(UpdatePushTokenResponse updatePushTokenResponse, Response response) {
                    if (callback != null) callback.onSuccess(updatePushTokenResponse);
                }

                @Override
                public void failure(RetrofitError error) {
                    // Failures reach the listener as an ErrorResponse built by getErrorBody from
                    // CommonManager; with a null listener the outcome of either branch is dropped.
                    if (callback != null)
                        callback.onRequestFail(getErrorBody(error, ErrorResponse.class));
                }
            });
        }
    }

    /**
     * Class for Holding webservice endpoints
     */
    interface HomeApiEndpointInterface {

        @GET("/register")
        void sendPushTokenUpdateRequest(@Query("device_token") String push_token, @Query("device_type")
                String platform, @Query("gcm") String gcm_code, Callback<UpdatePushTokenResponse>
                callBack);

        /**
         * NewsSlidingFragment passes its page size as take and its running offset as skip, all as
         * query strings.
         */
        @GET("/getPostCat")
        void sendPostDownloadRequest(@Query("category") String newsCategory, @Query("take") String take, @Query
                ("skip") String skip, Callback<PostDetailResponse> callBack);
    }

    /**
     * To download the posts of a category from server
     *
     * @param context {@link Application} Object
     */
    public void downloadPost(Application context, String newCategory, String take, String skip, final
    ResponseListener<PostDetailResponse> callBack) {
        if (mHomeApiEndpointInterface != null) {
            mHomeApiEndpointInterface.sendPostDownloadRequest(newCategory, take, skip, new
                    Callback<PostDetailResponse>() {
                        @Override
                        public void success(PostDetailResponse postDetailResponse, Response response) {
                            if (callBack != null) callBack.onSuccess(postDetailResponse);
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            if (callBack != null)
                                callBack.onRequestFail(getErrorBody(error, ErrorResponse.class));
                        }
                    });
        }
    }
}
