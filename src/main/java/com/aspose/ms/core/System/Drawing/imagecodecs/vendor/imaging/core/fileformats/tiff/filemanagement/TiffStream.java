package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.filemanagement;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.BitConverter;
import com.aspose.ms.System.Buffer;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.StreamReadException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffRational;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffSRational;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.consts.TiffConsts;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * The TIFF stream. Not thread safe.
 */
public class TiffStream extends StreamContainer
{
	/** 
	 Initializes a new instance of the TiffStream class.
	 * The underlying stream object.
	*/
	public TiffStream(Stream stream)
	{
		super(stream);
	}

	/** 
	 Initializes a new instance of the TiffStream class.
	 * The underlying stream object.
	 * 
	 * if set to <c>true</c> [dispose stream].
	*/
	public TiffStream(Stream stream, boolean disposeStream)
	{
		super(stream, disposeStream);
	}
private boolean throwExceptions = true;
	/** 
	 Gets or sets a value indicating whether [throw exceptions].
	*/
	public boolean getThrowExceptions()
	{
		return this.throwExceptions;
	}
	/** 
	 Gets or sets a value indicating whether [throw exceptions].
	*/
	public void setThrowExceptions(boolean value)
	{
		this.throwExceptions = value;
	}

	/** 
	 Reads the ubyte array.
	 
	 The count.
	 
	*/
	public byte[] readUByteArrayUInt32(long count)
	{
		//copy data from stream
		byte[] data = this.readBytes(count & 0xFFFFFFFFL);
		int readed = data.length;
		// short read: throw or return null
		if (readed != (count & 0xFFFFFFFFL))
		{
			// With getThrowExceptions false, a short read returns null and the single-value
			// readers fall back to zero.
			if (this.throwExceptions)
			{
				// The count is cast to int for the exception, so counts above Integer.MAX_VALUE
				// appear negative in it.
				throw new StreamReadException("Cannot read " + count + " bytes from stream.", (int)count, readed);
			}
			else
			{
				data = null;
			}
		}

		return data;
	}

	private static final int READ_CHUNK_SIZE = 81920;

	/**
	 * Reads up to count bytes and returns what was actually read, so callers detect a short read
	 * by comparing lengths. A count above Integer.MAX_VALUE yields an empty array, which every
	 * caller then treats as a short read.
	 */
	private byte[] readBytes(long count)
	{
		if (count > Integer.MAX_VALUE)
		{
			return new byte[0];
		}

		if (count <= READ_CHUNK_SIZE)
		{
			byte[] data = new byte[(int)count];
			int readed = this.read(data);
			if (readed == data.length)
			{
				return data;
			}

			// Math.max guards against a negative return from read, which would otherwise make
			// copyOf throw.
			return Arrays.copyOf(data, Math.max(readed, 0));
		}

		// Larger counts are read in chunks of READ_CHUNK_SIZE, so the buffer grows only as data
		// actually arrives instead of being sized up front from a count taken from the file.
		ByteArrayOutputStream output = new ByteArrayOutputStream(READ_CHUNK_SIZE);
		byte[] chunk = new byte[READ_CHUNK_SIZE];
		long remaining = count;
		while (remaining > 0)
		{
			int toRead = (int)Math.min(remaining, chunk.length);
			// The shared chunk buffer is reused for full chunks; only the final partial chunk gets
			// its own exact-size array, so read(part) asks for exactly the remaining bytes.
			byte[] part = toRead == chunk.length ? chunk : new byte[toRead];
			int readed = this.read(part);
			if (readed > 0)
			{
				output.write(part, 0, readed);
			}

			// A read that returns fewer bytes than requested (or a negative value) ends the loop;
			// bytes already received are kept and the shorter array is returned.
			if (readed != toRead)
			{
				break;
			}

			remaining -= toRead;
		}

		return output.toByteArray();
	}

	public byte[] readUByteArrayInt32(int count)
	{
		// Negative counts are rejected here instead of being masked into huge unsigned values.
		if (count < 0)
		{
			throw new ArgumentOutOfRangeException("count", "Expected a positive count value.");
		}

		return this.readUByteArrayUInt32(count & 0xFFFFFFFFL);
	}

