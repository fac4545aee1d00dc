package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.derived;

import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.XmpTypeBase;

/**
 * Defined type. Defines rendition class id. May be combined with rendition params.
 */
public final class RenditionClass extends XmpTypeBase {
    /**
     * Default well known values for rendition class
     */
    public static final String[] DefinedValues = new String[]
            {
                    "default", "draft", "low-res", "proof", "screen", "thumbnail"
            };

    /**
     * Initializes a new instance of the {@link RenditionClass} class.
     */
    public RenditionClass() {
    }

    /**
     * Initializes a new instance of the {@link RenditionClass} class.
     *
     * @param token The rendition token.
     * @param value The rendition value.
     */
    public RenditionClass(String token, String value) {
        // Both values go through the setters, so the no-argument constructor and this one leave
        // fields set the same way.
        setToken(token);
        setValue(value);
    }

    private String token;

    /**
     * Gets the rendition token.
     *
     * @return The rendition token.
     */
    public final String getToken() {
        return token;
    }

    /**
     * Sets the rendition token.
     *
     * @param value The rendition token.
     */
    public final void setToken(String value) {
        token = value;
    }

    private String value;

    /**
     * Gets the rendition value.
     *
     * @return The rendition value.
     */
    public final String getValue() {
        return value;
    }

    /**
     * Sets the rendition value.
     *
     * @param value The rendition value.
     */
    public final void setValue(String value) {
        this.value = value;
    }

    /**
     * Gets a string containing the token and value
     *
     * @return Token:Value
     */
    @Override
    public String getXmpRepresentation() {
        // Written as "token:value;", for example "proof" and "pdf" give "proof:pdf;". A null part
        // is formatted in place with no check.
        return StringExtensions.format("{0}:{1};", new Object[]{getToken(), getValue()});
    }
}
