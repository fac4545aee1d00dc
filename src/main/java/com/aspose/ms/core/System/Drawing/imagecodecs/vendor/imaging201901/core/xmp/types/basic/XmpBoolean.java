package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.basic;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.BooleanExtensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.XmpTypeBase;

/**
 * Basic true/false value type
 * 
 * 
 */
public final class XmpBoolean extends XmpTypeBase
{
	/**
	 * Initalizes a new instance of the XmpBoolean class
	 * 
	 * 
	 */
	public XmpBoolean(boolean value)
	{
		setValue(value);
	}

	/**
	 * Initalizes a new instance of the XmpBoolean class
	 * 
	 * 
	 */
	public XmpBoolean()
	{
		 // A default instance holds false.
		 this(false); 
	}

	/**
	 * Initalizes a new instance of the XmpBoolean class
	 * 
	 * 
	 * 
	 * @param value Value string. Should be True or False
	 */
	public XmpBoolean(String value)
	{
		// Both null and empty input raise ArgumentNullException rather than a parse error.
		if (StringExtensions.isNullOrEmpty(value))
		{
			throw new ArgumentNullException("value");
		}
		// Any text the parser rejects throws from here, so no instance is built.
		boolean tmpParsedValue = BooleanExtensions.parse(value);
		setValue(tmpParsedValue);
	}

	/**
	 * Gets value
	 * 
	 */
	private boolean privateValue;
	public final boolean getValue()
	{
		return privateValue;
	}
	/**
	 * Sets value
	 * 
	 */
	public final void setValue(boolean value)
	{
		privateValue = value;
	}

	/**
	 * Returns XMP representation
	 * 
	 */
	@Override
	public String getXmpRepresentation()
	{
		// Output comes from BooleanExtensions, so its casing follows that helper rather than the
		// input text.
		return BooleanExtensions.toString(getValue());
	}
}
