/*
 * Encodes primitive values, character data and length-prefixed strings as little-endian bytes and
 * sends them straight to a wrapped Stream, using only a small scratch array of its own. The
 * multi-byte numbers are built from writeInt: writeLong, writeUnsignedLong and writeDouble each
 * send two 4-byte halves, low half first, and writeFloat sends its IEEE bit pattern as one int.
 * Text goes through the Encoding chosen at construction, which is UTF-8 unless another is given.
 * Closing closes the wrapped stream and sets the flag that the checked write methods test.
 */
package com.aspose.slides.chars.console.io;
import com.aspose.ms.System.IO.Stream;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Decimal;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.ObjectDisposedException;
import com.aspose.ms.System.Text.Encoding;

/**
 * Writes values little-endian to an Stream. Strings are written as a 7-bit encoded byte
 * count followed by the encoded bytes.
 */
public class EmfArcRecord implements IDisposable
{
	/**
	 * Shared instance built through the protected no-argument constructor over Stream.NULL_STREAM
	 * with UTF-8, so one object serves all callers.
	 */
	public static EmfArcRecord NULL_WRITER = new EmfArcRecord();
	
	/**
	 * Protected so subclasses can write to the destination themselves; this class keeps no bytes
	 * back, so every write reaches this stream at once.
	 */
	protected Stream output;
	
	private Encoding encoding;
	
	/**
	 * Scratch array of 16 bytes reused by the single-value writers, each of which fills only its
	 * leading bytes (1 for bytes and booleans, 2 for shorts, 4 for ints). Because it is shared,
	 * callers using one instance from several threads have to serialize their calls.
	 */
	private byte[] buffer;
	
	/**
	 * Holds the encoded bytes of one string chunk, not chars; it is allocated at 512 bytes on the
	 * first writeString call and kept for later strings.
	 */
	private byte[] charBuffer;
	
	/**
	 * Chars per chunk, chosen so that even the worst-case encoding of every char in a chunk fits
	 * in charBuffer; it is set together with charBuffer.
	 */
	private int maxCharsPerBuffer;
	
	private boolean closed;
	
	private static final boolean LEAVE_OPEN = false;
	
	protected EmfArcRecord()
	{
		this(Stream.NULL_STREAM, Encoding.getUtf8());
	}
	
	public EmfArcRecord(Stream output)
	{
		this(output, Encoding.getUtf8());
	}
	
	public EmfArcRecord(Stream output, Encoding encoding)
	{
		if (output == null)
			throw new ArgumentNullException("output");
		if (encoding == null)
			throw new ArgumentNullException("encoding");
		// Checked up front so a read-only or closed stream fails here instead of on the first
		// write.
		if (!output.canWrite())
			throw new ArgumentException("Stream does not support writing or already closed.");
		
		this.output = output;
		this.encoding = encoding;
		this.buffer = new byte[16];
	}
	
	public Stream getBaseStream()
	{
		// Flushes first so bytes already written are pushed through before the caller uses the
		// stream directly.
		flush();
		return this.output;
	}
	
	public void close()
	{
		dispose(true);
	}
	
	public void dispose()
	{
		dispose(true);
	}
	
	protected void dispose(boolean disposing)
	{
		// close and dispose both pass true. With false the wrapped stream stays open, but buffer
		// and encoding are still dropped and the writer is marked closed.
		if (disposing && this.output != null)
		{
			this.output.close();
		}
		this.buffer = null;
		this.encoding = null;
		this.closed = true;
	}
	
	public void flush()
	{
		this.output.flush();
	}
	
	public long seek(int offset, int origin)
	{
		if (this.closed)
			throw new ObjectDisposedException("BinaryWriter", "Cannot seek a closed BinaryWriter");
		// The int offset is widened to long for the stream's seek, and the stream's result is
		// returned unchanged.
		return this.output.seek(offset, origin);
	}
	
