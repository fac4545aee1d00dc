/*
 * Static numeric helpers over double, float, the integer types and Decimal: absolute value, min
 * and max (signed and unsigned), floor, ceiling, rounding, truncation and sign, plus thin wrappers
 * over java.lang.Math and msMath. The rounding methods build on one another. Ceiling is derived
 * from floor, and rounding to a digit count goes through Decimal in roundInternal. The mode
 * overloads send mode 0 to the half-to-even routines and mode 1 to the half-away-from-zero ones.
 * The class keeps no state beyond its two constants.
 */
package com.aspose.slides.chars.console;
import com.aspose.ms.System.SingleExtensions;
import com.aspose.ms.System.DoubleExtensions;
import com.aspose.ms.System.Decimal;
import com.aspose.ms.System.OverflowException;
import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.StringHelper;
import com.aspose.ms.System.ArithmeticException;
import com.aspose.ms.System.BitConverter;
import com.aspose.ms.System.Enum;
import com.aspose.ms.System.Int64Extensions;
import com.aspose.ms.System.MidpointRounding;

public final class MathHelper
{
	public static final double E = 2.718281828459045;
	public static final double PI = 3.141592653589793;

	public static Decimal absDecimal(Decimal value)
	{
		if (Decimal.lessThan(value, Decimal.fromInt(0)))
		{
			return Decimal.negate(value);
		}
		return value;
	}

	/**
	 * Negative zero is not below zero, so it comes back as -0.0. NaN also fails the test and is
	 * returned unchanged.
	 */
	public static double absDouble(double value)
	{
		if (value < 0)
		{
			return -value;
		}
		return value;
	}

	public static float absFloat(float value)
	{
		if (value < 0)
		{
			return -value;
		}
		return value;
	}

	public static int absInt(int value)
	{
		// Integer.MIN_VALUE has no positive counterpart, because negating -2147483648 wraps back
		// to itself. So it throws here rather than returning a negative result.
		if (value == Integer.MIN_VALUE)
		{
			throw new OverflowException("Value is too small.");
		}
		if (value < 0)
		{
			return -value;
		}
		return value;
	}

	public static long absLong(long value)
	{
		if (value == Long.MIN_VALUE)
		{
			throw new OverflowException("Value is too small.");
		}
		if (value < 0)
		{
			return -value;
		}
		return value;
	}

	public static byte absByte(byte value)
	{
		// -128 is the one byte whose negation does not fit in a byte; the cast below would give
		// -128 again.
		if (value == -128)
		{
			throw new OverflowException("Value is too small.");
		}
		if (value < 0)
		{
			return (byte)(-value);
		}
		return value;
	}

	public static short absShort(short value)
	{
		if (value == -32768)
		{
			throw new OverflowException("Value is too small.");
		}
		if (value < 0)
		{
			return (short)(-value);
		}
		return value;
	}

	/**
	 * If flooring changed the value, the ceiling is one above the floor. For example, 2.3 floors
	 * to 2 and becomes 3, while -2.3 floors to -3 and becomes -2.
	 */
	public static Decimal ceilingDecimal(Decimal value)
	{
		Decimal result = floorDecimal(value);
		if (Decimal.notEqual(result, value))
		{
			result = Decimal.increment(result);
		}
		return result;
	}

	public static double ceilingDouble(double value)
	{
		double result = floorDouble(value);
		if (result != value)
		{
			return (result + 1);
		}
		return result;
	}

	public static double floorDouble(double value)
	{
		return Math.floor(value);
	}

	/**
	 * Both operands are widened before multiplying, so the product cannot wrap: 65536 * 65536
	 * gives 4294967296, where int arithmetic would give 0.
	 */
	public static long multiplyToLong(int a, int b)
	{
		return ((long)a) * ((long)b);
	}

	/**
	 * Stores the remainder in result[0] and returns the quotient, both truncated toward zero by
	 * Java. For example, a = -7 and b = 2 give result[0] = -1 and return -3. result needs at least
	 * one element, and b = 0 throws ArithmeticException.
	 */
	public static int divRemInt(int a, int b, int[] result)
	{
		result[0] = a % b;
		return a / b;
	}