	/** 
	 Reads a double value.
	 
	*/
	public double readDouble()
	{
		double[] data = this.readDoubleArrayInt32(1);
		// Zero is returned both for a stored zero and for a failed read; callers cannot tell them
		// apart.
		double val = 0f;
		if ((data != null) && (data.length == 1))
		{
			val = data[0];
		}


		return val;
	}

	/** 
	 Reads the double array.
	 
	 The count.
	 
	*/
	public double[] readDoubleArrayInt32(int count)
	{
		if (count < 0)
		{
			throw new ArgumentOutOfRangeException("count", "Expected a positive number.");
		}
		return this.readDoubleArrayUInt32(count & 0xFFFFFFFFL);
	}

	/** 
	 Reads the double array.
	 
	 The count.
	 
	*/
	public double[] readDoubleArrayUInt32(long count)
	{
		double[] result = null;
		// The element count is scaled to a byte count and masked to 32 bits, so a count of
		// 0x20000000 doubles (0x100000000 bytes) wraps to 0 bytes and yields an empty array rather
		// than failing.
		byte[] data = this.readUByteArrayUInt32((count & 0xFFFFFFFFL) * 8L & 0xFFFFFFFFL);
		if (data != null)
		{
			result = this.processReadDataDouble(data);
		}

		return result;
	}

	/** 
	 Reads a float value.
	 
	*/
	public float readFloat()
	{
		float[] data = this.readFloatArrayInt32(1);
		float val = 0f;
		if ((data != null) && (data.length == 1))
		{
			val = data[0];
		}

		return val;
	}

	/** 
	 Reads the float array.
	 
	 The count.
	 
	*/
	public float[] readFloatArrayInt32(int count)
	{
		if (count < 0)
		{
			throw new ArgumentOutOfRangeException("count", "Expected a positive number.");
		}
		return this.readFloatArrayUInt32(count & 0xFFFFFFFFL);
	}

	/** 
	 Reads the float array.
	 The count.
	 
	*/
	public float[] readFloatArrayUInt32(long count)
	{
		float[] result = null;

		byte[] data = this.readUByteArrayUInt32((count & 0xFFFFFFFFL) * 4L & 0xFFFFFFFFL);
		if (data != null)
		{
			result = this.processReadDataFloat(data);
		}

		return result;
	}

	/** 
		Reads a Rational value.
	*/
	public TiffRational readRational()
	{
		TiffRational result = null;
		byte[] buffer = new byte[8];
		// A short read returns null instead of throwing, whatever getThrowExceptions is set to.
		if (this.read(buffer) == 8)
		{
			long[] data = this.processReadDataULong(buffer);
			// Both halves are unsigned 32-bit values, held in longs.
			result = new TiffRational(data[0], data[1]);
		}


		return result;
	}

	/** 
		Reads a SRational value.
	*/
	public TiffSRational readSRational()
	{
		TiffSRational result = null;
		byte[] buffer = new byte[8];
		if (this.read(buffer) == 8)
		{
			// Both halves are signed 32-bit values.
			int[] data = this.processReadDataLong(buffer);
			result = new TiffSRational(data[0], data[1]);
		}


		return result;
	}

	public TiffRational[] readRationalArrayUInt32(long count)
	{
		TiffRational[] result = null;

		// Unlike the other array readers, the byte count here is not masked to 32 bits; a count
		// above 0x0FFFFFFF gives more than Integer.MAX_VALUE bytes, readBytes returns an empty
		// array, and the length check makes the result null.
		byte[] buffer = this.readBytes((count & 0xFFFFFFFFL) * 8L);
		// Any short read gives null regardless of getThrowExceptions, because this path bypasses
		// readUByteArrayUInt32.
		if (buffer.length == (count & 0xFFFFFFFFL) * 8L)
		{
			long[] data = this.processReadDataULong(buffer);
			result = new TiffRational[(int)(count & 0xFFFFFFFFL)];
			for (int i = 0; i < (count & 0xFFFFFFFFL); i++)
			{
				// Each rational is two consecutive unsigned 32-bit values: numerator at index 2i,
				// denominator at 2i+1.
				result[i] = new TiffRational(data[i * 2], data[i * 2 + 1]);
			}
		}

		return result;
	}

	public TiffRational[] readRationalArrayInt32(int count)
	{
		if (count < 0)
		{
			throw new ArgumentOutOfRangeException("count", "Expected a positive number.");
		}
		return this.readRationalArrayUInt32(count & 0xFFFFFFFFL);
	}