	public void writeBoolean(boolean value)
	{
		if (this.closed)
			throw new ObjectDisposedException("BinaryWriter", "Cannot write to a closed BinaryWriter");
		// A boolean takes one byte: 1 for true, 0 for false.
		this.buffer[0] = (byte) (value ? 1 : 0);
		this.output.write(this.buffer, 0, 1);
	}
	
	public void writeByte(byte value)
	{
		this.buffer[0] = value;
		this.output.write(this.buffer, 0, 1);
	}
	
	public void write(byte[] buffer, int index, int count)
	{
		if (this.closed)
		{
			throw new ObjectDisposedException("BinaryWriter", "Cannot write to a closed BinaryWriter");
		}
		if (buffer == null)
		{
			throw new ArgumentNullException("buffer");
		}
		this.output.write(buffer, index, count);
	}
	
	public void write(byte[] buffer)
	{
		this.output.write(buffer, 0, buffer.length);
	}
	
	public void write(char ch)
	{
		if (this.closed)
		{
			throw new ObjectDisposedException("BinaryWriter", "Cannot write to a closed BinaryWriter");
		}
		char[] chars = new char[1];
		chars[0] = ch;
		// The number of bytes written depends on the encoding, so callers can't assume one byte
		// per char.
		byte[] bytes = this.encoding.getBytes(chars, 0, 1);
		this.output.write(bytes, 0, bytes.length);
	}
	
	public void write(char[] chars)
	{
		if (this.closed)
		{
			throw new ObjectDisposedException("BinaryWriter", "Cannot write to a closed BinaryWriter");
		}
		if (chars == null)
		{
			throw new ArgumentNullException("chars");
		}
		byte[] bytes = this.encoding.getBytes(chars, 0, chars.length);
		this.output.write(bytes, 0, bytes.length);
	}
	
	public void write(char[] chars, int index, int count)
	{
		if (this.closed)
		{
			throw new ObjectDisposedException("BinaryWriter", "Cannot write to a closed BinaryWriter");
		}
		if (chars == null)
		{
			throw new ArgumentNullException("chars");
		}
		byte[] bytes = this.encoding.getBytes(chars, index, count);
		this.output.write(bytes, 0, bytes.length);
	}
	
	public void writeShort(short value)
	{
		// Low byte first, so 0x1234 goes out as 34 12. The int overload truncates first, so
		// 0x12345 is written as 45 23.
		this.buffer[0] = (byte) value;
		this.buffer[1] = (byte) (value >> 8);
		this.output.write(this.buffer, 0, 2);
	}
	
	public void writeShort(int value)
	{
		writeShort((short) value);
	}
	
	public void writeInt(int value)
	{
		if (this.closed)
		{
			throw new ObjectDisposedException("BinaryWriter", "Cannot write to a closed BinaryWriter");
		}
		// Little-endian, so 0x12345678 is written as 78 56 34 12. This closed check also covers
		// writeLong, writeUnsignedLong, writeFloat and writeDouble, which all route through here.
		this.buffer[0] = (byte) value;
		this.buffer[1] = (byte) (value >> 8);
		this.buffer[2] = (byte) (value >> 16);
		this.buffer[3] = (byte) (value >> 24);
		this.output.write(this.buffer, 0, 4);
	}
	
	public void writeInt(long value)
	{
		// Keeps only the low 32 bits of the long.
		writeInt((int) value);
	}
	
	public void writeLong(long value)
	{
		// Eight bytes in little-endian order, low word first, then high word. For
		// 0x0000000100000002 the bytes are 02 00 00 00 01 00 00 00.
		writeInt(value & 0xFFFFFFFFL);
		writeInt(value >> 32);
	}
	
	public void writeUnsignedLong(long value)
	{
		writeInt(value & 0xFFFFFFFFL);
		// The unsigned shift leaves the same low 32 bits as the signed shift in writeLong, and
		// writeInt keeps only those bits, so the two methods emit identical bytes.
		writeInt((value >>> 32));
	}
	
