package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.basic;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.SingleExtensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.XmpTypeBase;

/**
 * Basic type for XmpReal metadata fields
 * 
 * 
 */
public final class XmpReal extends XmpTypeBase
{
	/**
	 * Initalizes a new instance of the XmpReal class
	 * 
	 * 
	 */
	public XmpReal(float value)
	{
		// Values are kept as 32-bit floats, so precision beyond that is lost.
		setValue(value);
	}

	/**
	 * Initalizes a new instance of the XmpReal class
	 * 
	 * 
	 * 
	 * @param value Value
	 */
	public XmpReal(String value)
	{
		if (StringExtensions.isNullOrEmpty(value))
		{
			throw new ArgumentNullException("value");
		}
		// Parsing text may round it to the nearest float, so getXmpRepresentation may not give
		// back the same digits.
		float tmpParsedValue = SingleExtensions.parse(value);
		setValue(tmpParsedValue);
	}

	/**
	 * Gets real value
	 * 
	 */
	private float privateValue;
	public final float getValue()
	{
		return privateValue;
	}
	/**
	 * Sets real value
	 * 
	 */
	public final void setValue(float value)
	{
		privateValue = value;
	}

	/**
	 * Gets XMP representation
	 * 
	 */
	@Override
	public String getXmpRepresentation()
	{
		// The output text depends on SingleExtensions formatting.
		return SingleExtensions.toString(getValue());
	}
}