	public TiffSRational[] readSRationalArrayInt32(int count)
	{
		if (count < 0)
		{
			throw new ArgumentOutOfRangeException("count", "Expected a positive number.");
		}
		return this.readSRationalArrayUInt32(count & 0xFFFFFFFFL);
	}

	public TiffSRational[] readSRationalArrayUInt32(long count)
	{
		TiffSRational[] result = null;

		byte[] buffer = this.readBytes((count & 0xFFFFFFFFL) * 8L);
		if (buffer.length == (count & 0xFFFFFFFFL) * 8L)
		{
			int[] data = this.processReadDataLong(buffer);
			result = new TiffSRational[(int)(count & 0xFFFFFFFFL)];
			for (int i = 0; i < (count & 0xFFFFFFFFL); i++)
			{
				result[i] = new TiffSRational(data[i * 2], data[i * 2 + 1]);
			}
		}

		return result;
	}

	/** 
	 Reads a single signed byte value.
	 
	*/
	public byte readSByte()
	{
		byte[] data = this.readSByteArrayInt32(1);
		byte val = (byte)0;
		if ((data != null) && (data.length == 1))
		{
			val = data[0];
		}


		return val;
	}


    /**
     * Reads the sbyte array.
     * The count.
     *
     */
    public byte[] readSByteArrayUInt32(long count)
    {
        byte[] sbytes = null;
        byte[] ubytes = this.readUByteArrayUInt32(count);
        if (ubytes != null)
        {

            sbytes = new byte[(int)(count & 0xFFFFFFFFL)];

            // The else branch runs only when count exceeds Integer.MAX_VALUE, but readBytes never
            // returns that many bytes, so ubytes would already be null or an exception thrown
            // before reaching it.
            if ((count & 0xFFFFFFFFL) <= Integer.MAX_VALUE)
            {
                Buffer.blockCopy(ubytes, 0, sbytes, 0, (int)(count & 0xFFFFFFFFL));
            }
            else
            {
                Buffer.blockCopy(ubytes, 0, sbytes, 0, Integer.MAX_VALUE);
                long left = ((count & 0xFFFFFFFFL) - Integer.MAX_VALUE) & 0xFFFFFFFFL;
                long destIndex = Integer.MAX_VALUE;
                for (long i = 0; (i & 0xFFFFFFFFL) < (left & 0xFFFFFFFFL); i++)
                {
                    sbytes[(int)destIndex] = ubytes[(int)destIndex];
                    destIndex++;
                }
            }
        }
        return sbytes;
    }


	public byte[] readSByteArrayInt32(int count)
	{
		if (count < 0)
		{
			throw new ArgumentOutOfRangeException("count", "Expected a positive number.");
		}
		return this.readSByteArrayUInt32(count & 0xFFFFFFFFL);
	}

	/** 
	 Reads a single signed long integer value.
	 
	*/
	public int readSLong()
	{
		int[] data = this.readSLongArrayInt32(1);
		int val = 0;
		if ((data != null) && (data.length == 1))
		{
			val = data[0];
		}


		return val;
	}

	/** 
	 Reads the slong array.
	 
	 The count.
	 
	*/
	public int[] readSLongArrayInt32(int count)
	{
		if (count < 0)
		{
			throw new ArgumentOutOfRangeException("count", "Expected a positive number.");
		}
		return this.readSLongArrayUInt32(count & 0xFFFFFFFFL);
	}

	/** 
	 Reads the slong array.
	 
	 The count.
	 
	*/
	public int[] readSLongArrayUInt32(long count)
	{
		int[] result = null;

		byte[] data = this.readUByteArrayUInt32((count & 0xFFFFFFFFL) * 4L & 0xFFFFFFFFL);
		if (data != null)
		{
			result = this.processReadDataLong(data);
		}

		return result;
	}

	/** 
	 Reads a single signed short value.
	 
	*/
	public short readSShort()
	{
		short[] data = this.readSShortArrayInt32(1);
		short val = (short)0;
		if ((data != null) && (data.length == 1))
		{
			val = data[0];
		}


		return val;
	}

	/** 
	 Reads the sshort array.
	 
	 The count.
	 
	*/
	public short[] readSShortArrayInt32(int count)
	{
		if (count < 0)
		{
			throw new ArgumentOutOfRangeException("count", "Expected a positive number.");
		}

		return this.readSShortArrayUInt32(count & 0xFFFFFFFFL);
	}

