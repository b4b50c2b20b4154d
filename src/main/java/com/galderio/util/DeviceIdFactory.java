/*
 * Returns a per-installation id. The first call generates a random UUID and saves it in shared
 * preferences, and later calls read it back. A lazily created singleton keeps the application
 * context for these reads.
 */
package com.galderio.util;

import android.content.Context;

import java.util.UUID;

/**
 * 设备唯一标识：第一次生成一个 UUID 存进偏好，之后一直用它
 */
public class DeviceIdFactory {
    private static final String KEY_DEVICE_UUID = "device_uuid";
    private static DeviceIdFactory instance;
    private final Context context;

    private DeviceIdFactory(Context context) {
        // Keeping the application context rather than the caller's keeps the static instance from
        // holding an activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized DeviceIdFactory getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceIdFactory(context);
        }
        return instance;
    }

    public String getDeviceUuid() {
        String uuid = Tools.getSharedPreferencesValues(context, KEY_DEVICE_UUID);
        // If the preferences are cleared, the read gives null, so a new UUID is made and the id
        // changes.
        if (Tools.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            Tools.setSharedPreferencesValues(context, KEY_DEVICE_UUID, uuid);
        }
        return uuid;
    }
}
