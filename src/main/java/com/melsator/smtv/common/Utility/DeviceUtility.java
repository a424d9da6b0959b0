/*
 * Reads facts about the running device: a device identifier, the OS release, the display language
 * and API-level checks against Jelly Bean, KitKat and Lollipop. Every method is static and
 * stateless, and the API checks only compare Build.VERSION.SDK_INT with a fixed platform constant.
 */
package com.melsator.smtv.common.Utility;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;
import java.util.UUID;

public class DeviceUtility {

	public static interface DeviceConstant {
		String DEVICE_TYPE = "Android";
	}

	/**
	 * Tries three sources in turn and stops at the first non-empty one: ANDROID_ID read through
	 * Settings.System, then through Settings.Secure, then a UUID built from telephony values. A
	 * null context returns the empty string.
	 */
	public static String getdeviceId(Context context) {
        String deviceUniqueIdentifier = "";
        if (null != context) {
            deviceUniqueIdentifier = Settings.System.getString(
                    context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(deviceUniqueIdentifier)) {
                deviceUniqueIdentifier = Settings.Secure.getString(
                        context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                if (TextUtils.isEmpty(deviceUniqueIdentifier)) {
                    TelephonyManager tm = (TelephonyManager) context
                            .getSystemService(Context.TELEPHONY_SERVICE);

                    // Concatenating with "" turns a null return into the text "null", so the
                    // hashCode calls below never get a null.
                    String tmDevice = "" + tm.getDeviceId();
                    String tmSerial = "" + tm.getSimSerialNumber();
                    String androidId = ""
                            + android.provider.Settings.Secure.getString(
                                    context.getContentResolver(),
                                    android.provider.Settings.Secure.ANDROID_ID);
                    // The high 64 bits are the ANDROID_ID hash; the low 64 bits put the device-id
                    // hash in the top half and the serial hash in the bottom half. The mask stops
                    // sign extension: a serial hash of -1 would otherwise set all 64 bits and hide
                    // the device-id hash.
                    UUID deviceUuid = new UUID(androidId.hashCode(),
                            ((long) tmDevice.hashCode() << 32)
                                    | (tmSerial.hashCode() & 0xffffffffL));
                    deviceUniqueIdentifier = deviceUuid.toString();
                }
            }
        }
        return deviceUniqueIdentifier;
    }

    public static boolean isJellyBeanAndAbove() {
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            return true;
        }
        return false;
    }

    /**
     * The exact complement of isJellyBeanAndAbove; for any SDK level just one of the two returns
     * true.
     */
    public static boolean isBelowJellyBean() {
        if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
            return true;
        }
        return false;
    }

    public static String getDeviceOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Returns the language name in the default locale, for example "English", not a code such as
     * "en".
     */
    public static String getCurrentLanguage() {
        return Locale.getDefault().getDisplayLanguage();
    }

    public static boolean isLollypopAndAbove() {
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            return true;
        } else {
            return false;
        }
    }
    
    public static boolean isKitkatAndAbove() {
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            return true;
        } else {
            return false;
        }
    }


}
