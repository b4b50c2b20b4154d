/*
 * Maps the lower-cased Build.MANUFACTURER to a ROM family name, with several brands sharing a
 * name. Any other maker comes back upper-cased, for example "oneplus" becomes "ONEPLUS". A null
 * manufacturer gives an empty string.
 */
package com.galderio.util;

import android.os.Build;

import java.util.Locale;

/**
 * 根据厂商判断手机系统(ROM)名称
 */
public class RomUtil {
    public static String getName() {
        // Locale.US keeps the case conversion independent of the device language, such as Turkish
        // rules for i.
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.US);
        switch (manufacturer) {
            case "huawei":
            case "honor":
                return "EMUI";
            case "xiaomi":
            case "redmi":
                return "MIUI";
            case "oppo":
            case "realme":
                return "OPPO";
            case "vivo":
                return "VIVO";
            case "meizu":
                return "FLYME";
            case "smartisan":
                return "SMARTISAN";
            case "samsung":
                return "SAMSUNG";
            default:
                return manufacturer.toUpperCase(Locale.US);
        }
    }
}
