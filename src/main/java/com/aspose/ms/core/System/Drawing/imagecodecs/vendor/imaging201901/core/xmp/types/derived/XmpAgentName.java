package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.derived;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.basic.XmpText;

/**
 * Represents agent name - name of creator, for example, account of creator in site
 */
public final class XmpAgentName extends XmpText {
    /**
     * Initializes a new instance of the {@link XmpAgentName} class.
     *
     * @param value The string value.
     */
    public XmpAgentName(String value) {
        // Holds plain text. Any behavior beyond that comes from XmpText, and nothing here adds
        // validation.
        super(value);
    }
}
