/*
 * Provides the base for calendar types: subclasses supply era, month and year rules, and this
 * class derives the rest from them. Time-of-day fields are read straight from a DateTime's ticks.
 * Every add method funnels into addScaled, which rounds, range-checks and rebuilds a DateTime.
 * Week numbering and leap-month lookup use only the subclass's day-of-year, day-of-week and leap
 * answers. The read-only flag is set only on a clone made by readOnly(), and setTwoDigitYearMax
 * checks it before writing.
 */
package com.aspose.ms.System.Globalization;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.DateTime;
import com.aspose.ms.System.ICloneable;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.SerializableAttribute;
import com.aspose.ms.internal.common.time.DateTimeRangeChecker;

@SerializableAttribute
public abstract class msCalendar implements ICloneable, Cloneable {
    public static int CurrentEra = 0;
    /**
     * Starts at -1 until setTwoDigitYearMax assigns it; toFourDigitYear reads it through the
     * getter, so a subclass overriding getTwoDigitYearMax changes the expansion too.
     */
    int twoDigitYearMax = -1;
    /**
     * Set to true only inside readOnly(), and reset to false by clone(), so a copy of a read-only
     * calendar is always writable.
     */
    private boolean readOnly;

    protected msCalendar() {
    }

    public int getAlgorithmType() {
        return 0;
    }

    public abstract int[] getEras();

    public boolean getIsReadOnly() {
        return this.readOnly;
    }

    public DateTime getMaxSupportedDateTime() {
        return DateTime.MaxValue.Clone();
    }

    public DateTime getMinSupportedDateTime() {
        return DateTime.MinValue.Clone();
    }

    public int getTwoDigitYearMax() {
        return this.twoDigitYearMax;
    }

    public void setTwoDigitYearMax(int value) {
        ensureNotReadOnly();
        this.twoDigitYearMax = value;
    }

    public abstract int get_current_era_internal();

    public DateTime addDays(DateTime time, int days) {
        return addScaled(time, days, 86400000);
    }

    public DateTime addHours(DateTime time, int hours) {
        return addScaled(time, hours, 3600000);
    }

    /**
     * Fractional milliseconds are accepted; addScaled rounds half away from zero, so 1.5 adds 2 ms
     * and -1.5 subtracts 2 ms.
     */
    public DateTime addMilliseconds(DateTime time, double milliseconds) {
        return addScaled(time, milliseconds, 1);
    }

    public DateTime addMinutes(DateTime time, int minutes) {
        return addScaled(time, minutes, 60000);
    }

    public abstract DateTime addMonths(DateTime time, int months);

    public DateTime addSeconds(DateTime time, int seconds) {
        return addScaled(time, seconds, 1000);
    }

    public DateTime addWeeks(DateTime time, int weeks) {
        return addDays(time, weeks * 7);
    }

    public abstract DateTime addYears(DateTime time, int years);

    public abstract int getDayOfMonth(DateTime time);

    public abstract int getDayOfWeek(DateTime time);

    public abstract int getDayOfYear(DateTime time);

    public int getDaysInMonth(int year, int month) {
        return getDaysInMonth(year, month, 0);
    }

    public abstract int getDaysInMonth(int year, int month, int era);

    public int getDaysInYear(int year) {
        return getDaysInYear(year, 0);
    }

    public abstract int getDaysInYear(int year, int era);

    public abstract int getEra(DateTime time);

    public int getHour(DateTime time) {
        // Whole hours since the tick origin, reduced modulo 24 to the hour of the day; getMinute
        // and getSecond use the same pattern with modulo 60.
        return (int) ((time.getTicks() / DateTime.TicksPerHour) % 24);
    }

    public int getLeapMonth(int year) {
        return getLeapMonth(year, 0);
    }

    /**
     * Returns 0 both for a non-leap year and for a leap year where no month reports leap;
     * otherwise it returns the first month number from 1 up to getMonthsInYear for which
     * isLeapMonth is true.
     */
    public int getLeapMonth(int year, int era) {
        if (!isLeapYear(year, era)) {
            return 0;
        }
        int months = getMonthsInYear(year, era);
        for (int i = 1; i <= months; i++) {
            if (isLeapMonth(year, i, era)) {
                return i;
            }
        }
        return 0;
    }

    public double getMilliseconds(DateTime time) {
        // Integer division of ticks happens before the modulo, so the double result is always a
        // whole number from 0 to 999.
        return (time.getTicks() / DateTime.TicksPerMillisecond) % 1000;
    }

    public int getMinute(DateTime time) {
        return (int) ((time.getTicks() / DateTime.TicksPerMinute) % 60);
    }

    public abstract int getMonth(DateTime time);

    public int getMonthsInYear(int year) {
        return getMonthsInYear(year, 0);
    }

    public abstract int getMonthsInYear(int year, int era);

    public int getSecond(DateTime time) {
        return (int) ((time.getTicks() / DateTime.TicksPerSecond) % 60);
    }

    public int getWeekOfYear(DateTime time, int rule, int firstDayOfWeek) {
        if (firstDayOfWeek < 0 || firstDayOfWeek > 6) {
            throw new ArgumentOutOfRangeException("firstDayOfWeek");
        }
        // Rule 0 counts the week holding day one as week 1, rule 1 requires a full 7-day first
        // week, and rule 2 requires at least 4 days in it.
        switch (rule) {
            case 0:
                return weekOfYearFirstDay(time, firstDayOfWeek);
            case 1:
                return weekOfYearByRule(time, rule, firstDayOfWeek, 7);
            case 2:
                return weekOfYearByRule(time, rule, firstDayOfWeek, 4);
            default:
                throw new ArgumentOutOfRangeException("rule");
        }
    }

