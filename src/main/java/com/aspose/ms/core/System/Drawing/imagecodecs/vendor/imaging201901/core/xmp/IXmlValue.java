package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp;

/**
 * Defines that object can provide it's content as XML string.
 */
public interface IXmlValue {
    /**
     * Gets the XML representation of the current item in metadata.
     * The exact value of the item, or default representation of the object.
     *
     * @return The XML representation of the current item in metadata.
     */
    String getXmlValue();
}
