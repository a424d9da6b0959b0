/*
 * Checks three helpers in one test. Config returns "false" for a key never stored and the stored
 * value after putkey. PreferenceManager.clearSession resets the push token to its default value
 * and the update flag to false. DeviceUtility.getdeviceId returns ANDROID_ID when it is set and
 * otherwise a UUID built from it and the telephony ids.
 */
package com.melsator.smtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest.permission;
import android.app.Application;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.melsator.smtv.common.Utility.DeviceUtility;
import com.melsator.smtv.common.io.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void helpersKeepTheirRules() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("false", Config.getKey(app, "unset"));
        Config.putkey(app, "night_mode", "true");
        assertEquals("true", Config.getKey(app, "night_mode"));

        PreferenceManager preferences = PreferenceManager.getInstance(app);
        preferences.setPushTokenValue("token");
        preferences.setIsPushUpdate(true);
        preferences.clearSession();
        assertEquals("fdfdfdfd", preferences.getPushToken());
        assertFalse(preferences.isPushUpdate());

        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "abc123");
        assertEquals("abc123", DeviceUtility.getdeviceId(app));
        // With ANDROID_ID empty, the result no longer equals it; the granted permission and the
        // telephony values feed the expected UUID.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "");
        shadowOf(app).grantPermissions(permission.READ_PHONE_STATE);
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setDeviceId("device");
        shadowOf(telephony).setSimSerialNumber("serial");
        // The high half is the empty ANDROID_ID's hash code. The low half puts the device id's
        // hash in its upper 32 bits and the serial's hash in its lower 32 bits, masked so that
        // sign extension of a negative hash cannot set the upper bits.
        UUID expected = new UUID("".hashCode(), ((long) "device".hashCode() << 32) | ("serial".hashCode() & 0xffffffffL));
        assertEquals(expected.toString(), DeviceUtility.getdeviceId(app));
    }
}
