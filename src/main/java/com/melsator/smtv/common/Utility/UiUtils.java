/*
 * Shows a short toast from either a string resource id or plain text; the id form looks the text
 * up and passes it to the text form.
 */
package com.melsator.smtv.common.Utility;

import android.content.Context;
import android.widget.Toast;

public class UiUtils {

    public static void showToast(Context context, int messageId) {
        showToast(context, context.getString(messageId));
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
