/*
 * Obtains a push token in the background, stores it in preferences and reports it to the server.
 * onHandleIntent runs on the IntentService worker thread, asks InstanceID for a token under the
 * configured sender id, then hands it to sendRegistrationToServer, which saves it through
 * PreferenceManager before HomeManager sends the request. A failed token fetch only prints its
 * stack trace, so nothing is stored or sent.
 */
package com.melsator.smtv.common.gcm.service;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.melsator.smtv.common.CommonManager.ResponseListener;
import com.melsator.smtv.common.Utility.Constants.AppConstant;
import com.melsator.smtv.common.dto.ErrorResponse;
import com.melsator.smtv.common.io.PreferenceManager;
import com.melsator.smtv.home.HomeManager;
import com.melsator.smtv.home.dto.UpdatePushTokenResponse;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

public class RegistrationIntentService extends IntentService {

    private static final String TAG = "RegIntentService";

    /**
     * IntentService needs a no-argument constructor for the system to create it; TAG names its
     * worker thread.
     */
    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.d("----", "onHandleIntent Intent " + intent);
        // This runs on the worker thread, so the blocking token call below does not hold up the
        // UI.
        InstanceID instanceID = InstanceID.getInstance(this);
        String senderId = AppConstant.PROJECT_NUMBER;
        String token;
        try {
            // Blocks on a network round trip and throws IOException on failure, which skips
            // storing and sending.
            token = instanceID.getToken(senderId, GoogleCloudMessaging.INSTANCE_ID_SCOPE);
            Log.d(TAG, "GCM Registration Token received");
            // sendPushTokenRequest sends the stored token, so the token is stored first.
            sendRegistrationToServer(token);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void sendRegistrationToServer(String token) {
        // The preference write commits synchronously, so the token is on disk before the request
        // reads it.
        PreferenceManager.getInstance(this).setPushTokenValue(token);
         // Both callbacks are empty, so the outcome of the token upload is neither recorded nor
         // retried.
         HomeManager.getInstance().sendPushTokenRequest(getApplication(), new ResponseListener<UpdatePushTokenResponse>() {
        
                 @Override
                 public void onSuccess(UpdatePushTokenResponse response) {
                    
                 }
        
                 @Override
                 public void onRequestFail(ErrorResponse errorResponse) {
                    
                 }
             });     
    }
}
