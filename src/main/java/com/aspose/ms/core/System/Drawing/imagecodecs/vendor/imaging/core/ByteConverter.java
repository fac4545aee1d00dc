package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.BitConverter;

/**
 * Static helpers that pack numbers into big-endian bytes (most significant byte first) and read
 * them back. The write methods do no bounds check, so data needs room for the full width from
 * index on.
 */
public class ByteConverter
{
	/// <summary>
	/// Converts Single to byte array in Big Endian order.
	/// </summary>
	/// <param name="value">Source value.</param>
	/// <returns>Big Endian bytes of 'value'.</returns>
	public static byte[] getBigEndianBytesSingle(float value)
	{
		// The reversal gives big-endian output only if BitConverter returns the bytes least
		// significant first. The float helpers here rely on that.
		byte[] bytes = BitConverter.getBytesSingle(value);
		byte[] reverseBytes = new byte[4];

		reverseBytes[0] = bytes[3];
		reverseBytes[1] = bytes[2];
		reverseBytes[2] = bytes[1];
		reverseBytes[3] = bytes[0];

		return reverseBytes;
	}

	public static byte[] getBigEndianBytesDouble(double value)
	{
		// Same reversal as the float case over eight bytes, with the same reliance on
		// BitConverter's byte order.
		byte[] bytes = BitConverter.getBytesDouble(value);
		byte[] reverseBytes = new byte[8];

		reverseBytes[0] = bytes[7];
		reverseBytes[1] = bytes[6];
		reverseBytes[2] = bytes[5];
		reverseBytes[3] = bytes[4];
		reverseBytes[4] = bytes[3];
		reverseBytes[5] = bytes[2];
		reverseBytes[6] = bytes[1];
		reverseBytes[7] = bytes[0];

		return reverseBytes;
	}

	/// <summary>
	/// UInt64s to big endian bytes.
	/// </summary>
	/// <param name="value">The value.</param>
	/// <returns>Big Endian bytes of 'value'.</returns>
	public static byte[] getBigEndianBytesUInt64(long value)
	{
		// This body is identical to getBigEndianBytesInt64. The shifts see only the 64-bit
		// pattern, so signed and unsigned inputs give the same bytes.
		byte[] bytes = new byte[8];

		bytes[0] = (byte)((value >> 56) & 0xff);
		bytes[1] = (byte)((value >> 48) & 0xff);
		bytes[2] = (byte)((value >> 40) & 0xff);
		bytes[3] = (byte)((value >> 32) & 0xff);
		bytes[4] = (byte)((value >> 24) & 0xff);
		bytes[5] = (byte)((value >> 16) & 0xff);
		bytes[6] = (byte)((value >> 8) & 0xff);
		bytes[7] = (byte)(value & 0xff);

		return bytes;
	}

	/// <summary>
	/// Int64s to big endian bytes.
	/// </summary>
	/// <param name="value">The value.</param>
	/// <returns>Big Endian bytes of 'value'.</returns>
	public static byte[] getBigEndianBytesInt64(long value)
	{
		byte[] bytes = new byte[8];

		bytes[0] = (byte)((value >> 56) & 0xff);
		bytes[1] = (byte)((value >> 48) & 0xff);
		bytes[2] = (byte)((value >> 40) & 0xff);
		bytes[3] = (byte)((value >> 32) & 0xff);
		bytes[4] = (byte)((value >> 24) & 0xff);
		bytes[5] = (byte)((value >> 16) & 0xff);
		bytes[6] = (byte)((value >> 8) & 0xff);
		bytes[7] = (byte)(value & 0xff);

		return bytes;
	}

	/// <summary>
	/// Converts Int32 to byte array in Big Endian order.
	/// </summary>
	/// <param name="value">Source value.</param>
	/// <returns>Big Endian bytes of 'value'.</returns>
	public static byte[] getBigEndianBytesInt32(int value)
	{
		byte[] bytes = new byte[4];

		// Example: 0x12345678 gives 12 34 56 78. A negative value keeps its two's-complement bits,
		// so -1 gives FF FF FF FF.
		bytes[0] = (byte)((value >> 24) & 0xff);
		bytes[1] = (byte)((value >> 16) & 0xff);
		bytes[2] = (byte)((value >> 8) & 0xff);
		bytes[3] = (byte)(value & 0xff);

		return bytes;
	}

