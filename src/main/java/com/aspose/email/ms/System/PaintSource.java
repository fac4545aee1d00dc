package com.aspose.email.ms.System;

import com.aspose.ms.System.DateTime;
import java.util.Date;

/**
 * A date and time value of the MAPI calendar code; holds the runtime's DateTime. Kind 1 is UTC,
 * 2 local.
 */
public class PaintSource
{
	private final DateTime value = new DateTime();

	public PaintSource()
	{
	}

	public PaintSource(long ticks, long kind)
	{
		this(new DateTime(ticks, (int) kind));
	}

	public PaintSource(DateTime value)
	{
		value.CloneTo(this.value);
	}

	public DateTime getDateTime()
	{
		return value;
	}

	public long getTicks()
	{
		return value.getTicks();
	}

	public PaintSource toUtc()
	{
		return new PaintSource(value.toUniversalTime());
	}

	public PaintSource toLocal()
	{
		return new PaintSource(value.toLocalTime());
	}

	public PaintSource addMinutes(double minutes)
	{
		return new PaintSource(value.addMinutes(minutes));
	}

	public Date toDate()
	{
		return DateTime.toJava(value);
	}

	public static PaintSource fromDate(Date date)
	{
		return new PaintSource(DateTime.fromJava(date));
	}

	/**
	 * Copies this value into the target.
	 */
	public void assignFrom(PaintSource target)
	{
		value.CloneTo(target.value);
	}
}
