package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.derived;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.basic.XmpText;

/**
 * Represents mime type string. Reflects formats 'type' and 'type/subtype'
 */
public final class XmpMIMEType extends XmpText {
    /**
     * Initializes a new instance of the {@link XmpMIMEType} class.
     *
     * @param value The string value.
     */
    public XmpMIMEType(String value) {
        // Holds plain text. Nothing here checks the 'type' or 'type/subtype' form.
        super(value);
    }
}