	public static long divRemLong(long a, long b, long[] result)
	{
		result[0] = a % b;
		return a / b;
	}

	/**
	 * A zero divisor gives NaN. Otherwise the result is x minus y times the rounded quotient.
	 * Math.rint sends halves to the even neighbour, so 5 and 2 give 5 - 2*2 = 1.
	 */
	public static double ieeeRemainder(double x, double y)
	{
		if (y == 0.0f)
		{
			return Double.NaN;
		}
		double remainder = x - (y * Math.rint(x / y));
		if (remainder != 0.0f)
		{
			return remainder;
		}
		// When the rounded quotient leaves exactly zero, the sign of x chooses the zero. Positive
		// x gives +0, and every other x falls through to the negative zero below.
		if (x > 0.0f)
		{
			return 0.0f;
		}
		// negative zero
		return BitConverter.longBitsToDouble(-9223372036854775808L);
	}

	/**
	 * Uses the change-of-base rule log(d) / log(newBase), so d = 8 with newBase = 2 gives 3. Base
	 * 1 would divide by log(1) = 0, so it returns NaN first. The zero test also turns -0.0 into
	 * +0, which arises for d = 1 with a base below 1.
	 */
	public static double logBase(double d, double newBase)
	{
		if (newBase == 1)
		{
			return Double.NaN;
		}
		double result = log(d) / log(newBase);
		if (result == 0.0)
		{
			return 0;
		}
		return result;
	}

	/**
	 * Compares the bytes as unsigned 0..255 but returns the original signed byte, so -1 (255)
	 * against 1 returns -1. Ties return val2.
	 */
	public static byte maxUnsignedByte(byte val1, byte val2)
	{
		int unsigned1 = val1 & 255;
		int unsigned2 = val2 & 255;
		if (unsigned1 > unsigned2)
		{
			return val1;
		}
		return val2;
	}

	public static Decimal maxDecimal(Decimal val1, Decimal val2)
	{
		if (Decimal.greaterThan(val1, val2))
		{
			return val1;
		}
		return val2;
	}

	/**
	 * A NaN in either argument makes the result NaN; otherwise ties return val2.
	 */
	public static double maxDouble(double val1, double val2)
	{
		if ((DoubleExtensions.isNaN(val1)) || (DoubleExtensions.isNaN(val2)))
		{
			return Double.NaN;
		}
		if (val1 > val2)
		{
			return val1;
		}
		return val2;
	}

	public static float maxFloat(float val1, float val2)
	{
		if ((SingleExtensions.isNaN(val1)) || (SingleExtensions.isNaN(val2)))
		{
			return Float.NaN;
		}
		if (val1 > val2)
		{
			return val1;
		}
		return val2;
	}

	public static int maxInt(int val1, int val2)
	{
		if (val1 > val2)
		{
			return val1;
		}
		return val2;
	}

	public static long maxLong(long val1, long val2)
	{
		if (val1 > val2)
		{
			return val1;
		}
		return val2;
	}

	public static byte maxByte(byte val1, byte val2)
	{
		if (val1 > val2)
		{
			return val1;
		}
		return val2;
	}

	public static short maxShort(short val1, short val2)
	{
		if (val1 > val2)
		{
			return val1;
		}
		return val2;
	}

	/**
	 * Keeps only the low 32 bits of each argument, compares them as unsigned, and returns the
	 * masked winner, so -1L becomes 4294967295.
	 */
	public static long maxUnsignedInt(long val1, long val2)
	{
		long unsigned1 = val1 & 4294967295L;
		long unsigned2 = val2 & 4294967295L;
		if (unsigned1 > unsigned2)
		{
			return (val1 & 4294967295L);
		}
		return (val2 & 4294967295L);
	}

	public static long maxLongByCompare(long val1, long val2)
	{
		if (Int64Extensions.compare(val1, val2) > 0)
		{
			return val1;
		}
		return val2;
	}

	/**
	 * Same scheme on the low 16 bits: 65536 masks to 0, while 65535 stays 65535.
	 */
	public static int maxUnsignedShort(int val1, int val2)
	{
		int unsigned1 = val1 & 65535;
		int unsigned2 = val2 & 65535;
		if (unsigned1 > unsigned2)
		{
			return (val1 & 65535);
		}
		return (val2 & 65535);
	}

