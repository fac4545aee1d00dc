package com.aspose.slides.util;

import com.aspose.ms.System.IO.Stream;

/**
 * Small text and number helpers of the slides' PDF and XPS writers.
 */
public final class StringHelper
{
	private StringHelper()
	{
	}

	public static boolean isNotEmpty(String text)
	{
		return text != null && text.length() != 0;
	}

	public static boolean isNotNull(String text)
	{
		return text != null;
	}

	/** True when every char is below 128. */
	public static boolean isAscii(String text)
	{
		for (int i = 0; i < text.length(); i++)
		{
			if (text.charAt(i) > 127)
			{
				return false;
			}
		}
		return true;
	}

	/** The value rounded to the nearest int, ties to even. */
	public static int roundToInt(float value)
	{
		return (int) Math.rint(value);
	}

	/** Two uppercase hex digits a byte. */
	public static String toHex(byte[] bytes)
	{
		return com.aspose.slides.internal.CommonUtils.toHexString(bytes, 0, bytes.length, true);
	}

	/** Copies what is left of source to target. */
	public static void copyStream(Stream source, Stream target)
	{
		byte[] buffer = new byte[4096];
		int read;
		while ((read = source.read(buffer, 0, buffer.length)) > 0)
		{
			target.write(buffer, 0, read);
		}
	}
}
