/*
 * Builds a UUID string from two hashes: six joined build fields make the high half, and the
 * fingerprint makes the low half.
 */
package com.utilities;

import android.os.Build;

import java.util.UUID;

public class DeviceUtil {

    /**
     * An id made from the device's build fields: the same on every call on one device.
     */
    public static String getUniqueDeviceId() {
        String build = Build.BOARD + Build.BRAND + Build.DEVICE + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT;
        return new UUID(build.hashCode(), Build.FINGERPRINT.hashCode()).toString();
    }
}