	public static byte minUnsignedByte(byte val1, byte val2)
	{
		int unsigned1 = val1 & 255;
		int unsigned2 = val2 & 255;
		if (unsigned1 < unsigned2)
		{
			return val1;
		}
		return val2;
	}

	public static Decimal minDecimal(Decimal val1, Decimal val2)
	{
		if (Decimal.lessThan(val1, val2))
		{
			return val1;
		}
		return val2;
	}

	/** Same as {@link #maxDouble}, under the name the crop rectangles call. */
	public static double max(double val1, double val2)
	{
		return maxDouble(val1, val2);
	}

	/** Same as {@link #minDouble}, under the name the crop rectangles call. */
	public static double min(double val1, double val2)
	{
		return minDouble(val1, val2);
	}

	public static double minDouble(double val1, double val2)
	{
		if ((DoubleExtensions.isNaN(val1)) || (DoubleExtensions.isNaN(val2)))
		{
			return Double.NaN;
		}
		if (val1 < val2)
		{
			return val1;
		}
		return val2;
	}

	public static float minFloat(float val1, float val2)
	{
		if ((SingleExtensions.isNaN(val1)) || (SingleExtensions.isNaN(val2)))
		{
			return Float.NaN;
		}
		if (val1 < val2)
		{
			return val1;
		}
		return val2;
	}

	public static int minInt(int val1, int val2)
	{
		if (val1 < val2)
		{
			return val1;
		}
		return val2;
	}

	public static long minLong(long val1, long val2)
	{
		if (val1 < val2)
		{
			return val1;
		}
		return val2;
	}

	public static byte minByte(byte val1, byte val2)
	{
		if (val1 < val2)
		{
			return val1;
		}
		return val2;
	}

	public static short minShort(short val1, short val2)
	{
		if (val1 < val2)
		{
			return val1;
		}
		return val2;
	}

	public static long minUnsignedInt(long val1, long val2)
	{
		long unsigned1 = val1 & 4294967295L;
		long unsigned2 = val2 & 4294967295L;
		if (unsigned1 < unsigned2)
		{
			return (val1 & 4294967295L);
		}
		return (val2 & 4294967295L);
	}

	public static long minLongByCompare(long val1, long val2)
	{
		if (Int64Extensions.compare(val1, val2) < 0)
		{
			return val1;
		}
		return val2;
	}

	public static int minUnsignedShort(int val1, int val2)
	{
		int unsigned1 = val1 & 65535;
		int unsigned2 = val2 & 65535;
		if (unsigned1 < unsigned2)
		{
			return (val1 & 65535);
		}
		return (val2 & 65535);
	}

	/**
	 * Floors the value, then looks at the fraction. Below 0.5 keeps the floor, above 0.5 steps up,
	 * and exactly 0.5 steps up only for an odd floor. Example: 3.5 floors to 3, 3/2 - floor(3/2) =
	 * 0.5, doubled is 1, so the result is 4. 2.5 gives 0 there and stays 2. -2.5 floors to -3 and
	 * becomes -2.
	 */
	public static Decimal roundToEvenDecimal(Decimal value)
	{
		Decimal result = Decimal.floor(value);
		Decimal fraction = Decimal.subtract(value, result);
		if (Decimal.equal(fraction, new Decimal("0.5")))
		{
			// on a tie, step up only when the floored value is odd
			if (Decimal.notEqual(Decimal.multiply(new Decimal("2.0"), Decimal.subtract(Decimal.divide(result, new Decimal("2.0")), Decimal.floor(Decimal.divide(result, new Decimal("2.0"))))), new Decimal("0.0")))
			{
				result = Decimal.increment(result);
			}
		}
		else if (Decimal.greaterThan(fraction, new Decimal("0.5")))
		{
			result = Decimal.increment(result);
		}
		return result;
	}

	public static Decimal roundDecimalDigits(Decimal value, int digits)
	{
		return Decimal.round(value, digits);
	}

