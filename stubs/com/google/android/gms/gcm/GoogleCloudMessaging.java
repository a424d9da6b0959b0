/*
 * Stand-in for Google Play services' GoogleCloudMessaging (Google's push service is not reachable
 * here): the scope that a push token is asked for.
 */
package com.google.android.gms.gcm;

public class GoogleCloudMessaging {
    public static final String INSTANCE_ID_SCOPE = "GCM";
}
