package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.schemas.xmpdm;

import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.Text.msStringBuilder;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.XmpTypeBase;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.derived.Rational;

/**
 Time data.
*/
public final class Time extends XmpTypeBase
{
	private Rational privateScale;
	/** Scale factor.*/

	public final Rational getScale()
	{
		return privateScale;
	}

	public final void setScale(Rational value)
	{
		privateScale = value;
	}

	private int privateValue;
	/** Time value.*/

	public final int getValue()
	{
		return privateValue;
	}

	public final void setValue(int value)
	{
		privateValue = value;
	}

	/**
	 Initializes a new instance of the {@link Time} class.
	 @param scale Scale factor.
	 @param value Time value.
	*/
	public Time(Rational scale, int value)
	{
		// No null check is made here; a null scale fails later, in getXmpRepresentation.
		setScale(scale);
		setValue(value);
	}

	/**
	 Gets XMP representation to write in packet.
	 @return XMP string representation.
	*/
	@Override
	public String getXmpRepresentation()
	{
		msStringBuilder result = new msStringBuilder();
		// Scale
		result.appendFormat("<{0}>{1}</{0}>{2}", new Object[]{XmpDynamicMediaKeywords.TimeScale, getScale().getXmpRepresentation(), '\n'});

		// Value
		result.appendFormat("<{0}>{1}</{0}>{2}", new Object[]{XmpDynamicMediaKeywords.TimeValue, Int32Extensions.toString(getValue()), '\n'});
		return result.toString();
	}
}
