/*
 * Groups static helpers: typed get and set over one private shared preferences file, app details
 * from the PackageManager, screen width, header sanitizing and random nickname generation.
 * Preference writes use apply. The write to disk happens asynchronously, while reads in the same
 * process see the new value at once.
 */
package com.galderio.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.Random;

/**
 * 常用工具：偏好存取、屏幕宽度、应用信息、随机昵称等
 */
public class Tools {
    /** 整个应用共用的一个偏好文件 */
    private static final String PREFS_NAME = "galderio";
    private static final String TAG = "galderio";

    public static boolean isEmpty(String s) {
        // Only null and length 0 count as empty, so a string of spaces is not empty.
        return s == null || s.length() == 0;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** 没有存过时返回 null */
    public static String getSharedPreferencesValues(Context context, String key) {
        // If the key holds an int, getString throws ClassCastException, so each key must keep one
        // type.
        return prefs(context).getString(key, null);
    }

    public static int getSharedPreferencesValues(Context context, String key, int defValue) {
        // Returns defValue when the key was never stored.
        return prefs(context).getInt(key, defValue);
    }

    public static void setSharedPreferencesValues(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void setSharedPreferencesValues(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    /** 屏幕宽度(像素) */
    public static int getScreenWidthPix(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** 应用名称(清单里的 label) */
    public static String getAppName(Context context) {
        // Returns the label resolved for the current locale.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /** 渠道名：清单 meta-data UMENG_CHANNEL，没有时为 "official" */
    public static String getChannelName(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Reads the value as an Object and converts it with toString, so a numeric channel
            // such as 100 comes back as "100".
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                return info.metaData.get("UMENG_CHANNEL").toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "official";
    }

    /** 版本名，取不到时为 "" */
    public static String getAppVersionName(Context context) {
        try {
            // versionName is null when the manifest sets none, and the check below turns that into
            // "".
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 去掉 OkHttp 请求头不接受的字符(控制字符和非 ASCII 字符，如中文)，结果可直接放进请求头
     */
    public static String getValidUA(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // Keeps tab and the printable ASCII range 0x20–0x7E. For example, "Mi 10 中文" becomes
            // "Mi 10 ".
            if (c == '\t' || (c > '\u001f' && c < '\u007f')) {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private static final String SURNAMES = "赵钱孙李周吴郑王冯陈褚卫蒋沈韩杨朱秦许何吕张孔曹严华金魏陶姜谢邹苏潘葛范彭鲁马苗方任袁柳唐罗薛林徐";
    /**
     * Pool of given-name characters. Picks are independent, so a character may repeat within one
     * name.
     */
    private static final String GIVEN = "子涵欣怡梓萱一诺雨桐浩宇俊杰思远晨曦明轩佳琪嘉怡若曦天佑文博雅静梦琪心怡语嫣";

    /** 随机中文昵称：一个姓加一到两个字 */
    public static String getChineseName() {
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        // Every character in both pools is a single UTF-16 unit, so charAt always returns a whole
        // character.
        sb.append(SURNAMES.charAt(random.nextInt(SURNAMES.length())));
        // count is 1 or 2, so names are two or three characters long.
        int count = 1 + random.nextInt(2);
        for (int i = 0; i < count; i++) {
            sb.append(GIVEN.charAt(random.nextInt(GIVEN.length())));
        }
        return sb.toString();
    }

    public static void log(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }
}
