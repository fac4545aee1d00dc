package com.aspose.ms.core;

/**
 * Facts about the operating system the code runs on, read once from the "os.name" property.
 */
public final class SystemUtils {
    private SystemUtils() {
    }

    private static final String OS_NAME = System.getProperty("os.name", "");

    public static final boolean IS_OS_WINDOWS_7 = OS_NAME.equals("Windows 7");

    public static final boolean IS_OS_WINDOWS_2016 = OS_NAME.equals("Windows Server 2016");
}
