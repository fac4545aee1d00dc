/*
 * Represents a signed time interval as one long count of ticks, with 10,000 ticks per millisecond,
 * and offers component getters, fractional totals, range-checked arithmetic, comparisons and op_
 * methods that mirror operators. The constructors that take calendar fields and the parser both go
 * through computeTicks, which reports overflow either by exception or by a false return. Parsing
 * is handed to the nested Parser, which scans the text once, keeps the first error code and
 * converts the fields to ticks at the end. Out-values travel in one-element arrays, and CloneTo
 * copies ticks into instances the caller already holds.
 */
package com.aspose.ms.System;

import com.aspose.ms.System.Text.msStringBuilder;

import java.math.BigDecimal;
import java.math.BigInteger;

@SerializableAttribute
public class TimeSpan
    extends ValueType<TimeSpan>
    implements Comparable<TimeSpan>
{
	/**
	 * MaxValue and MinValue cover the whole long tick range, and Zero is copied into out-values
	 * before parsing, so a failed parse leaves a zero interval.
	 */
	public static TimeSpan MaxValue = new TimeSpan(Long.MAX_VALUE);
	public static TimeSpan MinValue = new TimeSpan(Long.MIN_VALUE);
	public static TimeSpan Zero = new TimeSpan(0);
    /**
     * Each unit is a multiple of the one below it: 10,000 ticks per millisecond makes one tick 100
     * ns, and a day is 24 * 3600 * 1000 * 10,000 = 864,000,000,000 ticks.
     */
    public static final long TicksPerDay = 864000000000L;
    public static final long TicksPerHour = 36000000000L;
    public static final long TicksPerMillisecond = 10000L;
    public static final long TicksPerMinute = 600000000L;
    public static final long TicksPerSecond = 10000000L;

	/**
	 * The only state; every getter, comparison and hash reads it, and add, subtract, negate and
	 * the factories return new instances instead of changing this one.
	 */
	private long ticks;

	/**
	 * Leaves ticks at 0; serves as a blank target for CloneTo.
	 */
	public TimeSpan() 
    {
	}

	public TimeSpan(long ticks) 
    {
		this.ticks = ticks;
	}

	/**
	 * computeTicks is called with throwException true, so out-of-range fields raise
	 * ArgumentOutOfRangeException; the one-element array carries the result back.
	 */
	public TimeSpan(int hours, int minutes, int seconds) 
    {
		long[] ticks = new long[] { this.ticks };

		computeTicks(0, hours, minutes, seconds, 0, true, ticks);

        this.ticks = ticks[0];
	}

	public TimeSpan(int days, int hours, int minutes, int seconds) 
    {
		long[] ticks = new long[] { this.ticks };

		computeTicks(days, hours, minutes, seconds, 0, true, ticks);

        this.ticks = ticks[0];
	}

	public TimeSpan(int days, int hours, int minutes, int seconds, int milliseconds) 
    {
		long[] ticks = new long[] { this.ticks };

		computeTicks(days, hours, minutes, seconds, milliseconds, true, ticks);

        this.ticks = ticks[0];
	}

	/**
	 * Converts the fields to ticks in ticks[0], returning false or throwing when adding the day
	 * ticks leaves the long range; ticks[0] is set to 0 first so a failed call leaves 0. Example:
	 * days 1, hours 2 gives 2 * 3600 * 1000 * 10,000 = 72,000,000,000, plus 864,000,000,000 =
	 * 936,000,000,000.
	 */
	static boolean computeTicks(int days, int hours, int minutes, int seconds, int milliseconds, boolean throwException, long[] ticks)
    {
		// The hour, minute and second sum is formed in long; the checks below cover
		// only adding the day ticks.
		long tmpTicks = (((long)hours * 3600 + (long)minutes * 60 + seconds) * 1000 + milliseconds) * TicksPerMillisecond;
		
        ticks[0] = 0L;

		boolean overflow = false;

		if (days > 0L)
        {
			long tmpDays = TicksPerDay * (long)days;

			// A day count near the int limit times TicksPerDay exceeds the long range, and
			// dividing the product back out shows that the multiplication wrapped.
			if (tmpDays / TicksPerDay != days)
				overflow = true;
			else if (tmpTicks < 0L) 
            {
				// Adding a positive day amount must not make the value smaller; if it does, the
				// sum wrapped.
				long left = tmpTicks;
				tmpTicks += tmpDays;
				overflow = left > tmpTicks;
			}
            else
            {
				// Both operands are non-negative here, so a negative sum can only come from
				// wrapping past Long.MAX_VALUE.
				tmpTicks += tmpDays;
				overflow = tmpTicks < 0L;
			}
		}
        else if (days < 0L)
        {
			long tmpDays = TicksPerDay * (long)days;

            if (tmpDays / TicksPerDay != days)
                overflow = true;
            else if (tmpTicks <= 0L)
            {
                // Both operands are zero or negative, so a positive sum means it wrapped past
                // Long.MIN_VALUE.
                tmpTicks += tmpDays;
                overflow = tmpTicks > 0L;
            }
            else
            {
                // Adding negative day ticks must not make the value larger; if it does, the sum
                // wrapped.
                long left = tmpTicks;
                tmpTicks += tmpDays;
                overflow = tmpTicks > left;
			}
		}

        if (overflow)
        {
            if (throwException)
                throw new ArgumentOutOfRangeException("The timespan is too big or too small.");

            return false;
        }

        ticks[0] = tmpTicks;

        return true;
	}

	/**
	 * Components use truncating / and %, so every component of a negative interval is zero or
	 * negative; -25 hours gives getDays -1 and getHours -1.
	 */
	public int getDays() 
    {
		return (int)(ticks / TicksPerDay);
	}

	public int getHours()
    {
		return (int)(ticks % TicksPerDay / TicksPerHour);
	}

	public int getMilliseconds() 
    {
		return (int)(ticks % TicksPerSecond / TicksPerMillisecond);
	}

	public int getMinutes() 
    {
		return (int)(ticks % TicksPerHour / TicksPerMinute);
	}

	public int getSeconds() 
    {
		return (int)(ticks % TicksPerMinute / TicksPerSecond);
	}

	public long getTicks() 
    {
		return ticks;
	}

	/**
	 * Totals divide in double and keep fractions: one hour of ticks gives about 0.0417 days.
	 */
	public double getTotalDays() 
    {
		return ticks / (double)TicksPerDay;
	}

	public double getTotalHours() 
    {
		return ticks / (double)TicksPerHour;
	}

	public double getTotalMilliseconds() 
    {
		return ticks / (double)TicksPerMillisecond;
	}

	public double getTotalMinutes() 
    {
		return ticks / (double)TicksPerMinute;
	}

	public double getTotalSeconds() 
    {
		return ticks / (double)TicksPerSecond;
	}

	/**
	 * The sum is formed in BigInteger so it can be compared with the long range before narrowing
	 * to long.
	 */
	public TimeSpan add(TimeSpan value) 
    {
        BigInteger rightVal = BigInteger.valueOf(value.getTicks());
        BigInteger leftVal = BigInteger.valueOf(ticks);
        BigInteger result = leftVal.add(rightVal);
		
        if (result.compareTo(BigInteger.valueOf(Long.MAX_VALUE)) > 0 || result.compareTo(BigInteger.valueOf(Long.MIN_VALUE)) < 0)
        {
			throw new OverflowException("Resulting timespan is too big.");
		}

		return new TimeSpan(result.longValue());
	}

	/**
	 * Orders by ticks alone and returns exactly -1, 0 or 1.
	 */
	public static int compare(TimeSpan left, TimeSpan right) 
    {
		if (left.ticks < right.ticks) 
        {
			return -1;
		}

		if (left.ticks > right.ticks) 
        {
			return 1;
		}

		return 0;
	}

	@Override
	public int compareTo(TimeSpan value) 
    {
		// A null argument sorts before every instance.
		if (value == null) 
        {
			return 1;
		}

		return compare(this.Clone(), value.Clone());
	}

    public boolean equals(TimeSpan value)
    {
        if (value == null)
        {
            return false;
        }

        if (value.ticks == this.ticks)
        {
            return true;
        }

        return false;
    }

	/**
	 * For MinValue the magnitude is 2^63, one above Long.MAX_VALUE, so that case reaches the
	 * exception; every other value returns its absolute ticks.
	 */
	public TimeSpan duration() 
    {
        BigInteger leftVal = BigInteger.valueOf(ticks),
                   result = leftVal.abs();

        if (result.compareTo(BigInteger.valueOf(Long.MAX_VALUE)) <= 0 && result.compareTo(BigInteger.valueOf(Long.MIN_VALUE)) >= 0)
        {
            return new TimeSpan(result.longValue());
        }
        else
        {
            throw new OverflowException("This TimeSpan value is MinValue so you cannot get the duration.");
        }
	}

	@Override
	public boolean equals(Object value) 
    {
        // instanceof also rejects null, giving false.
        if (!(value instanceof TimeSpan))
        {
            return false;
        }

		if (this.ticks == ((TimeSpan)value).ticks)
        {
			return true;
		}

		return false;
	}

	public static boolean equals(TimeSpan t1, TimeSpan t2) 
    {
		if (t1.ticks == t2.ticks)
        {
			return true;
		}

		return false;
	}

	/**
	 * Each from* factory passes its unit's tick count to fromScaled.
	 */
	public static TimeSpan fromDays(double value) 
    {
		return fromScaled(value, TicksPerDay);
	}

	public static TimeSpan fromHours(double value) 
    {
		return fromScaled(value, TicksPerHour);
	}

	public static TimeSpan fromMinutes(double value) 
    {
		return fromScaled(value, TicksPerMinute);
	}

	public static TimeSpan fromSeconds(double value) 
    {
		return fromScaled(value, TicksPerSecond);
	}

	public static TimeSpan fromMilliseconds(double value)
    {
		return fromScaled(value, TicksPerMillisecond);
	}

	/**
	 * Turns the value into whole milliseconds by multiplying by scale / TicksPerMillisecond and
	 * rounding half up, then multiplies by 10,000; fromSeconds(1.23456) gives 1234.56 ms, rounded
	 * to 1235, then 12,350,000 ticks. Sub-millisecond parts are dropped even in fromMilliseconds.
	 */
	private static TimeSpan fromScaled(double value, long scale)
    {
		if (DoubleExtensions.isNaN(value))
        {
			throw new ArgumentException("Value cannot be NaN.","value");
		}

		// This test compares the unscaled value with the tick limits; the scaled and rounded
		// result gets its own range check below.
		if (DoubleExtensions.isNegativeInfinity(value) || DoubleExtensions.isPositiveInfinity(value) ||
			(value < MinValue.getTicks())|| (value > MaxValue.getTicks()))
		{
			throw new OverflowException("Outside range [MinValue,MaxValue]");
		}

        BigDecimal dVal = BigDecimal.valueOf(value* (scale / TicksPerMillisecond)).setScale(0, BigDecimal.ROUND_HALF_UP),
                   result = dVal.multiply(BigDecimal.valueOf(TicksPerMillisecond));

        // The BigDecimal comparison runs before longValue narrows the result.
        if (result.compareTo(BigDecimal.valueOf(Long.MAX_VALUE)) <= 0 && result.compareTo(BigDecimal.valueOf(Long.MIN_VALUE)) >= 0)
        {
            return new TimeSpan(result.longValue());
        }
        else
        {
            throw new OverflowException("Resulting timespan is too big.");
        }

	}

	public static TimeSpan fromTicks(long value) 
    {
		return new TimeSpan(value);
	}

	@Override
	public int hashCode() 
    {
		// The hash depends on ticks alone, matching equals.
		return Int64Extensions.getHashCode(ticks);
	}

	public TimeSpan negate() 
    {
		// In long arithmetic, negating Long.MIN_VALUE wraps back to itself, so that value is
		// refused.
		if (ticks == MinValue.ticks) 
        {
			throw new OverflowException("This TimeSpan value is MinValue and cannot be negated.");
		}

		return new TimeSpan(- ticks);
	}

	public static TimeSpan parse(String s) 
    {
		if (s == null) 
        {
			throw new ArgumentNullException("s");
		}

		// Parser may put a new instance in tmp[0], so its ticks are copied back into result with
		// CloneTo.
		TimeSpan result = new TimeSpan();
		Parser p = new Parser(s);

		TimeSpan[] tmp = new TimeSpan[] { result };
		p.parseInto(false, tmp);
		tmp[0].CloneTo(result);

		return result;
	}

	/**
	 * result[0] must already hold an instance: null input and the parser's first step both write
	 * Zero into it in place, while a successful parse replaces the slot.
	 */
	public static boolean tryParse(String s, TimeSpan[] result) 
    {
		if (s == null) 
        {
			Zero.CloneTo(result[0]);
			return false;
		}

		Parser p = new Parser(s);
		return p.parseInto(true, result);
	}

	/**
	 * Like add, the difference is formed in BigInteger and range-checked before narrowing.
	 */
	public TimeSpan subtract(TimeSpan value) 
    {
        BigInteger leftVal = BigInteger.valueOf(ticks),
                   rightVal = BigInteger.valueOf(value.getTicks()),
                   result = leftVal.subtract(rightVal);

        if (result.compareTo(BigInteger.valueOf(Long.MIN_VALUE)) >= 0 && result.compareTo(BigInteger.valueOf(Long.MAX_VALUE)) <= 0)
        {
            return new TimeSpan(result.longValue());
        }
        else
        {
            throw new OverflowException("Resulting timespan is too big.");
        }
	}

	@Override
	public String toString() 
    {
		// Writes the sign once and then each component's magnitude, since all components are
		// negative for a negative interval; 1 day 2:03:04.5 prints 1.02:03:04.5000000. A nonzero
		// fraction always has seven digits, and a zero fraction is left out.
		msStringBuilder sb = new msStringBuilder(14);
		if (ticks < 0)
        {
			sb.append('-');
		}

		if (getDays() != 0) 
        {
			sb.append(Math.abs(getDays()));
			sb.append('.');
		}

		sb.append(Int32Extensions.toString(Math.abs(getHours()), "D2"));
		sb.append(':');
		sb.append(Int32Extensions.toString(Math.abs(getMinutes()), "D2"));
		sb.append(':');
		sb.append(Int32Extensions.toString(Math.abs(getSeconds()), "D2"));

		int subseconds = (int)Math.abs(ticks % TicksPerSecond);
		if (subseconds != 0) 
        {
			sb.append('.');
			sb.append(Int32Extensions.toString(subseconds, "D7"));
		}

		return sb.toString();
	}

	/**
	 * A null operand yields null instead of throwing.
	 */
	public static TimeSpan op_Addition(TimeSpan t1,TimeSpan t2) 
    {
		if ((t1 != null) && (t2 != null))
        {
			return t1.add(t2.Clone());
		}

		return null;
	}

	public static boolean op_Equality(TimeSpan t1, TimeSpan t2)
    {
		if (t1.ticks == t2.ticks)
        {
			return true;
        }

		return false;
	}

	/**
	 * A null on either side yields false, so op_LessThan and op_GreaterThanOrEqual can both be
	 * false for the same pair.
	 */
	public static boolean op_GreaterThan(TimeSpan t1, TimeSpan t2)
    {
		if ((t1 != null) && (t2 != null))
        {
			if (t1.ticks > t2.ticks)
            {
				return true;
            }
			else
				return false;
		}
		return false;
	}

	public static boolean op_GreaterThanOrEqual(TimeSpan t1, TimeSpan t2) 
    {
		if ((t1 != null) && (t2 != null)) 
        {
			if (t1.ticks >= t2.ticks) 
            {
				return true;
			} 
            else 
            {
				return false;
			}
		}

		return false;
	}

	public static boolean op_Inequality(TimeSpan t1, TimeSpan t2) 
    {
		if (t1.ticks != t2.ticks) 
        {
			return true;
		}

		return false;
	}

	public static boolean op_LessThan(TimeSpan t1, TimeSpan t2) 
    {
		if ((t1 != null) && (t2 != null)) 
        {
			if (t1.ticks < t2.ticks) 
            {
				return true;
			} 
            else
            {
				return false;
			}
		}

		return false;
	}

	public static boolean op_LessThanOrEqual(TimeSpan t1, TimeSpan t2) 
    {
		if ((t1 != null) && (t2 != null)) 
        {
			if (t1.ticks <= t2.ticks) 
            {
				return true;
			} 
            else 
            {
				return false;
			}
		}

		return false;
	}

	public static TimeSpan op_Subtraction(TimeSpan t1, TimeSpan t2)
    {
		if ((t1 != null) && (t2 != null))
        {
			return t1.subtract(t2.Clone());
		}

		return null;
	}

	public static TimeSpan op_UnaryNegation(TimeSpan t)
    {
		return t.negate();
	}

	public static TimeSpan op_UnaryPlus(TimeSpan t)
    {
		// Returns the same instance, not a copy.
		return t;
	}

	@Override
	public void CloneTo(TimeSpan v) 
    {
		// Overwrites only the target's ticks; parse and tryParse rely on it to fill instances the
		// caller holds.
		v.ticks = ticks;
	}

	@Override
	public TimeSpan Clone() 
    {
		TimeSpan v = new TimeSpan();
		CloneTo(v);
		return v;
	}

	@Override
	public Object clone() 
    {
		return Clone();
	}

	/**
	 * fromJava and toJava pass raw ticks through unchanged, so they round-trip exactly.
	 */
	public static TimeSpan fromJava(long value) 
    {
		return new TimeSpan(value);
	}

	public long toJava() 
    {
		return ticks;
	}

	/**
	 * Single-use scanner: position only moves forward, and error keeps the first failure, 1 for
	 * bad format and 2 for a number above Integer.MAX_VALUE.
	 */
	static final class Parser 
    {
		private int error;

		private int length;

		private int position = 0;

		private String text;

		public Parser(String s) 
        {
            text = s;
            length = text.length();
        }

		private boolean atEnd() 
        {
			if (position >= length) 
                return true;

			return false;
		}

		private void skipWhitespace()
        {
			while (!atEnd() && Char.isWhiteSpace(text, position)) 
            {
				position++;
			}
		}

		/**
		 * Accumulates in long and stops before advancing past the digit that exceeds
		 * Integer.MAX_VALUE; a required number with no digits sets error 1, and an optional one at
		 * the end returns 0.
		 */
		private int readNumber(boolean optional)
        {
			if (optional && atEnd()) 
            {
				return 0;
			}

			long num = 0;
			int count = 0;

			while (!atEnd() && Char.isDigit(text, position)) 
            {
				num = (10 * num) + (text.charAt(position) - '0');
				if (num > Integer.MAX_VALUE) 
                {
					setError(2);
					break;
				}

				position++;
				count++;
			}

			if (!optional && count == 0) 
            {
				setError(1);
			}

			return (int)num;
		}

		private boolean consumeDot() 
        {
			if (atEnd()) 
            {
				return false;
			}

			if (text.charAt(position) == '.') 
            {
				position++;
				return true;
			}

			return false;
		}

		/**
		 * At the end of the text nothing is consumed and no error is set, even when the colon is
		 * required.
		 */
		private void consumeColon(boolean optional) 
        {
			if (!atEnd()) 
            {
				if (text.charAt(position) == ':') 
                {
					position++;
				}
				else if (!optional) 
                {
					setError(1);
				}
			}
		}

		/**
		 * Later errors are ignored, so the first code found decides which exception is thrown.
		 */
		private void setError(int error) 
        {
			if (this.error != 0) 
            {
				return;
			}

			this.error = error;
		}

		public final boolean parseInto(boolean tryParse, TimeSpan[] result) 
        {
			// [-][d.]hh:mm:ss[.fffffff]
			TimeSpan.Zero.CloneTo(result[0]);
			skipWhitespace();
			boolean negative = false;
			if (!atEnd() && (text.charAt(position) == '-')) 
            {
				negative = true;
				position++;
			}

			// A lone number counts as days: "5" gives 5 days and 0 hours, while "10:30" gives 10
			// hours, 30 minutes and 0 seconds.
			int maybe_days = readNumber(false);
			int hours;
			if (consumeDot()) 
            {
				// if it was days then it must now be hours 
				hours = readNumber(true);
			}
            else if (!atEnd()) 
            {
				// if we're not at the end then we had a number so 
				// it must have been hours 
				hours = maybe_days;
				maybe_days = 0;
			}
            else 
            {
				hours = 0;
			}
			// hours always come with minutes
			consumeColon(false);

			int start = position;
			int minutes = readNumber(true);
			int seconds = 0;
			// seconds only follow when minutes were actually read
			if (start < position) 
            {
				consumeColon(true);
				seconds = readNumber(true);
			}

			long fraction = 0;
			if (consumeDot()) 
            {
				// Digits are weighted from 1,000,000 down to 1, so the fraction is already in
				// ticks: ".5" gives 5,000,000. At most seven digits are taken, and an eighth stays
				// and fails the end-of-text check.
				long order = 1000000;
				fraction = 0;
				int divisor = 0;
				while (order > 0 && !atEnd() && Char.isDigit(text, position)) 
                {
					fraction += (text.charAt(position) - '0') * order;
					position++;
					order /= 10;
					divisor = 1;
				}

				// A dot followed by no digits is a format error.
				if (divisor == 0) 
                {
					setError(1);
				}
			}

			skipWhitespace();
			if (!atEnd()) 
            {
				setError(1);
			}

			boolean firstResult = true;

			// Overflow and out-of-range fields are tested before format errors, so "25:00" throws
			// OverflowException; days are bounded only by computeTicks.
			if ((error == 2) || (hours > 23) || (minutes > 59) || (seconds > 59)) 
            {
				if (!tryParse) 
                {
					throw new OverflowException("Invalid time data.");
				}

				firstResult = false;
			}
            else if (error == 1) 
            {
				if (!tryParse) 
                {
					throw new FormatException("Invalid format for TimeSpan.Parse.");
				}

				firstResult = false;
			}

			if (!firstResult) 
            {
				return false;
			}

			long[] ticks = new long[] { 0L };
			// Uses the non-throwing mode, and the fraction is added afterwards.
			boolean overflow = !computeTicks(maybe_days, hours, minutes, seconds, 0, false, ticks);
            long tmpTicks = ticks[0];
	
			if (overflow) 
            {
				if (!tryParse) 
                {
					throw new OverflowException("Invalid time data.");
				}

				return false;
			}

            BigInteger bigFraction = BigInteger.valueOf(fraction),
                       bigTicks = BigInteger.valueOf(tmpTicks),
                       computedTicks;

            // The sign covers the whole value, so the fraction is subtracted after negating:
            // "-0:00:00.5" gives -5,000,000 ticks.
            if (negative) 
            {
                computedTicks = bigTicks.negate().subtract(bigFraction);
			}
            else 
            {
                computedTicks = bigTicks.add(bigFraction);
			}

            // Out of range, tryParse returns false and parse throws OverflowException.
            if (computedTicks.compareTo(BigInteger.valueOf(Long.MAX_VALUE)) <= 0 && computedTicks.compareTo(BigInteger.valueOf(Long.MIN_VALUE)) >= 0)
			{
                long longComputedTicks = computedTicks.longValue();

				result[0] = new TimeSpan(longComputedTicks);

				return true;
			}
            else 
            {
				if (tryParse) 
                {
					return false;
				}
				else 
                {
					throw new OverflowException();
				}
			}
		}
	}
}