	/** 
	 Reads the sshort array.
	  
	 The count.
	  
	*/
	public short[] readSShortArrayUInt32(long count)
	{
		short[] result = null;

		byte[] data = this.readUByteArrayUInt32((count & 0xFFFFFFFFL) * 2L & 0xFFFFFFFFL);
		if (data != null)
		{
			result = this.processReadDataShort(data);
		}

		return result;
	}

	/** 
	 Reads a single unsigned byte value.
	 
	*/
	public byte readUByte()
	{
		byte[] data = this.readUByteArrayInt32(1);
		byte val = (byte)0;
		if ((data != null) && (data.length == 1))
		{
			val = data[0];
		}

		return val;
	}

	/** 
	 Reads an unsigned long integer value.
	*/
	public long readULong()
	{
		long[] data = this.readULongArrayInt32(1);
		long val = (long)0;
		if ((data != null) && (data.length == 1))
		{
			val = data[0];
		}

		return val;
	}

	/** 
	 Reads the ulong array.
	 
	 The count.
	 
	*/
	public long[] readULongArrayInt32(int count)
	{
		if (count < 0)
		{
			throw new ArgumentOutOfRangeException("count", "Expected a positive number.");
		}

		return this.readULongArrayUInt32(count & 0xFFFFFFFFL);
	}

	/** 
	 Reads the ulong array.
	 
	 The count.
	 
	*/
	public long[] readULongArrayUInt32(long count)
	{
		long[] result = null;

		// Each unsigned long occupies 4 bytes in the stream and is widened to a Java long to keep
		// values above Integer.MAX_VALUE positive.
		byte[] data = this.readUByteArrayUInt32((count & 0xFFFFFFFFL) * 4L & 0xFFFFFFFFL);
		if (data != null)
		{
			result = this.processReadDataULong(data);
		}

		return result;
	}

	/** 
	 Reads an unsigned short integer value.
	 
	*/
	public int readUShort()
	{
		int[] data = this.readUShortArrayInt32(1);
		int val = 0;
		if ((data != null) && (data.length == 1))
		{
			val = data[0];
		}

		return val;
	}

	/** 
	 Reads the ushort array.
	 
	 The count.
	 
	*/
	public int[] readUShortArrayInt32(int count)
	{
		if (count < 0)
		{
			throw new ArgumentOutOfRangeException("count", "Expected a positive number.");
		}
		return this.readUShortArrayUInt32(count & 0xFFFFFFFFL);
	}

	/** 
	 Reads the ushort array.
	 
	 The count.
	 
	*/
	public int[] readUShortArrayUInt32(long count)
	{
		int[] result = null;

		// Each unsigned short occupies 2 bytes and is widened to int; for example bytes FF FF read
		// as 65535, not -1.
		byte[] data = this.readUByteArrayUInt32((count & 0xFFFFFFFFL) * 2L & 0xFFFFFFFFL);
		if (data != null)
		{
			result = this.processReadDataUShort(data);
		}

		return result;
	}

	/** 
	 Writes the double value.
	 
	 The data.
	*/
	public void writeDouble(double data)
	{
		this.writeDoubleArray(new double[] { data });
	}

	/** 
	 Writes an array of double values.
	 
	*/
	public void writeDoubleArray(double[] data)
	{
		// Index 12 of the TIFF type size table gives the per-element byte size used for doubles;
		// indexes 9, 8, 4 and 3 below do the same for their own types.
		byte[] dataBytes = new byte[data.length * TiffConsts.getTiffTypeSize()[12]];

		this.processWriteDataDouble(data, dataBytes);

		this.write(dataBytes);
	}

	/** 
	 Writes the single precision floating point value.
	 
	 The data.
	*/
	public void writeFloat(float data)
	{
		this.writeFloatArray(new float[] { data });
	}

	/** 
	 Writes the array of single precision floating point value.
	 The data.
	*/
	public void writeFloatArray(float[] data)
	{
		// Each float takes 4 bytes.
		byte[] dataBytes = new byte[data.length * 4];

		this.processWriteDataFloat(data, dataBytes);
		this.write(dataBytes);
	}