	/// <summary>
	/// Converts UInt32 to byte array in Big Endian order.
	/// </summary>
	/// <param name="value">Source value.</param>
	/// <returns>Big Endian bytes of 'value'.</returns>
	public static byte[] getBigEndianBytesUInt32(long value)
	{
		byte[] bytes = new byte[4];

		// Masking to 32 bits drops any higher bits of the long. For example, 0x1000000FF gives 00
		// 00 00 FF.
		bytes[0] = (byte)((((value & 0xFFFFFFFFL) >> 24) & 0xff));
		bytes[1] = (byte)(((value & 0xFFFFFFFFL) >> 16) & 0xff);
		bytes[2] = (byte)(((value & 0xFFFFFFFFL) >> 8) & 0xff);
		bytes[3] = (byte)((value & 0xFFFFFFFFL) & 0xff);

		return bytes;
	}

	/// <summary>
	/// Int16s to big endian bytes.
	/// </summary>
	/// <param name="value">The value.</param>
	/// <returns>Big Endian bytes of 'value'.</returns>
	public static byte[] getBigEndianBytesInt16(short value)
	{
		byte[] bytes = new byte[2];

		// The cast to byte drops the sign bits that >> extends, so -2 gives FF FE.
		bytes[0] = (byte)(value >> 8);
		bytes[1] = (byte)value;

		return bytes;
	}

	/// <summary>
	/// uShorts to big endian bytes.
	/// </summary>
	/// <param name="value">The value.</param>
	/// <returns>Big Endian bytes of 'value'.</returns>
	public static byte[] getBigEndianBytesUInt16(int value)
	{
		byte[] bytes = new byte[2];

		// Only the low 16 bits are kept, so 0x1FFFE gives FF FE.
		bytes[0] = (byte)(((value & 0xFFFF) >> 8));
		bytes[1] = (byte)((value & 0xFFFF));

		return bytes;
	}

	/// <summary>
	/// UInt64s to big endian bytes.
	/// </summary>
	/// <param name="value">The value.</param>
	/// <param name="data">The data.</param>
	/// <param name="index">The index.</param>
	public static void writeBigEndianBytesUInt64(long value, byte[] data, int index)
	{
		// index must leave eight bytes of room, or the array store throws part way through and
		// leaves the earlier bytes already written.
		data[index] = (byte)((value >> 56) & 0xff);
		data[index + 1] = (byte)((value >> 48) & 0xff);
		data[index + 2] = (byte)((value >> 40) & 0xff);
		data[index + 3] = (byte)((value >> 32) & 0xff);
		data[index + 4] = (byte)((value >> 24) & 0xff);
		data[index + 5] = (byte)((value >> 16) & 0xff);
		data[index + 6] = (byte)((value >> 8) & 0xff);
		data[index + 7] = (byte)(value & 0xff);
	}

	/// <summary>
	/// Int64s to big endian bytes.
	/// </summary>
	/// <param name="value">The value.</param>
	/// <param name="data">The data.</param>
	/// <param name="index">The index.</param>
	public static void writeBigEndianBytesInt64(long value, byte[] data, int index)
	{
		data[index] = (byte)((value >> 56) & 0xff);
		data[index + 1] = (byte)((value >> 48) & 0xff);
		data[index + 2] = (byte)((value >> 40) & 0xff);
		data[index + 3] = (byte)((value >> 32) & 0xff);
		data[index + 4] = (byte)((value >> 24) & 0xff);
		data[index + 5] = (byte)((value >> 16) & 0xff);
		data[index + 6] = (byte)((value >> 8) & 0xff);
		data[index + 7] = (byte)(value & 0xff);
	}

	/// <summary>
	/// Converts Int32 to byte array in Big Endian order.
	/// </summary>
	/// <param name="value">Source value.</param>
	/// <param name="data">Return value.</param>
	/// <param name="index">Index we operate from.</param>
	public static void writeBigEndianBytesInt32(int value, byte[] data, int index)
	{
		data[index] = (byte)((value >> 24) & 0xff);
		data[index + 1] = (byte)((value >> 16) & 0xff);
		data[index + 2] = (byte)((value >> 8) & 0xff);
		data[index + 3] = (byte)(value & 0xff);
	}

	/// <summary>
	/// UInt32s to big endian bytes.
	/// </summary>
	/// <param name="value">The value.</param>
	/// <param name="data">The data.</param>
	/// <param name="index">The index.</param>
	public static void writeBigEndianBytesUInt32(long value, byte[] data, int index)
	{
		// As in getBigEndianBytesUInt32, bits above 32 are ignored.
		data[index] = (byte)(((value & 0xFFFFFFFFL) >> 24) & 0xff);
		data[index + 1] = (byte)(((value & 0xFFFFFFFFL) >> 16) & 0xff);
		data[index + 2] = (byte)(((value & 0xFFFFFFFFL) >> 8) & 0xff);
		data[index + 3] = (byte)((value & 0xFFFFFFFFL) & 0xff);
	}


