package com.aspose.slides.pa2137a2a.pbdb106a0.p6a2feef8;

import com.aspose.ms.System.Globalization.CultureInfo;

/**
 * The CultureInfo role under the name 002's callers use: each member hands on to CultureInfo.
 */
public final class i {
    private i() {
    }

    public static CultureInfo int__3() { return CultureInfo.getInvariantCulture(); }

    public static CultureInfo byte_() { return CultureInfo.getCurrentCulture(); }
}
