/*
 * Writes to logcat under one tag. sf splits long text so that none of it is cut off.
 */
package com.galderio.util;

import android.util.Log;

/**
 * 日志
 */
public class LogUtils {
    private static final String TAG = "galderio";
    /** logcat 单条长度有限，长日志分段输出 */
    private static final int MAX_LENGTH = 3000;

    public static void e(String msg) {
        // String.valueOf turns null into the text "null", so Log never receives a null message.
        Log.e(TAG, String.valueOf(msg));
    }

    public static void v(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    /** 完整输出长日志(如接口返回的 json) */
    public static void sf(String msg) {
        String s = String.valueOf(msg);
        // Logs in 3000-char pieces. For example, 7000 chars go out as 0–2999, 3000–5999 and
        // 6000–6999. An empty string logs nothing.
        for (int i = 0; i < s.length(); i += MAX_LENGTH) {
            Log.i(TAG, s.substring(i, Math.min(s.length(), i + MAX_LENGTH)));
        }
    }
}
