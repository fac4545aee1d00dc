/*
 * Supplies default colour profiles as stream sources: the CMYK profile is loaded from a bundled
 * "System.Drawing" resource on each call, while the RGB profile bytes come from Java's built-in
 * sRGB ICC profile.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.sources.StreamSource;
import com.aspose.ms.core.resources.ResourcesLoader;

import java.awt.color.ColorSpace;
import java.awt.color.ICC_Profile;

public class IccProfileHelper {
    private static final String CMYKProfilePath = "rswop.icm";
    private static final String RGBProfilePath = "sRGB_v4_ICC_preference_displayclass.icc";
    private static final byte[] defaultRgbProfile;
    static {
        // Read once at class load; each getDefaultRGBProfile call wraps this same array in a new
        // MemoryStream.
        java.awt.color.ICC_Profile sRgbProfile = ICC_Profile.getInstance(ColorSpace.CS_sRGB);
        defaultRgbProfile = sRgbProfile.getData();
    }

    public static StreamSource getDefaultCmykProfile() {
        return new StreamSource(getResource(CMYKProfilePath));

    }

    public static StreamSource getDefaultRGBProfile() {
        return new StreamSource(new MemoryStream(defaultRgbProfile));
    }

    private static Stream getResource(String resourceName) {
        return ResourcesLoader.loadResource("System.Drawing", resourceName);
    }
}