    public abstract int getYear(DateTime time);

    public boolean isLeapDay(int year, int month, int day) {
        return isLeapDay(year, month, day, 0);
    }

    public abstract boolean isLeapDay(int year, int month, int day, int era);

    public boolean isLeapMonth(int year, int month) {
        return isLeapMonth(year, month, 0);
    }

    public abstract boolean isLeapMonth(int year, int month, int era);

    public boolean isLeapYear(int year) {
        return isLeapYear(year, 0);
    }

    public abstract boolean isLeapYear(int year, int era);

    @Override
    public Object clone() {
        // Whatever state deepClone copies, the readOnly flag is cleared afterwards.
        msCalendar other = (msCalendar) deepClone();
        other.readOnly = false;
        return other;
    }

    public static msCalendar readOnly(msCalendar calendar) {
        if (calendar == null) {
            throw new ArgumentNullException("calendar");
        }
        // An already read-only calendar is returned as is; otherwise a writable clone is flipped,
        // leaving the caller's instance mutable.
        if (calendar.getIsReadOnly()) {
            return calendar;
        }
        msCalendar clone = (msCalendar) calendar.clone();
        clone.readOnly = true;
        return clone;
    }

    public DateTime toDateTime(int year, int month, int day, int hour, int minute, int second, int millisecond) {
        return toDateTime(year, month, day, hour, minute, second, millisecond, 0);
    }

    public abstract DateTime toDateTime(int year, int month, int day, int hour, int minute, int second, int millisecond, int era);

    public int toFourDigitYear(int year) {
        if (year < 0) {
            throw new ArgumentOutOfRangeException("year");
        }
        if (year < 100) {
            // With twoDigitYearMax 2029: 2029/100 is 20 and 2029%100 is 29, so year 30 gives
            // (20-1)*100+30 = 1930, while year 29 gives 2029.
            return ((getTwoDigitYearMax() / 100) - (year > getTwoDigitYearMax() % 100 ? 1 : 0)) * 100 + year;
        }
        return year;
    }

    static long timeToTicks(int hour, int minute, int second, int millisecond) {
        if (hour < 0 || hour >= 24 || minute < 0 || minute >= 60 || second < 0 || second >= 60) {
            throw new ArgumentOutOfRangeException(null);
        }
        if (millisecond < 0 || millisecond >= 1000) {
            throw new ArgumentOutOfRangeException("millisecond");
        }
        long totalSeconds = hour * 3600L + minute * 60L + second;
        if (totalSeconds > 922337203685L || totalSeconds < -922337203685L) {
            throw new ArgumentOutOfRangeException("Overflow_TimeSpanTooLong");
        }
        // For 1:00:00.500 this is 3600 seconds times TicksPerSecond plus 500 times
        // TicksPerMillisecond.
        return (totalSeconds * DateTime.TicksPerSecond) + (((long) millisecond) * DateTime.TicksPerMillisecond);
    }

    // Adds value * factor milliseconds (rounded) to the given time.
    private DateTime addScaled(DateTime time, double value, int factor) {
        // Adding plus or minus 0.5 before the cast, which truncates toward zero, rounds half away
        // from zero.
        long ticks = (long) ((value * factor) + (value < 0.0d ? -0.5d : 0.5d));
        if (ticks <= -315537897600000L || ticks >= 315537897600000L) {
            throw new ArgumentOutOfRangeException("value");
        }
        long newTicks = time.getTicks() + (DateTime.TicksPerMillisecond * ticks);
        // The sum is checked against this calendar's supported range, which subclasses can narrow
        // by overriding the min and max getters.
        DateTimeRangeChecker.checkAddResult(newTicks, getMinSupportedDateTime(), getMaxSupportedDateTime());
        return new DateTime(newTicks);
    }

    final int weekOfYearFirstDay(DateTime time, int firstDayOfWeek) {
        // doy is zero-based. For Jan 5 with Jan 1 on day 3: dow is 0, wofd is 0-4+14 = 10, and
        // with firstDayOfWeek 0, (10%7+4)/7+1 = 2. Jan 4 gives (17%7+3)/7+1 = 1.
        int doy = getDayOfYear(time) - 1;
        int dow = getDayOfWeek(time);
        int wofd = (dow - (doy % 7)) + 14;
        return ((((wofd - firstDayOfWeek) % 7) + doy) / 7) + 1;
    }

    final void ensureNotReadOnly() {
        if (this.readOnly) {
            throw new InvalidOperationException("InvalidOperation_ReadOnly");
        }
    }

    // Week number where the first week must contain at least minDaysInFirstWeek days;
    // days before that week belong to the last week of the previous year.
    private int weekOfYearByRule(DateTime time, int rule, int firstDayOfWeek, int minDaysInFirstWeek) {
        DateTime dt = time;
        while (true) {
            int doy = getDayOfYear(dt) - 1;
            // The +14 keeps the left side non-negative before the modulo; offset is the number of
            // days from day one to the first firstDayOfWeek.
            int offset = (firstDayOfWeek - (getDayOfWeek(dt) - (doy % 7)) + 14) % 7;
            // A leading partial week long enough to satisfy minDaysInFirstWeek becomes week 1, so
            // counting starts 7 days earlier.
            if (offset != 0 && offset >= minDaysInFirstWeek) {
                offset -= 7;
            }
            int day = doy - offset;
            if (day >= 0) {
                return (day / 7) + 1;
            }
            // A negative day means the date falls before week 1. The loop moves to the last day of
            // the previous year and numbers it there: for day one on dow 6, firstDayOfWeek 1 and a
            // minimum of 4, offset is 2 and day is -2.
            dt = dt.addDays(-(doy + 1));
        }
    }
}
