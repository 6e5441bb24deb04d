package com.sellatec.com.tools.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

/**
 * 说明：设备标识，登录时作为 dev_uuid 上报
 */
public class GetPhoneNoticeCode {

    /**
     * @return a UUID made from the device's ANDROID_ID, the same on every call on this device
     */
    @SuppressLint("HardwareIds")
    public static String getPhoneCode(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            androidId = "";
        }
        return UUID.nameUUIDFromBytes(androidId.getBytes()).toString();
    }
}
