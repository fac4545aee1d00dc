package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.complex.resourceref;

/**
 * Resource ref constants
 */
final class ResourceRefConstants {
    /**
     * The prefix
     */
    public static final String Prefix = "stRef";
}
