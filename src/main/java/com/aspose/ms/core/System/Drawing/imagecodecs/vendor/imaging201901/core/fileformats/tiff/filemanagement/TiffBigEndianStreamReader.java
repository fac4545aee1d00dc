/*
 * Turns raw big-endian TIFF bytes into typed value arrays for the base stream reader. Each
 * processReadData override sizes its result as the input length divided by the element size, so
 * leftover bytes that cannot fill a whole element are dropped. Every element is built most
 * significant byte first through the three static helpers at the end.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;

/**
 * Reads TIFF data stored in big-endian ("MM") byte order.
 */
public class TiffBigEndianStreamReader extends TiffStreamReader
{
	public TiffBigEndianStreamReader(byte[] data)
	{
		super(data);
	}

	public TiffBigEndianStreamReader(byte[] data, int startIndex)
	{
		super(data, startIndex);
	}

	public TiffBigEndianStreamReader(byte[] data, int startIndex, int dataLength)
	{
		super(data, startIndex, dataLength);
	}

	public TiffBigEndianStreamReader(StreamContainer streamContainer)
	{
		super(streamContainer);
	}

	@Override
	protected double[] processReadDataDouble(byte[] data)
	{
		// Doubles take eight bytes each, and the 64-bit pattern is reinterpreted bit for bit
		// rather than converted numerically.
		double[] result = new double[data.length / 8];
		for (int i = 0; i < result.length; i++)
		{
			result[i] = Double.longBitsToDouble(readInt64(data, i * 8));
		}
		return result;
	}

	@Override
	protected float[] processReadDataFloat(byte[] data)
	{
		float[] result = new float[data.length / 4];
		for (int i = 0; i < result.length; i++)
		{
			result[i] = Float.intBitsToFloat(readInt32(data, i * 4));
		}
		return result;
	}

	@Override
	protected int[] processReadDataLong(byte[] data)
	{
		int[] result = new int[data.length / 4];
		for (int i = 0; i < result.length; i++)
		{
			result[i] = readInt32(data, i * 4);
		}
		return result;
	}

	@Override
	protected short[] processReadDataShort(byte[] data)
	{
		short[] result = new short[data.length / 2];
		for (int i = 0; i < result.length; i++)
		{
			// The unsigned 16-bit value is narrowed to a signed short, so bytes FF FF give -1.
			result[i] = (short) readUInt16(data, i * 2);
		}
		return result;
	}

	@Override
	protected long[] processReadDataULong(byte[] data)
	{
		long[] result = new long[data.length / 4];
		for (int i = 0; i < result.length; i++)
		{
			// Masking keeps the value unsigned, so bytes FF FF FF FF give 4294967295 rather than
			// -1.
			result[i] = readInt32(data, i * 4) & 0xFFFFFFFFL;
		}
		return result;
	}

	@Override
	protected int[] processReadDataUShort(byte[] data)
	{
		int[] result = new int[data.length / 2];
		for (int i = 0; i < result.length; i++)
		{
			result[i] = readUInt16(data, i * 2);
		}
		return result;
	}

	private static int readUInt16(byte[] data, int offset)
	{
		// Bytes 0x12, 0x34 give 0x1234, and masking each byte stops sign extension.
		return ((data[offset] & 0xFF) << 8) | (data[offset + 1] & 0xFF);
	}

	private static int readInt32(byte[] data, int offset)
	{
		return ((data[offset] & 0xFF) << 24) | ((data[offset + 1] & 0xFF) << 16) | ((data[offset + 2] & 0xFF) << 8)
			| (data[offset + 3] & 0xFF);
	}

	private static long readInt64(byte[] data, int offset)
	{
		// The low half is masked so that its sign bit cannot spread over the high half's bits.
		return ((long) readInt32(data, offset) << 32) | (readInt32(data, offset + 4) & 0xFFFFFFFFL);
	}
}
