/*
 * Writes typed TIFF values into a caller-supplied byte array in big-endian order for the base
 * stream writer. Each override places element i at i times the element size, so dest must already
 * hold at least data.length times that size. All values go through the two static helpers, which
 * write the most significant byte first.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffRational;

/**
 * Writes TIFF data in big-endian ("MM") byte order.
 */
public class TiffBigEndianStreamWriter extends TiffStreamWriter
{
	public TiffBigEndianStreamWriter(StreamContainer writer)
	{
		super(writer);
	}

	@Override
	protected void processWriteDataLong(int[] data, byte[] dest)
	{
		for (int i = 0; i < data.length; i++)
		{
			putInt32(dest, i * 4, data[i]);
		}
	}

	@Override
	protected void processWriteDataRational(TiffRational[] data, byte[] dest)
	{
		for (int i = 0; i < data.length; i++)
		{
			// Each rational fills eight bytes, numerator then denominator, and the casts keep only
			// the low 32 bits of each.
			putInt32(dest, i * 8, (int) data[i].getNominator());
			putInt32(dest, i * 8 + 4, (int) data[i].getDenominator());
		}
	}

	@Override
	protected void processWriteDataULong(long[] data, byte[] dest)
	{
		for (int i = 0; i < data.length; i++)
		{
			// The cast keeps the low 32 bits, so unsigned values up to 4294967295 are written
			// unchanged.
			putInt32(dest, i * 4, (int) data[i]);
		}
	}

	@Override
	protected void processWriteDataShort(short[] data, byte[] dest)
	{
		for (int i = 0; i < data.length; i++)
		{
			putUInt16(dest, i * 2, data[i]);
		}
	}

	@Override
	protected void processWriteDataUShort(int[] data, byte[] dest)
	{
		for (int i = 0; i < data.length; i++)
		{
			putUInt16(dest, i * 2, data[i]);
		}
	}

	@Override
	protected void processWriteDataFloat(float[] data, byte[] dest)
	{
		for (int i = 0; i < data.length; i++)
		{
			// The raw bit pattern is written, so NaN payloads are kept as they are.
			putInt32(dest, i * 4, Float.floatToRawIntBits(data[i]));
		}
	}

	@Override
	protected void processWriteDataDouble(double[] data, byte[] dest)
	{
		for (int i = 0; i < data.length; i++)
		{
			long bits = Double.doubleToRawLongBits(data[i]);
			// The high 32 bits go first, then the low 32 bits, giving eight bytes per double.
			putInt32(dest, i * 8, (int) (bits >>> 32));
			putInt32(dest, i * 8 + 4, (int) bits);
		}
	}

	private static void putUInt16(byte[] dest, int offset, int value)
	{
		// Only the low 16 bits are written, so 0x1234 becomes 0x12 then 0x34.
		dest[offset] = (byte) (value >> 8);
		dest[offset + 1] = (byte) value;
	}

	private static void putInt32(byte[] dest, int offset, int value)
	{
		dest[offset] = (byte) (value >>> 24);
		dest[offset + 1] = (byte) (value >>> 16);
		dest[offset + 2] = (byte) (value >>> 8);
		dest[offset + 3] = (byte) value;
	}
}
