package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.basic;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Int64Extensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.XmpTypeBase;

/**
 * Basic type for XmpInteger metadata fields
 * 
 * 
 */
public final class XmpInteger extends XmpTypeBase
{
	/**
	 * Initalizes a new instance of the XmpInteger class
	 * 
	 * 
	 */
	public XmpInteger(long value)
	{
		// Holds a 64-bit value, so int input widens without loss.
		setValue(value);
	}

	/**
	 * Initalizes a new instance of the XmpInteger class
	 * 
	 * 
	 */
	public XmpInteger(int value)
	{
		 this((long)value); 
	}

	/**
	 * Initalizes a new instance of the XmpInteger class
	 * 
	 * 
	 * 
	 * @param value Value
	 */
	public XmpInteger(String value)
	{
		if (StringExtensions.isNullOrEmpty(value))
		{
			throw new ArgumentNullException("value");
		}
		// Text outside the long range or not numeric throws from the parser.
		long tmpParsedValue = Int64Extensions.parse(value);
		setValue(tmpParsedValue);
	}

	/**
	 * Gets value
	 * 
	 */
	private long privateValue;
	public final long getValue()
	{
		return privateValue;
	}
	/**
	 * Sets value
	 * 
	 */
	public final void setValue(long value)
	{
		privateValue = value;
	}

	/**
	 * XMP representation of an integer value
	 * 
	 */
	@Override
	public String getXmpRepresentation()
	{
		// Written without grouping by Int64Extensions.
		return Int64Extensions.toString(getValue());
	}
}
