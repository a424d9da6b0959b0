/*
 * Keeps a single shared-preferences store for the process and exposes typed getters and setters
 * for the push token, app version, push-update flag and a gcm value. Every setter writes through
 * one long-lived editor and commits synchronously, and clearSession wipes the whole store.
 */
package com.melsator.smtv.common.io;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * This class defines methods to abstract shared preferences.
 *
 */
public class PreferenceManager {

	private static final String SHARED_PREFS = "app_prefs";
	private SharedPreferences mSharedPrefs;
	/**
	 * One editor is created up front and reused by every setter; each setter commits right after
	 * its put.
	 */
	private SharedPreferences.Editor mEditor;
	/**
	 * Created on the first getInstance call and kept for the rest of the process.
	 */
	private static PreferenceManager sInstance;

	/**
	 * Class constructor
	 *
	 * @param ctx
	 *            Context
	 */
	private PreferenceManager(Context ctx) {
		mSharedPrefs = ctx.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
		mEditor = mSharedPrefs.edit();
	}

	/**
	 * Returns an instance of PreferenceManager.
	 */
	public synchronized static PreferenceManager getInstance(Context ctx) {
		// Only the first caller's context is used to open the preferences; contexts passed on
		// later calls are ignored.
		if (sInstance == null) {
			sInstance = new PreferenceManager(ctx);
		}
		return sInstance;
	}

	public static interface PrefKeys {

		public static final String PUSH_TOKEN = "push_token";
		public static final String APP_VERSION = "app_version";
		public static final String IS_PUSH_UPDATE = "is_push_update";
		public static final String GCM = "gcm";

	}

	 public String getPushToken() {
	 // When no token has been stored, the fixed placeholder string is returned instead of null.
	 return mSharedPrefs.getString(PrefKeys.PUSH_TOKEN, "fdfdfdfd");
	 }

	 public void setPushTokenValue(String value) {
		 mEditor.putString(PrefKeys.PUSH_TOKEN, value);
		 mEditor.commit();

	 }
	 
	 public int getAppVersion() {
		 // Integer.MIN_VALUE is returned when no version has been stored, so callers can tell
		 // "never saved" from any real version.
		 return mSharedPrefs.getInt(PrefKeys.APP_VERSION, Integer.MIN_VALUE);
	 }
	 
	 public void setAppVersion(int value) {
		 mEditor.putInt(PrefKeys.APP_VERSION, value);
		 mEditor.commit();
	 }

	public boolean isPushUpdate() {
		return mSharedPrefs.getBoolean(PrefKeys.IS_PUSH_UPDATE, Boolean.FALSE);
	}

	 public void setIsPushUpdate(boolean value) {
		 mEditor.putBoolean(PrefKeys.IS_PUSH_UPDATE, value);
		 mEditor.commit();

	 }

	 public String getGcm() {
	    	return mSharedPrefs.getString(PrefKeys.GCM, "fdfdfdfd");
	    }

	    public void setGcmValue(String value) {
	        mEditor.putString(PrefKeys.GCM, value);
	        mEditor.commit();
	    }
	    
    /**
     * clear followed by commit removes every key in app_prefs, the push token included, not only
     * session values.
     */
    public void clearSession() {
        if (mEditor != null) {
            mEditor.clear();
            mEditor.commit();
        }
    }
}
