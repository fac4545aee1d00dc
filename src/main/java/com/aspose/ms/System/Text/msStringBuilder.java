/*
 * Wraps a java.lang.StringBuilder to behave like .NET's StringBuilder: most appends skip null,
 * booleans and reals print in .NET form, and lines end in CR LF. Indexes are checked before the
 * inner builder is touched, so a bad index raises ArgumentOutOfRangeException rather than a Java
 * exception. Append, insert and replace return this for chaining, and the aliases at the end only
 * forward to these members.
 */
package com.aspose.ms.System.Text;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.StringExtensions;

/**
 * System.Text.StringBuilder: a mutable string. Indexes and lengths are checked as in .NET and throw
 * ArgumentOutOfRangeException.
 */
public final class msStringBuilder
{
	private final StringBuilder sb;

	public msStringBuilder()
	{
		sb = new StringBuilder(16);
	}

	public msStringBuilder(int capacity)
	{
		// Zero is allowed; only a negative capacity is rejected.
		if (capacity < 0)
			throw new ArgumentOutOfRangeException("capacity", "Capacity must be positive.");
		sb = new StringBuilder(capacity);
	}

	public msStringBuilder(String value)
	{
		sb = new StringBuilder(value == null ? "" : value);
	}

	// ---- append ----

	public msStringBuilder append(String value)
	{
		if (value != null)
			sb.append(value);
		return this;
	}

	public msStringBuilder append(Object value)
	{
		if (value != null)
			sb.append(value.toString());
		return this;
	}

	public msStringBuilder append(char value)
	{
		sb.append(value);
		return this;
	}

	public msStringBuilder append(boolean value)
	{
		// Writes .NET's capitalised "True" and "False", not Java's lowercase form.
		sb.append(value ? "True" : "False");
		return this;
	}

	public msStringBuilder append(int value)
	{
		sb.append(value);
		return this;
	}

	public msStringBuilder append(long value)
	{
		sb.append(value);
		return this;
	}

	/** Appends the shortest round-trip form, as .NET writes a float ("1", "0.5", "1E+20"). */
	public msStringBuilder append(float value)
	{
		// Float.toString keeps the float's own shortest digits, so 0.1f writes "0.1"; the widened
		// double is used only for the NaN, infinity and zero checks.
		sb.append(formatReal(Float.toString(value), value));
		return this;
	}

	/** Appends the shortest round-trip form, as .NET writes a double ("1", "0.5", "1E+20"). */
	public msStringBuilder append(double value)
	{
		sb.append(formatReal(Double.toString(value), value));
		return this;
	}

	private static String formatReal(String javaForm, double value)
	{
		if (Double.isNaN(value))
			return "NaN";
		if (Double.isInfinite(value))
			return value > 0 ? "Infinity" : "-Infinity";
		// 1 / -0.0 is negative infinity, which tells -0 apart from 0.
		if (value == 0)
			return (1 / value < 0) ? "-0" : "0";
		// Starts from Java's shortest form: 1.0E20 strips to unscaled 1 with scale -20, so
		// exponent = 1 + 20 - 1 = 20; 0.5 gives unscaled 5 with scale 1, so exponent = -1.
		java.math.BigDecimal d = new java.math.BigDecimal(javaForm).stripTrailingZeros();
		String digits = d.unscaledValue().abs().toString();
		int exponent = digits.length() - d.scale() - 1;
		String sign = d.signum() < 0 ? "-" : "";
		// Uses scientific form for exponents of 15 and up or below -4, with at least two exponent
		// digits: 1E20 gives "1E+20" and 0.00001 gives "1E-05", while 0.0001 stays "0.0001".
		if (exponent >= 15 || exponent < -4)
		{
			String mantissa = digits.length() > 1 ? digits.charAt(0) + "." + digits.substring(1) : digits;
			String e = Integer.toString(Math.abs(exponent));
			return sign + mantissa + "E" + (exponent < 0 ? "-" : "+") + (e.length() < 2 ? "0" + e : e);
		}
		return sign + d.abs().toPlainString();
	}

	public msStringBuilder append(char[] value)
	{
		if (value != null)
			sb.append(value);
		return this;
	}

	/** Appends {@code charCount} chars of {@code value} from {@code startIndex}. */
	public msStringBuilder append(char[] value, int startIndex, int charCount)
	{
		if (value == null)
		{
			// A null array is accepted only as an empty slice at index 0.
			if (startIndex == 0 && charCount == 0)
				return this;
			throw new ArgumentNullException("value");
		}
		// Written as startIndex > length - charCount so that a large startIndex + charCount cannot
		// overflow past the check.
		if (startIndex < 0 || charCount < 0 || startIndex > value.length - charCount)
			throw new ArgumentOutOfRangeException("startIndex", "Index was out of range.");
		sb.append(value, startIndex, charCount);
		return this;
	}