	public static void writeBigEndianBytesSingle(float value, byte[] data, int index)
	{
		byte[] bytes = BitConverter.getBytesSingle(value);

		// Bytes are written in the reverse of BitConverter's order, so the float round-trips
		// through fromBigEndianToSingle.
		data[index + 0] = bytes[3];
		data[index + 1] = bytes[2];
		data[index + 2] = bytes[1];
		data[index + 3] = bytes[0];
	}

	public static void writeBigEndianBytesDouble(double value, byte[] data, int index)
	{
		byte[] bytes = BitConverter.getBytesDouble(value);

		data[index + 0] = bytes[7];
		data[index + 1] = bytes[6];
		data[index + 2] = bytes[5];
		data[index + 3] = bytes[4];
		data[index + 4] = bytes[3];
		data[index + 5] = bytes[2];
		data[index + 6] = bytes[1];
		data[index + 7] = bytes[0];
	}


	/// <summary>
	/// Int16s to big endian bytes.
	/// </summary>
	/// <param name="value">Source value.</param>
	/// <param name="data">Return value.</param>
	/// <param name="index">Index we operate from.</param>
	public static void writeBigEndianBytesInt16(short value, byte[] data, int index)
	{
		// Occupies data[index] and data[index + 1].
		data[index] = (byte)(value >> 8);
		data[index + 1] = (byte)value;
	}

	/// <summary>
	/// uShorts to big endian bytes.
	/// </summary>
	/// <param name="value">Source value.</param>
	/// <param name="data">Return value.</param>
	/// <param name="index">Index we operate from.</param>
	public static void writeBigEndianBytesUInt16(int value, byte[] data, int index)
	{
		data[index] = (byte)(((value & 0xFFFF) >> 8));
		data[index + 1] = (byte)((value & 0xFFFF));
	}

	/// <summary>
	/// Converts byte array to Int64 in Big Endian order.
	/// </summary>
	/// <param name="data">Source value.</param>
	/// <param name="index">Index we operate from.</param>
	/// <returns>INT64 of 'data'.</returns>
	public static long fromBigEndianToInt64(byte[] data, int index)
	{
		// The exception names "bytes", not the parameter name data.
		if (data == null)
		{
			throw new ArgumentNullException("bytes");
		}

		// Every byte is checked for range before any is read, so a short array throws here rather
		// than partway through the read.
		if (((index < 0) || (index + 8 > data.length)))
		{
			throw new ArgumentOutOfRangeException("index", "The index falls outside the bytes array.");
		}

		// Each byte is masked after widening so a negative byte does not sign-extend over the
		// higher bits. For example, 80 00 00 00 00 00 00 00 gives Long.MIN_VALUE.
		return ((long)data[index] & 0xFF) << 56 | ((long)data[index + 1] & 0xFF) << 48 | ((long)data[index + 2] & 0xFF) << 40 |
			   ((long)data[index + 3] & 0xFF) << 32 | ((long)data[index + 4] & 0xFF) << 24 | ((long)data[index + 5] & 0xFF) << 16 |
			   ((long)data[index + 6] & 0xFF) << 8 | (long)data[index + 7] & 0xFF;
	}

	/// <summary>
	/// Converts byte array to UINT64 in Big Endian order.
	/// </summary>
	/// <param name="data">The data.</param>
	/// <param name="index">The index.</param>
	/// <returns>UINT64 of 'data'.</returns>
	public static long fromBigEndianToUInt64(byte[] data, int index)
	{
		if (data == null)
		{
			throw new ArgumentNullException("bytes");
		}

		if (((index < 0) || (index + 8 > data.length)))
		{
			throw new ArgumentOutOfRangeException("index", "The index falls outside the bytes array.");
		}

		// The code is the same as fromBigEndianToInt64. Values of 2^63 and above come back as
		// negative longs with the same bits.
		return ((long)data[index] & 0xFF) << 56 | ((long)data[index + 1] & 0xFF) << 48 | ((long)data[index + 2] & 0xFF) << 40 |
			   ((long)data[index + 3] & 0xFF) << 32 | ((long)data[index + 4] & 0xFF) << 24 | ((long)data[index + 5] & 0xFF) << 16 |
			   ((long)data[index + 6] & 0xFF) << 8 | (long)data[index + 7] & 0xFF;
	}

