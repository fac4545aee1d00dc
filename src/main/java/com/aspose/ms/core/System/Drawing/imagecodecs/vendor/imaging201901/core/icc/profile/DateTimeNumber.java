/*
 * Holds the six date and time fields of an ICC header as a mutable value struct.
 * IccProfile.readBasic fills it from six consecutive 16-bit reads. Value semantics come from
 * CloneTo and equals, which copy or compare all six fields.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.profile;

import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.Text.msStringBuilder;
import com.aspose.ms.lang.Struct;

public class DateTimeNumber extends Struct<DateTimeNumber>
{
	public int Year;
	public int Month;
	public int Day;
	public int Hours;
	public int Minutes;
	public int Seconds;

	@Override
	public String toString()
	{
		msStringBuilder sb = new msStringBuilder();
		sb.appendFormat("[Year={0};", Year);
		sb.appendFormat(" Month={0};", Month);
		sb.appendFormat(" Day={0};", Day);
		sb.appendFormat(" Hours={0};", Hours);
		sb.appendFormat(" Minutes={0}", Minutes);
		sb.appendFormat(" Seconds={0}]", Seconds);
		return sb.toString();
	}

	@Override
	public void CloneTo(DateTimeNumber that)
	{
		that = that == null ? new DateTimeNumber() : that;
		that.Year = this.Year;
		that.Month = this.Month;
		that.Day = this.Day;
		that.Hours = this.Hours;
		that.Minutes = this.Minutes;
		that.Seconds = this.Seconds;
	}

	public DateTimeNumber Clone()
	{
		DateTimeNumber struct = new DateTimeNumber();
		this.CloneTo(struct);
		return struct;
	}

	@Override
	public Object clone()
	{
		return Clone();
	}

	private boolean EqualsByValue(DateTimeNumber that)
	{
		// Plain == on all six ints with no normalisation, so values are equal only when every
		// component matches exactly.
		return 
			that.Year == this.Year &&
			that.Month == this.Month &&
			that.Day == this.Day &&
			that.Hours == this.Hours &&
			that.Minutes == this.Minutes &&
			that.Seconds == this.Seconds;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (ObjectExtensions.referenceEquals(null, obj)) return false;
		if (ObjectExtensions.referenceEquals(this, obj)) return true;
		if (!(obj instanceof DateTimeNumber)) return false;
		return EqualsByValue((DateTimeNumber)obj);
	}

	/**
	 * obj1 must be non-null because the call is made on it; a null obj2 yields false.
	 */
	public static boolean equals(DateTimeNumber obj1, DateTimeNumber obj2)
	{
		return obj1.equals(obj2);
	}

	// constructors
	public DateTimeNumber()
	{
		this.Year = 0;
		this.Month = 0;
		this.Day = 0;
		this.Hours = 0;
		this.Minutes = 0;
		this.Seconds = 0;
	}

}