	public void writeFloat(float value)
	{
		// Writes the IEEE 754 bit pattern: 1.0f is 0x3F800000, so the bytes are 00 00 80 3F.
		writeInt(Float.floatToIntBits(value));
	}
	
	public void writeDouble(double value)
	{
		writeLong(Double.doubleToLongBits(value));
	}
	
	public void writeDecimal(Decimal value)
	{
		// getBits yields four ints, and each is written little-endian in array order to make 16
		// bytes. A local array is used here instead of the shared scratch buffer.
		int[] bits = Decimal.getBits(value);
		byte[] buffer = new byte[16];
		buffer[0] = (byte) bits[0];
		buffer[1] = (byte) (bits[0] >> 8);
		buffer[2] = (byte) (bits[0] >> 16);
		buffer[3] = (byte) (bits[0] >> 24);
		
		buffer[4] = (byte) bits[1];
		buffer[5] = (byte) (bits[1] >> 8);
		buffer[6] = (byte) (bits[1] >> 16);
		buffer[7] = (byte) (bits[1] >> 24);
		
		buffer[8] = (byte) bits[2];
		buffer[9] = (byte) (bits[2] >> 8);
		buffer[10] = (byte) (bits[2] >> 16);
		buffer[11] = (byte) (bits[2] >> 24);
		
		buffer[12] = (byte) bits[3];
		buffer[13] = (byte) (bits[3] >> 8);
		buffer[14] = (byte) (bits[3] >> 16);
		buffer[15] = (byte) (bits[3] >> 24);
		
		this.output.write(buffer, 0, 16);
	}
	
	// Writes the encoded byte count followed by the encoded characters, in chunks that fit the char buffer.
	public void writeString(String value)
	{
		if (this.closed)
			throw new ObjectDisposedException("BinaryWriter", "Cannot write to a closed BinaryWriter");
		// The prefix is the byte count of the whole string, written before any chunk is encoded.
		// An empty string writes only the single zero byte of the prefix and skips the loop.
		write7BitEncodedInt(this.encoding.getByteCount(value));
		if (this.charBuffer == null)
		{
			this.charBuffer = new byte[512];
			// With an encoding whose getMaxByteCount(1) is 4, a chunk holds 512 / 4 = 128 chars,
			// and 128 worst-case chars still fill at most 512 bytes.
			this.maxCharsPerBuffer = 512 / this.encoding.getMaxByteCount(1);
		}
		int idx = 0;
		for (int count = value.length(); count > 0;)
		{
			int n = (count > this.maxCharsPerBuffer) ? this.maxCharsPerBuffer : count;
			// A chunk that would end on a high surrogate is shortened by one, so the surrogate
			// pair is encoded together in the next chunk; the n > 1 test keeps each pass moving
			// forward.
			if (n < count && n > 1 && Character.isHighSurrogate(value.charAt(idx + n - 1)))
				n--;
			// Only the bytes actually produced are written, which can be fewer than the buffer
			// size.
			int len = this.encoding.getBytes(value, idx, n, this.charBuffer, 0);
			this.output.write(this.charBuffer, 0, len);
			idx += n;
			count -= n;
		}
	}
	
	// Writes the value seven bits per byte, setting the high bit while more bytes follow.
	protected void write7BitEncodedInt(int value)
	{
		do
		{
			// The mask drops the sign-extended bits so that a negative value still ends, and -1 is
			// written as FF FF FF FF 0F. For 300 (0x12C) the first byte is 0x2C with the high bit
			// set, giving 0xAC, followed by 0x02.
			int high = (value >> 7) & 0x01ffffff;
			byte b = (byte) (value & 0x7f);
			if (high != 0)
			{
				b = (byte) (b | 0x80);
			}
			writeByte(b);
			value = high;
		}
		while (value != 0);
	}
}
