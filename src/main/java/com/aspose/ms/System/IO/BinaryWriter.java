package com.aspose.ms.System.IO;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.IDisposable;

/**
 * Writes primitive values to a stream in little-endian order.
 */
public class BinaryWriter implements IDisposable
{
	private final Stream stream;
	private final byte[] buffer = new byte[8];

	public BinaryWriter(Stream output)
	{
		if (output == null)
		{
			throw new ArgumentNullException("output");
		}
		if (!output.canWrite())
		{
			throw new ArgumentException("Stream was not writable.");
		}
		this.stream = output;
	}

	/**
	 * The encoding applies to characters and strings, which this writer does not write, so it only
	 * checks the stream.
	 */
	public BinaryWriter(Stream output, com.aspose.ms.System.Text.Encoding encoding)
	{
		this(output);
	}

	// Names the slides code calls these members by.
	public Stream do__2() { return getBaseStream(); }
	public void do__5(byte value) { writeByte(value); }
	public void do__7(byte[] buffer) { writeBytes(buffer); }
	public void do__6(byte[] buffer, int index, int count) { writeBytes(buffer, index, count); }
	public void do__11(short value) { writeInt16(value); }
	public void if__4(int value) { writeInt32(value); }
	public void if__2() { close(); }
	public long do__4(int offset, int origin) { return getBaseStream().seek(offset, origin); }

	public Stream getBaseStream()
	{
		flush();
		return stream;
	}

	public void flush()
	{
		stream.flush();
	}

	/**
	 * Closes the writer and the stream under it.
	 */
	public void close()
	{
		stream.close();
	}

	@Override
	public void dispose()
	{
		close();
	}

	public void writeByte(byte value)
	{
		stream.writeByte(value);
	}

	/** Same as writeByte, under the name 001's bitstream callers use. */
	public void write(byte value)
	{
		writeByte(value);
	}

	/** Write(byte[]): the bytes as they are. */
	public void write(byte[] buffer)
	{
		writeBytes(buffer);
	}

	public void writeBytes(byte[] buffer)
	{
		if (buffer == null)
		{
			throw new ArgumentNullException("buffer");
		}
		stream.write(buffer, 0, buffer.length);
	}

	public void writeBytes(byte[] buffer, int index, int count)
	{
		stream.write(buffer, index, count);
	}

	private void writeLE(long value, int size)
	{
		for (int i = 0; i < size; i++)
		{
			buffer[i] = (byte) (value >>> (8 * i));
		}
		stream.write(buffer, 0, size);
	}

	public void writeInt16(short value)
	{
		writeLE(value, 2);
	}

	/**
	 * Writes the low 16 bits of the value.
	 */
	public void writeUInt16(int value)
	{
		writeLE(value, 2);
	}

	public void writeInt32(int value)
	{
		writeLE(value, 4);
	}

	/**
	 * Writes the low 32 bits of the value.
	 */
	public void writeUInt32(long value)
	{
		writeLE(value, 4);
	}

	public void writeFloat(float value)
	{
		writeLE(Float.floatToIntBits(value), 4);
	}


	/**
	 * Writes the value as 8 little-endian bytes.
	 */
	public void writeInt64(long value)
	{
		writeLE(value, 8);
	}
}
