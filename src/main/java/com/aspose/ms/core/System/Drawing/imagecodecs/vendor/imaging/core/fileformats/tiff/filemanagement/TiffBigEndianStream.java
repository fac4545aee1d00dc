/*
 * Converts TIFF values between byte arrays and typed arrays in big-endian order for the TiffStream
 * base class. Each processRead override splits the raw bytes into fixed-width values through
 * readBig. Each processWrite override places the values side by side in a caller-supplied
 * destination array through writeBig. Floats and doubles travel as their raw bit patterns.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.filemanagement;

import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffRational;

/**
 * The TIFF stream of a big-endian ("MM") file: every multi-byte value is read and written with the most
 * significant byte first.
 */
public class TiffBigEndianStream extends TiffStream
{
	public TiffBigEndianStream(Stream stream)
	{
		super(stream);
	}

	public TiffBigEndianStream(Stream stream, boolean disposeStream)
	{
		super(stream, disposeStream);
	}

	/**
	 * Folds size bytes into a long, most significant first; for example bytes 0x01 0x02 give
	 * 0x0102. The 0xff mask stops negative bytes from sign-extending over earlier bits.
	 */
	private static long readBig(byte[] data, int offset, int size)
	{
		long value = 0;
		for (int i = 0; i < size; i++)
		{
			value = (value << 8) | (data[offset + i] & 0xff);
		}
		return value;
	}

	/**
	 * Fills from the last byte backwards, taking the low 8 bits each step, so bits above size * 8
	 * are dropped; for example 0x0102 with size 2 writes 0x01 then 0x02.
	 */
	private static void writeBig(long value, byte[] dest, int offset, int size)
	{
		for (int i = size - 1; i >= 0; i--)
		{
			dest[offset + i] = (byte) value;
			value >>>= 8;
		}
	}

	@Override
	protected double[] processReadDataDouble(byte[] data)
	{
		// The count is rounded down, so trailing bytes that do not fill a whole value are ignored;
		// for example 12 bytes give one double.
		double[] doubles = new double[data.length / 8];
		for (int i = 0; i < doubles.length; i++)
		{
			doubles[i] = Double.longBitsToDouble(readBig(data, i * 8, 8));
		}
		return doubles;
	}

	@Override
	protected float[] processReadDataFloat(byte[] data)
	{
		float[] floats = new float[data.length / 4];
		for (int i = 0; i < floats.length; i++)
		{
			floats[i] = Float.intBitsToFloat((int) readBig(data, i * 4, 4));
		}
		return floats;
	}

	@Override
	protected int[] processReadDataLong(byte[] data)
	{
		int[] ints = new int[data.length / 4];
		for (int i = 0; i < ints.length; i++)
		{
			// The cast keeps the 32 bits as signed, so 0xFFFFFFFF reads as -1, while
			// processReadDataULong returns 4294967295 for the same bytes.
			ints[i] = (int) readBig(data, i * 4, 4);
		}
		return ints;
	}

	@Override
	protected short[] processReadDataShort(byte[] data)
	{
		short[] shorts = new short[data.length / 2];
		for (int i = 0; i < shorts.length; i++)
		{
			shorts[i] = (short) readBig(data, i * 2, 2);
		}
		return shorts;
	}

	@Override
	protected long[] processReadDataULong(byte[] data)
	{
		long[] uints = new long[data.length / 4];
		for (int i = 0; i < uints.length; i++)
		{
			uints[i] = readBig(data, i * 4, 4);
		}
		return uints;
	}

	@Override
	protected int[] processReadDataUShort(byte[] data)
	{
		int[] ushorts = new int[data.length / 2];
		for (int i = 0; i < ushorts.length; i++)
		{
			ushorts[i] = (int) readBig(data, i * 2, 2);
		}
		return ushorts;
	}

	@Override
	protected void processWriteDataLong(int[] data, byte[] dest)
	{
		// dest must hold at least 4 bytes per value, or the write throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < data.length; i++)
		{
			writeBig(data[i], dest, i * 4, 4);
		}
	}

	@Override
	protected void processWriteDataRational(TiffRational[] data, byte[] dest)
	{
		for (int i = 0; i < data.length; i++)
		{
			// Each rational takes 8 bytes: the numerator first, then the denominator.
			writeBig(data[i].getNominator(), dest, i * 8, 4);
			writeBig(data[i].getDenominator(), dest, i * 8 + 4, 4);
		}
	}

	@Override
	protected void processWriteDataULong(long[] data, byte[] dest)
	{
		for (int i = 0; i < data.length; i++)
		{
			writeBig(data[i], dest, i * 4, 4);
		}
	}

	@Override
	protected void processWriteDataShort(short[] data, byte[] dest)
	{
		for (int i = 0; i < data.length; i++)
		{
			// A negative short sign-extends, but only its low 16 bits are written, so -1 becomes
			// 0xFF 0xFF.
			writeBig(data[i], dest, i * 2, 2);
		}
	}

	@Override
	protected void processWriteDataUShort(int[] data, byte[] dest)
	{
		for (int i = 0; i < data.length; i++)
		{
			writeBig(data[i], dest, i * 2, 2);
		}
	}

	@Override
	protected void processWriteDataFloat(float[] data, byte[] dest)
	{
		for (int i = 0; i < data.length; i++)
		{
			writeBig(Float.floatToRawIntBits(data[i]), dest, i * 4, 4);
		}
	}

	@Override
	protected void processWriteDataDouble(double[] data, byte[] dest)
	{
		for (int i = 0; i < data.length; i++)
		{
			writeBig(Double.doubleToRawLongBits(data[i]), dest, i * 8, 8);
		}
	}
}