	/** Composite formatting ({0}, {1:x}, ...) as String.Format. */
	public msStringBuilder appendFormat(String format, Object... args)
	{
		sb.append(StringExtensions.format(format, args));
		return this;
	}

	/** Appends the value and a line terminator ("\r\n", as .NET's Environment.NewLine on Windows). */
	public msStringBuilder appendLine(String value)
	{
		// append skips null, so appendLine(null) writes just the terminator.
		append(value);
		sb.append("\r\n");
		return this;
	}

	public msStringBuilder appendLine()
	{
		sb.append("\r\n");
		return this;
	}

	// ---- length and chars ----

	public int getLength()
	{
		return sb.length();
	}

	public int length()
	{
		return sb.length();
	}

	/** Truncates, or pads with '\0'. */
	public void setLength(int value)
	{
		if (value < 0)
			throw new ArgumentOutOfRangeException("value", "Length cannot be less than zero.");
		sb.setLength(value);
	}

	public char get_Char(int index)
	{
		checkIndex(index);
		return sb.charAt(index);
	}

	public void setChar(int index, char value)
	{
		checkIndex(index);
		sb.setCharAt(index, value);
	}

	/** Same as get_Char, setChar, append(char) and append(String), under the names some of 001's callers use. */
	public char charAt(int index)
	{
		return get_Char(index);
	}

	public void setCharAt(int index, char value)
	{
		setChar(index, value);
	}

	public msStringBuilder appendChar(char value)
	{
		return append(value);
	}

	public msStringBuilder appendString(String value)
	{
		return append(value);
	}

	public msStringBuilder insert(int index, String value)
	{
		// The index may equal the length, which appends at the end; this check runs before the
		// null test, so a bad index throws even when the value is null.
		if (index < 0 || index > sb.length())
			throw new ArgumentOutOfRangeException("index");
		if (value != null)
			sb.insert(index, value);
		return this;
	}

	/** Replaces every occurrence of {@code oldValue} with {@code newValue}. */
	public msStringBuilder replace(String oldValue, String newValue)
	{
		// Rebuilds the whole content through String.replace; a null newValue deletes each
		// occurrence.
		String s = sb.toString().replace(oldValue, newValue == null ? "" : newValue);
		sb.setLength(0);
		sb.append(s);
		return this;
	}

	/** Copies {@code count} chars from {@code sourceIndex} into {@code destination} at {@code destinationIndex}. */
	public void copyTo(int sourceIndex, char[] destination, int destinationIndex, int count)
	{
		if (destination == null)
			throw new ArgumentNullException("destination");
		// Both ranges are checked by subtraction, as in append, before getChars copies anything.
		if (count < 0 || sourceIndex < 0 || destinationIndex < 0 || sourceIndex > sb.length() - count
				|| destinationIndex > destination.length - count)
			throw new ArgumentOutOfRangeException("count", "Index was out of range.");
		sb.getChars(sourceIndex, sourceIndex + count, destination, destinationIndex);
	}

	private void checkIndex(int index)
	{
		// Unlike insert, an index equal to the length is out of range here.
		if (index < 0 || index >= sb.length())
			throw new ArgumentOutOfRangeException("index", "Index was out of range. Must be non-negative and less than the size of the collection.");
	}

	@Override
	public String toString()
	{
		return sb.toString();
	}

	// The members under the names 002's callers use.
	public msStringBuilder do__12(String value) { return append(value); }
	public msStringBuilder do__21(char value) { return append(value); }
	/**
	 * Appends value's chars from startIndex up to startIndex + count, going through
	 * append(String).
	 */
	public msStringBuilder do__24(String value, int startIndex, int count) { return append(value.substring(startIndex, startIndex + count)); }
	public msStringBuilder append(String format, Object[] args) { return appendFormat(format, args); }
	public msStringBuilder do__25(String format, Object[] args) { return appendFormat(format, args); }
	public msStringBuilder do__9(String oldValue, String newValue) { return replace(oldValue, newValue); }
	public int for_() { return getLength(); }
	public char for__2(int index) { return charAt(index); }
	/**
	 * Applies the same rule as setLength: a negative length throws, and a longer one pads with
	 * '\0'.
	 */
	public void if__3(int value) { setLength(value); }
}
