/*
 * Forwards to UIhelper.ToastMessage, so empty messages are skipped there as well.
 */
package com.galderio.util;

public class UIUtils {
    public static void showToast(String msg) {
        UIhelper.ToastMessage(msg);
    }
}
