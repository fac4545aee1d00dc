package com.aspose.imaging.internal.dwg;

import com.aspose.imaging.exceptions.imageformats.CadException;
import com.aspose.ms.System.IO.Stream;

/** Reads the little-endian values of DWG structures from a stream or from a buffer. */
public class DwgByteReader
{
	/**
	 * Reads exactly count bytes from the stream.
	 *
	 * @throws CadException when the stream ends first.
	 */
	public static byte[] readBytes(Stream stream, int count)
	{
		byte[] bytes = new byte[count];
		int done = 0;
		while (done < count)
		{
			int n = stream.read(bytes, done, count - done);
			if (n <= 0)
			{
				throw new CadException("Unexpected end of the DWG data.");
			}

			done += n;
		}

		return bytes;
	}

	/** Reads a 32-bit integer at the offset. */
	public static int readInt32(byte[] data, int offset)
	{
		return (data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8 | (data[offset + 2] & 0xFF) << 16
				| (data[offset + 3] & 0xFF) << 24;
	}

	/** Reads a 16-bit integer at the offset. */
	public static short readInt16(byte[] data, int offset)
	{
		return (short)((data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8);
	}

	/** Reads a zero-terminated ASCII string at the offset (up to the end of the buffer). */
	public static String readString(byte[] data, int offset)
	{
		int end = offset;
		while (end < data.length && data[end] != 0)
		{
			end++;
		}

		return new String(data, offset, end - offset, java.nio.charset.StandardCharsets.US_ASCII);
	}
}
