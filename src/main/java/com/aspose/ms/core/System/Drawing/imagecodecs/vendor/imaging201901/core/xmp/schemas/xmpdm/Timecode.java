/*
 * Pairs a time value string with a time format, writes both as two XMP child elements each ending
 * in a newline, and compares instances by value. The constructor or setters store the two fields
 * without checks, so either may be null. getXmpRepresentation, equals and hashCode all read the
 * same two fields.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.schemas.xmpdm;

import com.aspose.ms.System.IEquatable;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Text.msStringBuilder;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.XmpTypeBase;
import com.aspose.ms.lang.Operators;

/**
 Time code.
*/
public final class Timecode extends XmpTypeBase implements IEquatable<Timecode>
{
	private TimeFormat privateFormat;
	/** Time format.*/

	public final TimeFormat getFormat()
	{
		return privateFormat;
	}

	public final void setFormat(TimeFormat value)
	{
		privateFormat = value;
	}

	private String privateTimeValue;
	/** Time value.*/

	public final String getTimeValue()
	{
		return privateTimeValue;
	}

	public final void setTimeValue(String value)
	{
		privateTimeValue = value;
	}

	/**
	 Initializes a new instance of the {@link Timecode} class.
	 @param timeFormat Time format.
	 @param timeValue Time value.
	*/
	public Timecode(TimeFormat timeFormat, String timeValue)
	{
		setFormat(timeFormat);
		setTimeValue(timeValue);
	}

	/**
	 Gets XMP representation to write in packet.
	 @return XMP string representation.
	*/
	@Override
	public String getXmpRepresentation()
	{
		msStringBuilder result = new msStringBuilder();
		// The format must be non-null here, since its toString supplies the element text, e.g.
		// "24Timecode" inside xmpDM:timeFormat.
		result.appendFormat("<{0}>{1}</{0}>{2}", new Object[]{XmpDynamicMediaKeywords.TimeFormat, getFormat().toString(), '\n'});
		result.appendFormat("<{0}>{1}</{0}>{2}", new Object[]{XmpDynamicMediaKeywords.TimeValueSpecific, getTimeValue(), '\n'});
		return result.toString();
	}

	public final boolean equals(Timecode other)
	{
		if (ObjectExtensions.referenceEquals(null, other))
		{
			return false;
		}

		if (ObjectExtensions.referenceEquals(this, other))
		{
			return true;
		}

		// Format equality goes through TimeFormat.equals, which compares the wrapped strings, so
		// formats from two separate getTimecode24 calls still match.
		return ObjectExtensions.equals(getFormat(), other.getFormat()) && StringExtensions.equals(getTimeValue(), other.getTimeValue());
	}

	@Override
	public boolean equals(Object obj)
	{
		if (ObjectExtensions.referenceEquals(null, obj))
		{
			return false;
		}

		if (ObjectExtensions.referenceEquals(this, obj))
		{
			return true;
		}

		// Operators.as yields null for a non-Timecode argument, which the typed overload turns
		// into false.
		return this.equals(Operators.as(obj, Timecode.class));
	}

	@Override
	public int hashCode()
	{
		// Null fields hash as 0, and the format hashes by its string, so this agrees with the
		// value-based equals.
		return ((getFormat() != null ? getFormat().hashCode() : 0) * 397) ^ (getTimeValue() != null ? getTimeValue().hashCode() : 0);
	}
}
