package com.melsator.smtv.common.net;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.melsator.smtv.R;

import retrofit.RestAdapter;

public class NetworkRestAdapter {

	public static NetworkRestAdapter sNetworkRestAdapter;
	public static RestAdapter mRestAdapter;

	private NetworkRestAdapter() {

	}

	/**
	 * Not synchronized; initRestAdapter must run before any code reads mRestAdapter, or it stays
	 * null.
	 */
	public static NetworkRestAdapter getInstance() {
		if (null == sNetworkRestAdapter) {
			sNetworkRestAdapter = new NetworkRestAdapter();
		}
		return sNetworkRestAdapter;
	}

	public void initRestAdapter(Application application) {
		// Full logging prints request and response headers and bodies to logcat, so only a debuggable
		// build has it.
		boolean debuggable = (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
		mRestAdapter = new RestAdapter.Builder().setEndpoint(application.getString(R.string.base_url)).setLogLevel(debuggable ? RestAdapter.LogLevel.FULL : RestAdapter.LogLevel.NONE).build();
	}

}
