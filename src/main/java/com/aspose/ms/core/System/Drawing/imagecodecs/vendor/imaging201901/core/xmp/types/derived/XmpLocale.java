package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.derived;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.basic.XmpText;

/**
 * Represents localization string
 */
public final class XmpLocale extends XmpText {
    /**
     * Initializes a new instance of the {@link XmpLocale} class.
     *
     * @param value The string value.
     */
    public XmpLocale(String value) {
        // Holds plain text with no locale validation of its own.
        super(value);
    }
}
