/*
 * Holds a single static flag, false by default, shared by every caller in the process and read or
 * written without synchronization.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.tests.helpers;

public class CacheReallocationHelper {

    private static boolean failReallocation;

    public static boolean getFailReallocation() {
        return failReallocation;
    }

    public static void setFailReallocation(boolean value) {
        failReallocation = value;
    }
}
