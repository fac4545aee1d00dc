package com.aspose.slides.engine;

import com.aspose.ms.System.Guid;
import com.aspose.ms.System.IO.MemoryStream;

/**
 * Byte helpers of the package writers.
 */
public final class StringHelper
{
	private StringHelper()
	{
	}

	/** The stream's bytes. */
	public static byte[] toByteArray(MemoryStream stream)
	{
		return stream.toArray();
	}

	/**
	 * The GUID's 16 bytes in the order its text gives them (the hex pairs of
	 * "xxxxxxxx-xxxx-xxxx-xxxx-xxxxxxxxxxxx" read left to right), the key of an obfuscated font.
	 */
	public static byte[] guidToByteArray(Guid guid)
	{
		String hex = guid.toString().replace("-", "").replace("{", "").replace("}", "");
		byte[] bytes = new byte[16];
		for (int i = 0; i < 16; i++)
		{
			bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		return bytes;
	}
}