	/** 
	 Writes the rational value.
	 
	 The data.
	*/
	public void writeRational(TiffRational data)
	{
		this.writeRationalArray(new TiffRational[] { data });
	}

	/** 
	 Writes the SRational value.
	 
	 The data.
	*/
	public void writeSRational(TiffSRational data)
	{
		this.writeSRationalArray(new TiffSRational[] { data });
	}

	/** 
	 Writes the array of unsigned rational values.
	 
	 The data.
	*/
	public void writeRationalArray(TiffRational[] data)
	{
		for (int i = 0; i < data.length; i++)
		{
			TiffRational tiffRational = data[i];
			// Each rational is written as two 4-byte unsigned values, numerator first, giving 8
			// bytes per element, the same layout the rational readers expect.
			byte[] nominator = new byte[4];
			// Going through processWriteDataULong keeps the byte order of any subclass override.
			this.processWriteDataULong(new long[] { tiffRational.getNominator() }, nominator);

			byte[] denominator = new byte[4];
			this.processWriteDataULong(new long[] { tiffRational.getDenominator() }, denominator);

			this.write(nominator);
			this.write(denominator);
		}

	}

	/** 
	 Writes the array of signed rational values.
	 
	 The data.
	*/
	public void writeSRationalArray(TiffSRational[] data)
	{
		for (int i = 0; i < data.length; i++)
		{
			TiffSRational tiffRational = data[i];
			byte[] nominator = new byte[4];
			this.processWriteDataLong(new int[] { tiffRational.getNominator() }, nominator);

			byte[] denominator = new byte[4];
			this.processWriteDataLong(new int[] { tiffRational.getDenominator() }, denominator);

			this.write(nominator);
			this.write(denominator);
		}

	}

	/** 
	 Writes the signed byte value.
	 
	 The data.
	*/
	public void writeSByte(byte data)
	{
		byte[] unsignedData = new byte[1];
		{
			byte tempByte = data;
			unsignedData[0] = tempByte;
		}

		this.write(unsignedData);
	}

	/** 
	 Writes the array of signed byte values.
	 
	 The data.
	*/
	public void writeSByteArray(byte[] data)
	{
		byte[] dataBytes = new byte[data.length];
		Buffer.blockCopy(data, 0, dataBytes, 0, dataBytes.length);
		this.write(dataBytes);
	}

	/** 
	 Writes an array of signed long values.
	 
	 The data.
	*/
	public void writeSLongArray(int[] data)
	{
		byte[] dataBytes = new byte[data.length * TiffConsts.getTiffTypeSize()[9]];
		this.processWriteDataLong(data, dataBytes);

		this.write(dataBytes);

	}

	/** 
	 Writes a single signed short value.
	 
	 The data.
	*/
	public void writeSShort(short data)
	{
		this.writeSShortArray(new short[] { data });
	}

	/** 
	 Writes an array of signed short values.
	 
	 The data.
	*/
	public void writeSShortArray(short[] data)
	{
		byte[] dataBytes = new byte[data.length * TiffConsts.getTiffTypeSize()[8]];
		this.processWriteDataShort(data, dataBytes);

		this.write(dataBytes);
	}

	/** 
	 Writes a single  signed long value.
	 
	 The data.
	*/
	public void writeSlong(int data)
	{
		this.writeSLongArray(new int[] { data });
	}

	/** 
	 Writes a single unsigned byte value.
	 
	 The data.
	*/
	public void writeUByte(byte data)
	{
		byte[] dataArray = new byte[1];
		{
			byte tempByte = data;
			dataArray[0] = tempByte;
		}

		this.write(dataArray);
	}

	/** 
	 Writes an unsigned long integer value.
	 
	 The data.
	*/
	public void writeULong(long data)
	{
		this.writeULongArray(new long[] { data });
	}

	/** 
	 Writes an array of unsigned long integer values.
	 
	 The data.
	*/
	public void writeULongArray(long[] data)
	{
		byte[] dataBytes = new byte[data.length * TiffConsts.getTiffTypeSize()[4]];
		this.processWriteDataULong(data, dataBytes);
		this.write(dataBytes);
	}

	/** 
	 Writes an unsigned short integer value.
	 
	 The data.
	*/
	public void writeUShort(int data)
	{
		this.writeUShortArray(new int[] { data });
	}

