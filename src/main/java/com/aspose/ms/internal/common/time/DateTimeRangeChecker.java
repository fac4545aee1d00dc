package com.aspose.ms.internal.common.time;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.DateTime;

/**
 * Range checks of calendar arithmetic.
 */
public final class DateTimeRangeChecker
{
	private DateTimeRangeChecker()
	{
	}

	/** Throws ArgumentException when the ticks of a sum fall outside the calendar's supported range. */
	public static void checkAddResult(long ticks, DateTime minValue, DateTime maxValue)
	{
		if (ticks < minValue.getTicks() || ticks > maxValue.getTicks())
			throw new ArgumentException("The result is out of the supported range for this calendar. The result should be between "
					+ minValue + " (Gregorian date) and " + maxValue + " (Gregorian date), inclusive.");
	}
}
