/*
 * Reads and writes string values in the private "Cache" shared preferences, reopening them on
 * every call and leaving the last handles in the static fields.
 */
package com.melsator.smtv;

import android.content.Context;
import android.content.SharedPreferences;

public class Config {
    public static SharedPreferences.Editor editor ;
    public static SharedPreferences settings ;

    public static String getKey(Context c, String key){
        settings =  c.getSharedPreferences("Cache", Context.MODE_PRIVATE);
        String value = settings.getString(key, "");
        // A missing key and a stored empty string both come back as "false".
        if(value.equalsIgnoreCase("")){
            value="false";
        }
        return value;
    }

    public static void putkey(Context con, String key, String value){
        settings =  con.getSharedPreferences("Cache", Context.MODE_PRIVATE);
        editor = settings.edit();
        editor.putString(key, value);
        editor.commit();
    }

}
