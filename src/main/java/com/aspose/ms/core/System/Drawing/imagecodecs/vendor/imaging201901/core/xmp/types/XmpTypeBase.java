package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types;

/**
 * Base class for all types inside metadata
 */
public abstract class XmpTypeBase implements IXmpType
{
	/**
	 * Subclasses must return the text written into the XMP packet for their value.
	 */
	public abstract String getXmpRepresentation();
}
