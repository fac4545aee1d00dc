package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.derived;

import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.XmpTypeBase;

/**
 * Represents XMPCHOISE defined types
 */
public class XmpChoise<T>
        extends XmpTypeBase {
    /**
     * Gets source collection
     */
    private List<T> items = new List<T>();

    /**
     * Gets or sets a value indicating whether other values can be used
     */
    private boolean open;

    /**
     * Gets a value indicating whether other values can be used
     *
     * @return The open.
     */
    public final boolean isOpen() {
        // Whether values outside the listed items are allowed. Nothing in this class enforces it.
        return open;
    }

    /**
     * Sets a value indicating whether other values can be used
     *
     * @param value The open.
     */
    public final void setOpen(boolean value) {
        open = value;
    }

    /**
     * Gets XMP representation of type
     *
     * @return XMP type string
     * @throws NotImplementedException
     */
    @Override
    public String getXmpRepresentation() {
        // Serializing this type always throws, so it cannot be written to a packet.
        throw new NotImplementedException();
    }
}
