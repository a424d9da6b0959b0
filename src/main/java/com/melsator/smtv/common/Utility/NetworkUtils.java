/*
 * Checks whether the device has a connected active network and, in one variant, tells the user by
 * toast when it has none.
 */
package com.melsator.smtv.common.Utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.melsator.smtv.R;

public class NetworkUtils {
	/**
	 * Returns false for a null context or when there is no active network; true only when the
	 * active network reports itself connected.
	 */
	public static boolean isInternetOn(Context cxt) {
		boolean isNetworkAvailable = false;
		if (null != cxt) {
			ConnectivityManager conn = (ConnectivityManager) cxt
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = conn.getActiveNetworkInfo();
			if (null != networkInfo) {
				isNetworkAvailable = networkInfo.isConnected();
			}
		}
		return isNetworkAvailable;
	}

	/**
	 * Shows the no_network_msg toast on the offline path, so callers only need to branch on the
	 * result.
	 */
	public static boolean hasInternetConnectionOtherwiseShowToast(
			Context context) {
		boolean isNetworkAvailable = isInternetOn(context);
		if (!isNetworkAvailable) {
			UiUtils.showToast(context, R.string.no_network_msg);
			return false;
		} else {
			return true;
		}
	}
}
