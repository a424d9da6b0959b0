package com.melsator.smtv;

/**
 * Holds permission names as constants so code can refer to them without repeating the string.
 */
public final class Manifest {
    public static final class permission {
        /**
         * Permission to receive remote notifications from Google Play Services
         */
        public static final java.lang.String C2D_MESSAGE = "com.melsator.smtvc.permission.C2D_MESSAGE";
    }
}
