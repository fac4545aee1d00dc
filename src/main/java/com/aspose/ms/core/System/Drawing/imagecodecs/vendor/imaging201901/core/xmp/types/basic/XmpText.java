package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.basic;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.XmpTypeBase;

/**
 * Basic type for XmpText metadata fields
 * 
 * 
 */
public class XmpText extends XmpTypeBase
{
	/**
	 * Initalizes a new instance of the XmpText class
	 * 
	 * 
	 */
	public XmpText(String value)
	{
		// Null is accepted here, unlike the other basic types.
		setValue(value);
	}

	/**
	 * Gets string value
	 * 
	 */
	private String privateValue;
	public final String getValue()
	{
		return privateValue;
	}
	/**
	 * Sets string value
	 * 
	 */
	public final void setValue(String value)
	{
		privateValue = value;
	}

	@Override
	public String getXmpRepresentation()
	{
		// The text is returned as is, with no XML escaping, and may be null.
		return getValue();
	}
}
