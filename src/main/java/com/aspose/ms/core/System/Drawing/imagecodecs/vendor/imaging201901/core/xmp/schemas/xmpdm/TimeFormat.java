package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.schemas.xmpdm;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.IEquatable;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.lang.Operators;

/**
 Time formats.
*/
public final class TimeFormat implements IEquatable<TimeFormat>
{
	/** Time format as 24 frames per second.*/
	static final String Timecode24Value = "24Timecode";
	/** Time format as 25 frames per second (European television).*/
	static final String Timecode25Value = "25Timecode";
	/** Time format as 29.97 (30 / 1.001) drop-frame timecode, used in North America.*/
	static final String Timecode2997DropValue = "2997DropTimecode";
	/** Time format as 29.97 (30 / 1.001) non-drop timecode, used in North America.*/
	static final String Timecode2997NonDropValue = "2997NonDropTimecode";
	/** Time format as 30 frames per second.*/
	static final String Timecode30Value = "30Timecode";
	/** Time format as 50 frames per second.*/
	static final String Timecode50Value = "50Timecode";
	/** Time format as 59.94 (60/1.001) drop-frame, used in North America.*/
	static final String Timecode5994DropValue = "5994DropTimecode";
	/** Time format as 59.94 (60/1.001) non-drop, used in North America.*/
	static final String Timecode5994NonDropValue = "5994NonDropTimecode";
	/** Time format as 60 frames per second.*/
	static final String Timecode60Value = "60Timecode";
	/** Time format as 23.976 (24 / 1.001) frames per second.*/
	static final String Timecode23976Value = "23976Timecode";

	/**
	 * Equality and hashing rely only on this string.
	 */
	private final String format;

	/** Initializes a new instance of the <see cref="TimeFormat"/> class.*/
	private TimeFormat(String format)
	{
		// Guards against null and empty text, so format is never null after construction.
		if (StringExtensions.isNullOrEmpty(format))
		{
			throw new ArgumentNullException("format");
		}

		this.format = format;
	}

	/**
	 * Two instances are equal when their format strings match, even though every factory call
	 * creates a new object.
	 */
	public final boolean equals(TimeFormat other)
	{
		if (ObjectExtensions.referenceEquals(null, other))
		{
			return false;
		}

		if (ObjectExtensions.referenceEquals(this, other))
		{
			return true;
		}

		return StringExtensions.equals(this.format, other.format);
	}

	@Override
	public int hashCode()
	{
		// The null branch cannot be reached after construction, but the hash stays consistent with
		// equals.
		return (this.format != null ? this.format.hashCode() : 0);
	}

	@Override
	public boolean equals(Object obj)
	{
		// A non-TimeFormat argument becomes null, so the typed equals returns false for it.
		return this.equals(Operators.as(obj, TimeFormat.class));
	}

	@Override
	public String toString()
	{
		return this.format;
	}

	/**
	 Time format as 24 frames per second.
	 @return Time format.
	*/
	public static TimeFormat getTimecode24()
	{
		// Each call returns a new instance; compare results with equals, not ==.
		return new TimeFormat(Timecode24Value);
	}

	/**
	 Time format as 25 frames per second (European television).
	 @return Time format.
	*/
	public static TimeFormat getTimecode25()
	{
		return new TimeFormat(Timecode25Value);
	}

	/**
	 Time format as 29.97 (30 / 1.001) drop-frame timecode, used in North America.
	 @return Time format.
	*/
	public static TimeFormat getDropTimecode2997()
	{
		return new TimeFormat(Timecode2997DropValue);
	}

	/**
	 Time format as 29.97 (30 / 1.001) non-drop timecode, used in North America.
	 @return Time format.
	*/
	public static TimeFormat getNonDropTimecode2997()
	{
		return new TimeFormat(Timecode2997NonDropValue);
	}

	/**
	 Time format as 30 frames per second.
	 @return Time format.
	*/
	public static TimeFormat getTimecode30()
	{
		return new TimeFormat(Timecode30Value);
	}

	/**
	 Time format as 50 frames per second.
	 @return Time format.
	*/
	public static TimeFormat getTimecode50()
	{
		return new TimeFormat(Timecode50Value);
	}

	/**
	 Time format as 59.94 (60/1.001) drop-frame, used in North America.
	 @return Time format.
	*/
	public static TimeFormat getDropTimecode5994()
	{
		return new TimeFormat(Timecode5994DropValue);
	}

	/**
	 Time format as 59.94 (60/1.001) non-drop, used in North America.
	 @return Time format.
	*/
	public static TimeFormat getNonDropTimecode5994()
	{
		return new TimeFormat(Timecode5994NonDropValue);
	}

	/**
	 Time format as 60 frames per second.
	 @return Time format.
	*/
	public static TimeFormat getTimecode60()
	{
		return new TimeFormat(Timecode60Value);
	}

	/**
	 Time format as 23.976 (24 / 1.001) frames per second.
	 @return Time format.
	*/
	public static TimeFormat getTimecode23976()
	{
		return new TimeFormat(Timecode23976Value);
	}
}
