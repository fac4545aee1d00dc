/*
 * Turns values into text and sends it down one chain: write(String) goes to write(char[]), then to
 * write(char[], int, int), and then to write(char) for each character. The base write(char) does
 * nothing, so a subclass must override it for any output to appear. Booleans print as True or
 * False, and floats and doubles print in plain decimal. The formatting overloads go through
 * StringExtensions.format with getFormatProvider(). Each writeLine overload writes its value and
 * then the current newLine string. Both close and dispose call dispose(true).
 */
package com.aspose.ms.System.IO;

import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.IFormatProvider;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Text.Encoding;

import java.math.BigDecimal;

/**
 * A writer of a sequence of characters. Every write ends in write(char); subclasses override that
 * and, for speed, write(char[], int, int).
 */
public abstract class TextWriter implements IDisposable
{
	/**
	 * setNewLine never stores null, so writeLine always has a separator to write.
	 */
	private String newLine = System.lineSeparator();
	/**
	 * May be null; getFormatProvider then reads the current culture on each call, not once at
	 * construction.
	 */
	private final IFormatProvider formatProvider;

	protected TextWriter()
	{
		this(null);
	}

	protected TextWriter(IFormatProvider formatProvider)
	{
		this.formatProvider = formatProvider;
	}

	public abstract Encoding getEncoding();

	/**
	 * The provider given at construction, or the current culture.
	 */
	public IFormatProvider getFormatProvider()
	{
		return formatProvider == null ? CultureInfo.getCurrentCulture() : formatProvider;
	}

	public String getNewLine()
	{
		return newLine;
	}

	/**
	 * A null value restores the system line separator.
	 */
	public void setNewLine(String value)
	{
		newLine = value == null ? System.lineSeparator() : value;
	}

	public void close()
	{
		dispose(true);
	}

	@Override
	public void dispose()
	{
		dispose(true);
	}

	protected void dispose(boolean disposing)
	{
	}

	public void flush()
	{
	}

	public void write(char value)
	{
	}

	public void write(char[] buffer)
	{
		// A null array writes nothing, so write((String) null) writes nothing and
		// writeLine((String) null) writes only the separator.
		if (buffer != null)
		{
			write(buffer, 0, buffer.length);
		}
	}

	public void write(char[] buffer, int index, int count)
	{
		// A count of zero or less writes nothing; each character goes through write(char) one at a
		// time.
		for (int i = 0; i < count; i++)
		{
			write(buffer[index + i]);
		}
	}

	public void write(boolean value)
	{
		write(value ? "True" : "False");
	}

	public void write(int value)
	{
		write(Integer.toString(value));
	}

	public void write(long value)
	{
		write(Long.toString(value));
	}

	public void write(float value)
	{
		// Float.toString gives the shortest decimal that reads back as the float, so 0.1f prints
		// "0.1" instead of the binary expansion 0.100000001490116119384765625.
		write(Float.isNaN(value) || Float.isInfinite(value) ? formatSpecial(value) : plain(new BigDecimal(Float.toString(value))));
	}

	public void write(double value)
	{
		// BigDecimal.valueOf uses Double.toString, and plain() then removes the exponent: 1e20
		// prints "100000000000000000000", not "1.0E20".
		write(Double.isNaN(value) || Double.isInfinite(value) ? formatSpecial(value) : plain(BigDecimal.valueOf(value)));
	}

	public void write(BigDecimal value)
	{
		if (value != null)
		{
			// Unlike float and double, the scale is kept here, so 1.50 prints "1.50".
			write(value.toPlainString());
		}
	}

	public void write(String value)
	{
		if (value != null)
		{
			write(value.toCharArray());
		}
	}

	public void write(Object value)
	{
		if (value != null)
		{
			write(value.toString());
		}
	}

	public void write(String format, Object arg0)
	{
		write(StringExtensions.format(getFormatProvider(), format, arg0));
	}

	public void write(String format, Object arg0, Object arg1)
	{
		write(StringExtensions.format(getFormatProvider(), format, arg0, arg1));
	}

	public void write(String format, Object arg0, Object arg1, Object arg2)
	{
		write(StringExtensions.format(getFormatProvider(), format, arg0, arg1, arg2));
	}

	public void write(String format, Object[] args)
	{
		write(StringExtensions.format(getFormatProvider(), format, args));
	}

	public void writeLine()
	{
		write(newLine);
	}

	public void writeLine(char value)
	{
		write(value);
		writeLine();
	}

	public void writeLine(char[] buffer)
	{
		write(buffer);
		writeLine();
	}

	public void writeLine(char[] buffer, int index, int count)
	{
		write(buffer, index, count);
		writeLine();
	}

	public void writeLine(boolean value)
	{
		write(value);
		writeLine();
	}

	public void writeLine(int value)
	{
		write(value);
		writeLine();
	}

	public void writeLine(long value)
	{
		write(value);
		writeLine();
	}

	public void writeLine(float value)
	{
		write(value);
		writeLine();
	}

	public void writeLine(double value)
	{
		write(value);
		writeLine();
	}

	public void writeLine(BigDecimal value)
	{
		write(value);
		writeLine();
	}

	public void writeLine(String value)
	{
		write(value);
		writeLine();
	}

	public void writeLine(Object value)
	{
		write(value);
		writeLine();
	}

	public void writeLine(String format, Object arg0)
	{
		write(format, arg0);
		writeLine();
	}

	public void writeLine(String format, Object arg0, Object arg1)
	{
		write(format, arg0, arg1);
		writeLine();
	}

	public void writeLine(String format, Object arg0, Object arg1, Object arg2)
	{
		write(format, arg0, arg1, arg2);
		writeLine();
	}

	public void writeLine(String format, Object[] args)
	{
		write(format, args);
		writeLine();
	}

	/**
	 * Whole numbers without a fraction part, others without trailing zeros, as in 1.5 or 2.
	 */
	private static String plain(BigDecimal value)
	{
		// Trailing zeros go before the plain rendering: 2.0 gives "2", 1.50 gives "1.5", and a
		// value scaled as 1E+3 gives "1000".
		String s = value.stripTrailingZeros().toPlainString();
		return s.equals("-0") ? "0" : s;
	}

	private static String formatSpecial(double value)
	{
		// NaN is tested first because it is neither greater nor less than 0; a float argument
		// widens exactly, so float infinities take the same path.
		return Double.isNaN(value) ? "NaN" : value > 0 ? "Infinity" : "-Infinity";
	}
}
