/*
 * A lunisolar calendar with a single era that covers lunar years 1901 to 2100, from 19 Feb 1901 up
 * to the end of 28 Jan 2101. The base class asks for the year limits, the date range and the month
 * table of each year through the package-private overrides. Validation happens before a year's
 * table row is read.
 */
package com.aspose.ms.System.Globalization;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.DateTime;
import com.aspose.ms.System.SerializableAttribute;
import com.aspose.ms.lang.globalization.data.ChineseLunisolarData;

@SerializableAttribute
public class ChineseLunisolarCalendar extends EastAsianLunisolarCalendar {
    public static int ChineseEra = 1;
    private static DateTime minSupportedDateTime = new DateTime(1901, 2, 19);
    private static DateTime maxSupportedDateTime;
    private static final int[][] monthData;

    static {
        // The upper bound is built from ticks, 9999 past 23:59:59.999, because this constructor
        // stops at milliseconds.
        DateTime temp = new DateTime(2101, 1, 28, 23, 59, 59, 999);
        maxSupportedDateTime = new DateTime(temp.getTicks() + 9999);

        // Row 0 holds lunar year 1901, and getMonthData reads it by that offset.
        monthData = ChineseLunisolarData.getYearData();

    }

    @Override
    public int getEra(DateTime value) {
        // The date is range-checked first, so even an out-of-range date cannot return the single
        // era 1.
        super.checkTicksRange(value.getTicks());
        return 1;
    }

    @Override
    public int[] getEras() {
        int[] eras = new int[1];
        int[] target = eras;
        {
            target[0] = 1;
        }
        return eras;
    }

    /// <summary>
    /// Gets the latest date which is supported by this ChineseLunisolarCalendar
    /// .
    /// </summary>
    @Override
    public DateTime getMaxSupportedDateTime() {
        return maxSupportedDateTime;
    }

    @Override
    public DateTime getMinSupportedDateTime() {
        return minSupportedDateTime;
    }

    @Override
    public int get_current_era_internal() {
        return 1;
    }

    /**
     * The copy takes only the two-digit year maximum from this calendar, and the new instance
     * supplies its other settings.
     */
    @Override
    public Object deepClone() {
        ChineseLunisolarCalendar calendar;
        ChineseLunisolarCalendar target = calendar = new ChineseLunisolarCalendar();
        {
            target.setTwoDigitYearMax(getTwoDigitYearMax());
        }
        return calendar;
    }

    @Override
    final int getMinCalendarYear() {
        return 1901;
    }

    @Override
    final DateTime getMinSupportedDateTimeInternal() {
        return minSupportedDateTime;
    }

    @Override
    final int getMaxCalendarYear() {
        return 2100;
    }

    @Override
    final DateTime getMaxSupportedDateTimeInternal() {
        return maxSupportedDateTime;
    }

    @Override
    final int validateYear(int year, int era) {
        // Era 0 is accepted as well as 1.
        if (era != 0 && era != 1) {
            throw new ArgumentOutOfRangeException("era");
        }

        // Both limits are inclusive: 1901 and 2100 pass, while 1900 and 2101 throw.
        if (year < getMinCalendarYear() || year > getMaxCalendarYear()) {
            throw new ArgumentOutOfRangeException("year");
        }

        return year;
    }

    @Override
    final int adjustYearForDate(int year, DateTime time) {
        return year;
    }

    @Override
    final int getMonthData(int lyear, int index) {
        if (lyear < getMinCalendarYear() || lyear > getMaxCalendarYear()) {
            throw new ArgumentOutOfRangeException("year");
        }

        // For example, lyear 2024 reads row 123; the index goes straight into the row, so a bad
        // index throws ArrayIndexOutOfBoundsException.
        return monthData[lyear - 1901][index];
    }
}
