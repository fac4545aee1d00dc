package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.complex.version;

/**
 * Version constants
 */
final class VersionConstants {
    /**
     * The prefix
     */
    public static final String Prefix = "stVer";
}