	/// <summary>
	/// Converts byte array to INT32 in Big Endian order.
	/// </summary>
	/// <param name="data">Source value.</param>
	/// <param name="index">Index we operate from.</param>
	/// <returns>INT32 of 'data'.</returns>
	public static int fromBigEndianToInt32(byte[] data, int index)
	{
		if (data == null)
		{
			throw new ArgumentNullException("bytes");
		}

		if (((index < 0) || (index + 4 > data.length)))
		{
			throw new ArgumentOutOfRangeException("index", "The index falls outside the bytes array.");
		}

		// Example: 12 34 56 78 gives 0x12345678. FF FF FF FF gives -1.
		return (data[index] & 0xFF) << 24 | (data[index + 1] & 0xFF) << 16 | (data[index + 2] & 0xFF) << 8 | data[index + 3] & 0xFF;
	}

	public static float fromBigEndianToSingle(byte[] data, int index)
	{
		if (data == null)
		{
			throw new ArgumentNullException("bytes");
		}

		if (((index < 0) || (index + 4 > data.length)))
		{
			throw new ArgumentOutOfRangeException("index", "The index falls outside the bytes array.");
		}

		// The big-endian input is reversed into BitConverter's order before decoding, which
		// mirrors writeBigEndianBytesSingle.
		byte[] reverseBytes = new byte[4];

		reverseBytes[0] = data[index + 3];
		reverseBytes[1] = data[index + 2];
		reverseBytes[2] = data[index + 1];
		reverseBytes[3] = data[index + 0];

		return BitConverter.toSingle(reverseBytes, 0);
	}

	public static double fromBigEndianToDouble(byte[] data, int index)
	{
		if (data == null)
		{
			throw new ArgumentNullException("bytes");
		}

		if (((index < 0) || (index + 8 > data.length)))
		{
			throw new ArgumentOutOfRangeException("index", "The index falls outside the bytes array.");
		}

		byte[] reverseBytes = new byte[8];

		reverseBytes[0] = data[index + 7];
		reverseBytes[1] = data[index + 6];
		reverseBytes[2] = data[index + 5];
		reverseBytes[3] = data[index + 4];
		reverseBytes[4] = data[index + 3];
		reverseBytes[5] = data[index + 2];
		reverseBytes[6] = data[index + 1];
		reverseBytes[7] = data[index + 0];

		return BitConverter.toDouble(reverseBytes, 0);
	}

	/// <summary>
	/// Converts byte array to UINT32 in Big Endian order.
	/// </summary>
	/// <param name="data">The data.</param>
	/// <param name="index">The index.</param>
	/// <returns>UINT32 of 'data'.</returns>
	public static long fromBigEndianToUInt32(byte[] data, int index)
	{
		if (data == null)
		{
			throw new ArgumentNullException("bytes");
		}

		if (((index < 0) || (index + 4 > data.length)))
		{
			throw new ArgumentOutOfRangeException("index", "The index falls outside the bytes array.");
		}

		// The OR is done in int, so a leading byte of 0x80 or more gives a negative int. The final
		// long mask turns it back into the unsigned value. For example, FF FF FF FF gives
		// 4294967295, not -1.
		return ((data[index] & 0xFF) << 24 | (data[index + 1] & 0xFF) << 16 | (data[index + 2] & 0xFF) << 8 |
					  data[index + 3] & 0xFF) & 0xFFFFFFFFL;
	}

	/// <summary>
	/// Converts byte array to Int16 in Big Endian order.
	/// </summary>
	/// <param name="data">Source value.</param>
	/// <param name="index">Index we operate from.</param>
	/// <returns>INT16 of 'data'.</returns>
	public static short fromBigEndianToInt16(byte[] data, int index)
	{
		if (data == null)
		{
			throw new ArgumentNullException("bytes");
		}

		if (((index < 0) || (index + 2 > data.length)))
		{
			throw new ArgumentOutOfRangeException("index", "The index falls outside the bytes array.");
		}

		// Example: FF FE gives -2 after the cast to short.
		return (short)((data[index] & 0xFF) << 8 | data[index + 1] & 0xFF);
	}

	/// <summary>
	/// Converts byte array to UShort in Big Endian order.
	/// </summary>
	/// <param name="data">The data.</param>
	/// <param name="index">The index.</param>
	/// <returns>UINT16 of 'data'.</returns>
	public static int fromBigEndianToUInt16(byte[] data, int index)
	{
		if (data == null)
		{
			throw new ArgumentNullException("bytes");
		}

		if (((index < 0) || (index + 2 > data.length)))
		{
			throw new ArgumentOutOfRangeException("index", "The index falls outside the bytes array.");
		}

		// No cast to short, so the result stays in 0..65535. For example, FF FE gives 65534.
		return (data[index] & 0xFF) << 8 | data[index + 1] & 0xFF;
	}
}
