package com.aspose.ms.System.text;

import com.aspose.ms.System.Text.msStringBuilder;

/**
 * StringBuilder under the name 001's PDF font writer uses: appends strings and ints, and field
 * {@code length} is the Length, kept after each append.
 */
public class TextBuilder
{
	private final msStringBuilder builder;
	/** Length. */
	public int length;

	public TextBuilder(String value)
	{
		builder = new msStringBuilder(value);
		length = builder.getLength();
	}

	/** Append(string). */
	public TextBuilder append(String value)
	{
		builder.append(value);
		length = builder.getLength();
		return this;
	}

	/** Append(int). */
	public TextBuilder appendInt(int value)
	{
		builder.append(value);
		length = builder.getLength();
		return this;
	}

	@Override
	public String toString()
	{
		return builder.toString();
	}
}
