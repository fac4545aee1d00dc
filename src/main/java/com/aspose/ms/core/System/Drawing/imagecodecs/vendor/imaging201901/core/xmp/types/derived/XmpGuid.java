package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.derived;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Guid;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.XmpTypeBase;

/**
 * Represents value of GUID type
 */
public final class XmpGuid extends XmpTypeBase {
    /**
     * Initializes a new instance of the {@link XmpGuid} class.
     *
     * @param value The string representation of guid.
     * @throws ArgumentException
     * @throws ArgumentNullException
     */
    public XmpGuid(String value) {
        // A null value and an empty string are both reported as ArgumentNullException.
        if (StringExtensions.isNullOrEmpty(value)) {
            throw new ArgumentNullException("value");
        }

        // Accepts either "guid" or "prefix:guid". Three or more colon-separated parts are
        // rejected.
        String[] parts = StringExtensions.split(value, new char[]{':'});

        if (parts.length > 2) {
            throw new ArgumentException("Invalid guid form", "value");
        }

        // With a prefix, the GUID text is the part after the colon.
        String guidPart = (parts.length == 2) ? parts[1] : parts[0];


        try {
            Guid guid = new Guid(guidPart);
            setValue(guid.Clone());
        } catch (RuntimeException e) {
            // Any parse failure is rethrown as ArgumentException, and the original exception is
            // not kept.
            throw new ArgumentException("Invalid guid value", "value");
        }

        // The prefix is set only after the GUID parsed, so a failed parse never leaves a
        // half-built prefix.
        setPrefix((parts.length == 2) ? parts[0] : null);
    }

    /**
     * Initializes a new instance of the {@link XmpGuid} class.
     *
     * @param guid GUID value.
     */
    public XmpGuid(Guid guid) {
        // Goes through the string form, so the result has no prefix.
        this(guid.toString());
    }

    private String prefix;

    /**
     * Gets the namespace prefix for guid in XMP packet.
     *
     * @return The namespace prefix for guid in XMP packet.
     */
    public final String getPrefix() {
        return prefix;
    }

    /**
     * Sets the namespace prefix for guid in XMP packet.
     *
     * @param value The namespace prefix for guid in XMP packet.
     */
    public final void setPrefix(String value) {
        prefix = value;
    }

    private Guid value = new Guid();

    /**
     * Gets the guid value.
     *
     * @return The guid value.
     */
    public final Guid getValue() {
        return value.Clone();
    }

    /**
     * Sets the guid value.
     *
     * @param value The guid value.
     */
    public final void setValue(Guid value) {
        this.value = value.Clone();
    }

    /**
     * Gets XMP value.
     *
     * @return XMP value.
     */
    @Override
    public String getXmpRepresentation() {
        // Writes "prefix:guid" when a prefix is set, and the bare GUID string otherwise.
        return (getPrefix() == null) ? getValue().toString() : StringExtensions.format("{0}:{1}", new Object[]{getPrefix(), getValue().Clone()});
    }
}
