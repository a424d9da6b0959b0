/*
 * Stand-in for Google Play services' InstanceID (Google's push service is not reachable here):
 * hands out a token made on this device that stays the same for one install.
 */
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.UUID;

public class InstanceID {
    private final SharedPreferences mStore;

    private InstanceID(Context context) {
        mStore = context.getSharedPreferences("instance_id", Context.MODE_PRIVATE);
    }

    public static InstanceID getInstance(Context context) {
        return new InstanceID(context);
    }

    /**
     * Made locally and never throwing, unlike Play services' server-issued token.
     */
    public String getToken(String authorizedEntity, String scope) throws IOException {
        String key = authorizedEntity + "/" + scope;
        String token = mStore.getString(key, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            mStore.edit().putString(key, token).commit();
        }
        return token;
    }
}