	// mode: 0 rounds half to even, 1 rounds half away from zero
	public static Decimal roundDecimalMode(Decimal value, short mode)
	{
		// Any other mode throws ArgumentException, whose text names the value through Enum.getName
		// on MidpointRounding.
		if ((mode != 0) && (mode != 1))
		{
			throw new ArgumentException(StringHelper.concat(new String[]{"The value '", Enum.getName(MidpointRounding.class, mode), "' is not valid for this usage of the type MidpointRounding."}), "mode");
		}
		return ((mode != 0) ? roundAwayFromZeroDecimal(value) : roundToEvenDecimal(value));
	}

	/**
	 * The fraction is measured from the floor, so the tie test depends on the sign. For a
	 * non-negative floor, exactly 0.5 steps up (2.5 gives 3). For a negative floor the fraction
	 * must exceed 0.5: -2.5 floors to -3 and stays there, while -2.4 (fraction 0.6) rises to -2.
	 */
	static Decimal roundAwayFromZeroDecimal(Decimal value)
	{
		Decimal result = Decimal.floor(value);
		Decimal fraction = Decimal.subtract(value, result);
		if (Decimal.greaterThanOrEqual(result, Decimal.fromInt(0)))
		{
			if (Decimal.greaterThanOrEqual(fraction, new Decimal("0.5")))
			{
				result = Decimal.increment(result);
			}
		}
		else if (Decimal.lessThan(result, Decimal.fromInt(0)))
		{
			if (Decimal.greaterThan(fraction, new Decimal("0.5")))
			{
				result = Decimal.increment(result);
			}
		}
		return result;
	}

	public static Decimal roundDecimalDigitsMode(Decimal value, int digits, short mode)
	{
		return Decimal.roundWithMode(value, digits, mode);
	}

	/**
	 * Zero returns at once, keeping its sign. Otherwise the nearer of floor and ceiling wins, and
	 * on an exact tie the even one: 2.5 gives 2, 3.5 gives 4, and -3.5 gives -4 since -4 % 2 is
	 * zero. A whole number has floor equal to ceiling and comes back unchanged.
	 */
	public static double roundToEvenDouble(double value)
	{
		if (value == 0.0f)
		{
			return value;
		}
		double floor = floorDouble(value);
		double ceiling = ceilingDouble(value);
		if (absDouble(ceiling - value) == absDouble(floor - value))
		{
			double result = floor;
			if (absDouble(result % 2.0) == 1.0)
			{
				result = ceiling;
			}
			return result;
		}
		if (absDouble(ceiling - value) > absDouble(floor - value))
		{
			return floor;
		}
		return ceiling;
	}

	/**
	 * digits must lie in 0..15. With zero digits the double is rounded half to even directly; any
	 * other count goes through roundInternal with mode 0.
	 */
	public static double roundDouble(double value, int digits)
	{
		if ((digits < 0) || (digits > 15))
		{
			throw new ArgumentOutOfRangeException("Value is too small or too big.");
		}
		if (digits == 0)
		{
			return roundToEvenDouble(value);
		}
		return roundInternal(value, digits, (short) 0);
	}

	// mode: 0 rounds half to even, 1 rounds half away from zero
	public static double roundDoubleMode(double value, short mode)
	{
		if ((mode != 0) && (mode != 1))
		{
			throw new ArgumentException(StringHelper.concat(new String[]{"The value '", Enum.getName(MidpointRounding.class, mode), "' is not valid for this usage of the type MidpointRounding."}), "mode");
		}
		if (mode == 0)
		{
			return roundToEvenDouble(value);
		}
		// Rounds half away from zero by shifting 0.5 outward and cutting back toward zero. So 2.5
		// becomes floor(3.0) = 3, 2.4 becomes floor(2.9) = 2, and -2.5 becomes ceiling(-3.0) = -3.
		if (value > 0.0f)
		{
			return floorDouble(0.5 + value);
		}
		return ceilingDouble(value - 0.5);
	}

	public static double roundDoubleDigitsMode(double value, int digits, short mode)
	{
		if ((mode != 0) && (mode != 1))
		{
			throw new ArgumentException(StringHelper.concat(new String[]{"The value '", Enum.getName(MidpointRounding.class, mode), "' is not valid for this usage of the type MidpointRounding."}), "mode");
		}
		if (digits == 0)
		{
			return roundDoubleMode(value, mode);
		}
		return roundInternal(value, digits, mode);
	}

