/*
 * Holds a per-instance maximum decoding time for JPEG 2000 loading, seeded from a package-wide
 * static default that starts at Integer.MAX_VALUE.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.imageloadoptions;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.LoadOptions;

public class Jpeg2000LoadOptions extends LoadOptions {
    /**
     * Read from the static default once, when the instance is created, so a later change to the
     * default does not affect instances that already exist.
     */
    private int maximumDecodingTime = Jpeg2000LoadOptions.getDefaultMaximumDecodingTime();

    public final int getMaximumDecodingTime() {
        return this.maximumDecodingTime;
    }

    public final void setMaximumDecodingTime(int value) {
        this.maximumDecodingTime = value;
    }


    private static int defaultMaximumDecodingTime = Integer.MAX_VALUE;
    static int getDefaultMaximumDecodingTime() {
        return defaultMaximumDecodingTime;
    }
    static void setDefaultMaximumDecodingTime(int value) {
        defaultMaximumDecodingTime = value;
    }
}
