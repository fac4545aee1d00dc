package com.aspose.ms.System.i;

import com.aspose.ms.System.IFormatProvider;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Text.msStringBuilder;

/**
 * StringBuilder under the short name that 001's engines call it by; each member hands on to the
 * {@link msStringBuilder} member it stands for. Field {@code a} is the Length, kept after each change.
 */
public class x
{
	private final msStringBuilder builder;
	/** Length. */
	public int a;

	public x()
	{
		builder = new msStringBuilder();
	}

	public x(String value)
	{
		builder = new msStringBuilder(value);
		a = builder.getLength();
	}

	/** Append(string). */
	public x a(String value)
	{
		builder.append(value);
		a = builder.getLength();
		return this;
	}

	/** Append(char). */
	public x a(char value)
	{
		builder.append(value);
		a = builder.getLength();
		return this;
	}

	/** AppendFormat(provider, format, args). */
	public x a(IFormatProvider provider, String format, Object[] args)
	{
		return a(StringExtensions.format(provider, format, args));
	}

	/** ToString(startIndex, length). */
	public String a(int startIndex, int length)
	{
		return StringExtensions.substring(builder.toString(), startIndex, length);
	}

	@Override
	public String toString()
	{
		return builder.toString();
	}
}