	/**
	 * Rounds the value's Decimal form rather than the binary double, then converts the rounded
	 * Decimal back to double.
	 */
	private static double roundInternal(double value, int digits, short mode)
	{
		Decimal decimal = Decimal.fromDouble(value);
		decimal = Decimal.roundWithMode(decimal, digits, mode);
		return Decimal.toDouble(decimal);
	}

	/**
	 * Drops the fraction toward zero. Positive values take the floor and negative values the
	 * ceiling, so -2.7 gives -2. Zero and NaN pass straight through.
	 */
	public static double truncateDouble(double value)
	{
		if (value > 0.0f)
		{
			return floorDouble(value);
		}
		if (value < 0.0f)
		{
			return ceilingDouble(value);
		}
		return value;
	}

	public static Decimal truncateDecimal(Decimal value)
	{
		return Decimal.truncate(value);
	}

	public static Decimal floorDecimal(Decimal value)
	{
		return Decimal.floor(value);
	}

	public static int signDecimal(Decimal value)
	{
		if (Decimal.greaterThan(value, Decimal.fromInt(0)))
		{
			return 1;
		}
		if (Decimal.equal(value, Decimal.fromInt(0)))
		{
			return 0;
		}
		return -1;
	}

	/**
	 * NaN has no sign and throws ArithmeticException; -0.0 equals 0.0 and yields 0.
	 */
	public static int signDouble(double value)
	{
		if (DoubleExtensions.isNaN(value))
		{
			throw new ArithmeticException("NAN");
		}
		if (value > 0.0f)
		{
			return 1;
		}
		if (value == 0.0f)
		{
			return 0;
		}
		return -1;
	}

	public static int signFloat(float value)
	{
		if (SingleExtensions.isNaN(value))
		{
			throw new ArithmeticException("NAN");
		}
		if (value > 0.0F)
		{
			return 1;
		}
		if (value == 0.0F)
		{
			return 0;
		}
		return -1;
	}

	public static int signInt(int value)
	{
		if (value > 0)
		{
			return 1;
		}
		if (value == 0)
		{
			return 0;
		}
		return -1;
	}

	public static int signLong(long value)
	{
		if (value > 0L)
		{
			return 1;
		}
		if (value == 0L)
		{
			return 0;
		}
		return -1;
	}

	public static int signByte(byte value)
	{
		if (value > 0)
		{
			return 1;
		}
		if (value == 0)
		{
			return 0;
		}
		return -1;
	}

	public static int signShort(short value)
	{
		if (value > 0)
		{
			return 1;
		}
		if (value == 0)
		{
			return 0;
		}
		return -1;
	}

	public static double sin(double value)
	{
		return Math.sin(value);
	}

	public static double cos(double value)
	{
		return Math.cos(value);
	}

	public static double tan(double value)
	{
		return Math.tan(value);
	}

	public static double sinh(double value)
	{
		return com.aspose.ms.System.msMath.sinh(value);
	}

	public static double cosh(double value)
	{
		return com.aspose.ms.System.msMath.cosh(value);
	}

	public static double tanh(double value)
	{
		return com.aspose.ms.System.msMath.tanh(value);
	}

	public static double acos(double value)
	{
		return Math.acos(value);
	}

	public static double asin(double value)
	{
		return Math.asin(value);
	}

	public static double atan(double value)
	{
		return Math.atan(value);
	}

	/**
	 * Math.atan2 reads its first argument as the y coordinate, and x is passed in that position.
	 */
	public static double atan2(double x, double y)
	{
		return Math.atan2(x, y);
	}

	public static double exp(double value)
	{
		return Math.exp(value);
	}

	public static double log(double value)
	{
		return Math.log(value);
	}

	public static double log10(double value)
	{
		return com.aspose.ms.System.msMath.log10(value);
	}

	public static double powerDouble(double x, double y)
	{
		// Returning NaN here comes before Math.pow, which on its own gives 1 for any x when y is
		// 0.
		if (DoubleExtensions.isNaN(x))
		{
			return Double.NaN;
		}
		return Math.pow(x, y);
	}
	public static double sqrt(double value)
	{
		return Math.sqrt(value);
	}
}