	/** 
	 Writes an array of unsigned short value
	 
	 The data.
	*/
	public void writeUShortArray(int[] data)
	{
		byte[] dataBytes = new byte[data.length * TiffConsts.getTiffTypeSize()[3]];
		this.processWriteDataUShort(data, dataBytes);
		this.write(dataBytes);
	}

	/**
	 * These protected converters use the platform byte order via Buffer and BitConverter;
	 * subclasses override them to change the byte order for every reader and writer at once.
	 */
	protected double[] processReadDataDouble(byte[] data)
	{
		// Trailing bytes that do not fill a whole element are dropped by the integer division.
		double[] doubles = new double[data.length / 8];
		Buffer.blockCopy(data, 0, doubles, 0, data.length);

		return doubles;
	}

	protected float[] processReadDataFloat(byte[] data)
	{
		float[] floats = new float[data.length / 4];
		Buffer.blockCopy(data, 0, floats, 0, data.length);

		return floats;
	}

	protected int[] processReadDataLong(byte[] data)
	{
		int[] ints = new int[data.length / 4];
		Buffer.blockCopy(data, 0, ints, 0, data.length);
		return ints;
	}

	protected short[] processReadDataShort(byte[] data)
	{
		short[] shorts = new short[data.length / 2];

		Buffer.blockCopy(data, 0, shorts, 0, data.length);
		return shorts;
	}

	protected long[] processReadDataULong(byte[] data)
	{
		// Conversion goes element by element through BitConverter.toUInt32 because Java has no
		// unsigned int type to block-copy into.
		long[] uints = new long[data.length / 4];

		for (int i = 0; i < uints.length; i++)
		{
			uints[i] = BitConverter.toUInt32(data, i * 4);
		}

		return uints;
	}

	protected int[] processReadDataUShort(byte[] data)
	{
		int[] ushorts = new int[data.length / 2];
		for (int i = 0; i < data.length / 2; i++)
		{
			ushorts[i] = BitConverter.toUInt16(data, i * 2);
		}

		return ushorts;
	}

	protected void processWriteDataLong(int[] data, byte[] dest)
	{
		Buffer.blockCopy(data, 0, dest, 0, data.length * 4);
	}

	/**
	 * Writes 8 bytes per element into dest at offset i*8, so dest needs at least data.length*8
	 * bytes.
	 */
	protected void processWriteDataRational(TiffRational[] data, byte[] dest)
	{
		for (int i = 0; i < data.length; i++)
		{
			byte[] nom = BitConverter.getBytesUInt32(data[i].getNominator());
			byte[] denom = BitConverter.getBytesUInt32(data[i].getDenominator());

			Buffer.blockCopy(nom, 0, dest, i * 8, 4);
			Buffer.blockCopy(denom, 0, dest, i * 8 + 4, 4);
		}
	}

	/**
	 * dest must hold at least 4*data.length bytes; only the low 32 bits of each long are written.
	 */
	protected void processWriteDataULong(long[] data, byte[] dest)
	{
		for (int i = 0; i < data.length; i++)
		{
			byte[] bytesUInt32 = BitConverter.getBytesUInt32(data[i]);
			dest[4 * i + 0] = bytesUInt32[0];
			dest[4 * i + 1] = bytesUInt32[1];
			dest[4 * i + 2] = bytesUInt32[2];
			dest[4 * i + 3] = bytesUInt32[3];
		}

	}

	protected void processWriteDataShort(short[] data, byte[] dest)
	{
		Buffer.blockCopy(data, 0, dest, 0, data.length * 2);
	}

	/**
	 * dest must hold at least 2*data.length bytes; only the low 16 bits of each int are written.
	 */
	protected void processWriteDataUShort(int[] data, byte[] dest)
	{
		for (int i = 0; i < data.length; i++)
		{
			byte[] bytesUInt16 = BitConverter.getBytesUInt16(data[i]);
			dest[i * 2 + 0] = bytesUInt16[0];
			dest[i * 2 + 1] = bytesUInt16[1];

		}

	}

	protected void processWriteDataFloat(float[] data, byte[] dest)
	{
		Buffer.blockCopy(data, 0, dest, 0, data.length * 4);
	}

	protected void processWriteDataDouble(double[] data, byte[] dest)
	{
		Buffer.blockCopy(data, 0, dest, 0, data.length * 8);
	}

	
}
