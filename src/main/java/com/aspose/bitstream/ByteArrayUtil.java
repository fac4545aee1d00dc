package com.aspose.bitstream;

import com.aspose.ms.System.Text.Encoding;
import com.aspose.ms.System.Text.RegularExpressions.Regex;
import com.aspose.ms.System.StringHelper;

class ByteArrayUtil
{
	public static String toNormalizedText(byte[] data)
	{
		String input = StringHelper.replace(Encoding.getInstance().getString(data), "\u0000", "\\0");
		input = Regex.replace(input, "(?<=[^\\r])[\\n]", "\r\n");
		return Regex.replace(input, "[\\r](?=[^\\n])", "\r\n");
	}

	public static String toLatin1String(byte[] data)
	{
		char[] chars = new char[data.length];
		for (int i = 0; i < data.length; i++)
			chars[i] = (char)(data[i] & 0xff);

		return new String(chars);
	}

	public static byte[] toBytes(String str)
	{
		byte[] data = new byte[str.length()];
		for (int i = 0; i < str.length(); i++)
			data[i] = (byte)(str.charAt(i));

		return data;
	}

	public static boolean hasMatchingSequence(byte[] data, byte[] value)
	{
		if (data.length != value.length)
			return false;

		for (int i = 0; i < data.length; i++)
		{
			if (matchesAt(data, i, value))
				return true;
		}

		return false;
	}

	public static boolean containsSequence(byte[] data, byte[] value)
	{
		for (int i = 0; i < data.length; i++)
		{
			if (matchesAt(data, i, value))
				return true;
		}

		return false;
	}

	public static boolean matchesAt(byte[] data, int offset, byte[] values)
	{
		if (offset + values.length > data.length)
			return false;

		for (int i = offset; i < offset + values.length; i++)
		{
			if (data[i] != values[i - offset])
				return false;
		}

		return true;
	}
}
