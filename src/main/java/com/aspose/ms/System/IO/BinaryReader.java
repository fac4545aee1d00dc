package com.aspose.ms.System.IO;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.Buffer;
import com.aspose.ms.System.Decimal;
import com.aspose.ms.System.FormatException;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.ObjectDisposedException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Text.Decoder;
import com.aspose.ms.System.Text.Encoding;
import com.aspose.ms.System.Text.msStringBuilder;

/**
 * 
 * Reads primitive data types as binary values from a stream, modelled on the .NET BinaryReader.
 * 
 */
public class BinaryReader implements IDisposable
{
	private Stream m_stream;
	private Encoding m_encoding;
	/**
	 * Holds fixed-width reads; decodeChars may grow it one byte at a time.
	 */
	private byte[] m_byteBuffer;
	private Decoder m_decoder;
	private char[] m_charBuffer;
	/**
	 * Created on the first readString, together with a new m_charBuffer.
	 */
	private byte[] m_byteChunk;

	private boolean disposed;

	/**
	 * Construct a new BinaryReader using UTF-8.
	 */
	public BinaryReader(Stream stream)
	{
		this(stream, Encoding.getUTF8());
	}

	/**
	 * General contructor.
	 */
	public BinaryReader(Stream stream, Encoding e)
	{
		// A null stream or encoding throws ArgumentNullException, and the stream must be readable.
		if (stream != null && e != null)
		{
			if (!stream.canRead())
				throw new ArgumentException("The stream doesn't support reading.");

			m_stream = stream;
			m_encoding = e;
			m_decoder = e.getDecoder();
			// 16 bytes fits readDecimal, the largest fixed-width read.
			m_byteBuffer = new byte[Math.max(16, e.getMaxByteCount(1))];
		}
		else
			throw new ArgumentNullException("Input or Encoding is a null reference.");
	}

	/**
	 * Method getBaseStream.
	 */
	// Names the slides code calls these members by.
	public Stream long_() { return getBaseStream(); }
	public byte const_() { return readByte(); }
	public short public_() { return readInt16(); }
	public short throw_() { return readInt16(); }
	public int while_() { return readInt32(); }
	public long return_() { return readUInt32(); }
	public byte[] char_(int count) { return readBytes(count); }
	public byte[] readBytesUpTo(int count) { return readBytes(count); }
	public int do__3(byte[] buffer, int index, int count) { return read(buffer, index, count); }
	public void this_() { close(); }

	public Stream getBaseStream()
	{
		return m_stream;
	}

	/**
	 * Close.
	 */
	public void close()
	{
		releaseResources(true);
		disposed = true;

	}

	/**
	 * Release resources.
	 */
	private void releaseResources(boolean disposing)
	{
		if (m_stream != null)
			m_stream.close();
		disposed = true;
		m_byteBuffer = null;
		m_encoding = null;
		m_stream = null;
		m_charBuffer = null;
	}

	/**
	 * Dispose.
	 */
	@Override
	public void dispose()
	{
		releaseResources(true);
	}

	/**
	 * Fill a buffer from a stream.
	 */
	private void fillBuffer(int numBytes)
	{
		if (disposed)
			throw new ObjectDisposedException("BinaryReader", "Cannot read from a closed BinaryReader.");

		if (numBytes > m_byteBuffer.length)
			throw new ArgumentOutOfRangeException("numBytes");

		if (m_stream == null)
			throw new IOException("Stream is invalid");

		int pos = 0;
		// A stream read may return fewer bytes than asked, so the loop repeats. A return of 0
		// means end of stream.
		while (pos < numBytes)
		{
			int n = m_stream.read(m_byteBuffer, pos, numBytes - pos);
			if (n == 0)
			{
				throw new EndOfStreamException();
			}
			pos += n;
		}
	}

	/**
	 * See the .NET documentation for this method.
	 */
	public int peekChar()
	{
		if (m_stream == null)
		{
			if (disposed)
				throw new ObjectDisposedException("BinaryReader", "Cannot read from a closed BinaryReader.");

			throw new IOException("Stream is invalid");
		}

		// Peeking needs to rewind afterwards, so a non-seekable stream always gives -1.
		if (!m_stream.canSeek())
		{
			return -1;
		}

		char[] ch = new char[1];
		int[] remainingBytes = { 0 };
		int read1 = decodeChars(ch, 0, 1, remainingBytes);
		int streamInc = remainingBytes[0];

		// Steps back by every byte decodeChars consumed, so the position is unchanged even at end
		// of stream.
		m_stream.setPosition(m_stream.getPosition() - streamInc);

		if (read1 == 0)
		{
			return -1;
		}

		return ch[0];
	}

	/**
	 * See the .NET documentation for this method.
	 */
	public int read()
	{
		if (m_charBuffer == null)
			m_charBuffer = new char[128];

		int read1 = read(m_charBuffer, 0, 1);
		if (read1 == 0)
		{
			return -1;
		}

		return m_charBuffer[0];
	}

	/**
	 * See the .NET documentation for this method.
	 */
	public int read(byte[] buffer, int index, int count)
	{
		if (m_stream == null)
		{
			if (disposed)
				throw new ObjectDisposedException("BinaryReader", "Cannot read from a closed BinaryReader.");

			throw new IOException("Stream is invalid");
		}

		if (buffer == null)
			throw new ArgumentNullException("buffer is null");

		if (index < 0)
			throw new ArgumentOutOfRangeException("index is less than 0");

		if (count < 0)
			throw new ArgumentOutOfRangeException("count is less than 0");

		if ((buffer.length - index) < count)
			throw new ArgumentException("buffer is too small");

		// May return fewer than count bytes; no end-of-stream exception.
		return m_stream.read(buffer, index, count);
	}

	/**
	 * See the .NET documentation for this method.
	 */
	public int read(char[] buffer, int index, int count)
	{
		if (m_stream == null)
		{
			if (disposed)
				throw new ObjectDisposedException("BinaryReader", "Cannot read from a closed BinaryReader.");

			throw new IOException("Stream is invalid");
		}

		if (buffer == null)
			throw new ArgumentNullException("buffer is null");

		if (index < 0)
			throw new ArgumentOutOfRangeException("index is less than 0");

		if (count < 0)
			throw new ArgumentOutOfRangeException("count is less than 0");

		if ((buffer.length - index) < count)
			throw new ArgumentException("buffer is too small");

		return decodeChars(buffer, index, count, new int[] { 0 });
	}

	/**
	 * Decode a sequence of chars from a sequence of bytes making sure that the number of read bytes
	 * roughly matches the number of bytes the string would have used in the original bytestream.
	 */
	private int decodeChars(char[] buffer, int index, int count, int[] remainingBytes)
	{
		int charsRead = 0;
		remainingBytes[0] = 0;

		while (charsRead < count)
		{
			int byteBufferPos = 0;
			int tmpCharsRead;
			// Feeds a growing byte prefix to the encoding until it yields one char other than
			// U+FFFD, so a multibyte sequence is never split. At end of stream, the chars decoded
			// so far are returned and any partial sequence is dropped.
			do
			{
				if (m_byteBuffer.length <= byteBufferPos + 1)
				{
					byte[] newBuffer = new byte[byteBufferPos + 1];
					Buffer.blockCopy(Array.boxing(m_byteBuffer), 0, Array.boxing(newBuffer), 0, m_byteBuffer.length);
					m_byteBuffer = newBuffer;
				}

				int b = m_stream.readByte();
				if (b == -1)
				{
					return charsRead;
				}
				m_byteBuffer[byteBufferPos++] = (byte)b;
				remainingBytes[0]++;
				// Uses m_encoding, not m_decoder, so the encoding swap in readChars(int, Encoding)
				// applies here but not to readString.
				tmpCharsRead = m_encoding.getChars(m_byteBuffer, 0, byteBufferPos, buffer, index + charsRead);
			} while (tmpCharsRead == 1 && buffer[index + charsRead] == '\uFFFD' || tmpCharsRead <= 0);

			charsRead += tmpCharsRead;
		}
		return charsRead;
	}

	/**
	 * See the .NET documentation for this method.
	 */
	public boolean readBoolean()
	{
		// Any non-zero byte is true.
		return readByte() != 0;
	}

	/**
	 * See the .NET documentation for this method.
	 */
	public byte readByte()
	{
		fillBuffer(1);

		// Java bytes are signed, so 0xFF comes back as -1; readSByte behaves the same.
		return m_byteBuffer[0];
	}

	/**
	 * See the .NET documentation for this method.
	 */
	public byte readSByte()
	{
		fillBuffer(1);
		return m_byteBuffer[0];
	}

	/**
	 * See the .NET documentation for this method.
	 */
	public byte[] readBytes(int count)
	{
		if (m_stream == null)
		{
			if (disposed)
				throw new ObjectDisposedException("BinaryReader", "Cannot read from a closed BinaryReader.");

			throw new IOException("Stream is invalid");
		}

		if (count < 0)
			throw new ArgumentOutOfRangeException("count is less than 0");

		byte[] bytes = new byte[count];
		int idx = 0;

		while (idx < count)
		{
			int bytesRead = m_stream.read(bytes, idx, count - idx);
			// At end of stream a shorter array is returned instead of throwing.
			if (bytesRead == 0)
				break;
			idx += bytesRead;
		}

		if (idx != count)
		{
			byte[] truncated = new byte[idx];
			Buffer.blockCopy(Array.boxing(bytes), 0, Array.boxing(truncated), 0, idx);
			return truncated;
		}
		else
		{
			return bytes;
		}
	}

	/**
	 * See the .NET documentation for this method.
	 */
	public char readChar()
	{
		char[] ch = readChars(1);
		assert (ch.length == 1);
		return ch[0];
	}

	/**
	 * See the .NET documentation for this method.
	 */
	public char[] readChars(int count)
	{
		if (count < 0)
			throw new ArgumentOutOfRangeException("count is less than 0");

		// A zero count returns without touching the stream.
		if (count == 0)
			return new char[0];

		char[] ch = new char[count];
		int read = read(ch, 0, count);
		// Throws only when nothing at all was read; a partial read returns a shorter array.
		if (read == 0)
			throw new EndOfStreamException();

		if (read != count)
		{
			char[] tmp = new char[read];
			Array.copy(Array.boxing(ch), 0, Array.boxing(tmp), 0, read);
			ch = tmp;
		}

		return ch;
	}

	/**
	 * Read a char[] with another encoding.
	 */
	public char[] readChars(int count, Encoding encoding)
	{
		assert (encoding != null);

		Encoding temporaryEncoding = m_encoding;
		// Swaps the encoding for this one call.
		m_encoding = encoding;
		try
		{
			return readChars(count);
		}
		finally
		{
			m_encoding = temporaryEncoding;
		}
	}

	/**
	 * See the .NET documentation for this method.
	 */
	public Decimal readDecimal()
	{
		fillBuffer(16);
		// The 16 bytes are four little-endian Int32 values, in stream order.
		int i0 = (m_byteBuffer[0] & 255) | (m_byteBuffer[1] & 255) << 8 | (m_byteBuffer[2] & 255) << 16 | (m_byteBuffer[3] & 255) << 24;
		int i1 = (m_byteBuffer[4] & 255) | (m_byteBuffer[5] & 255) << 8 | (m_byteBuffer[6] & 255) << 16 | (m_byteBuffer[7] & 255) << 24;
		int i2 = (m_byteBuffer[8] & 255) | (m_byteBuffer[9] & 255) << 8 | (m_byteBuffer[10] & 255) << 16 | (m_byteBuffer[11] & 255) << 24;
		int i3 = (m_byteBuffer[12] & 255) | (m_byteBuffer[13] & 255) << 8 | (m_byteBuffer[14] & 255) << 16 | (m_byteBuffer[15] & 255) << 24;

		return new Decimal(new int[] { i0, i1, i2, i3 });
	}

	/**
	 * See the .NET documentation for this method.
	 */
	public double readDouble()
	{
		return Double.longBitsToDouble(readInt64());
	}

	/**
	 * See the .NET documentation for this method.
	 */
	public short readInt16()
	{
		fillBuffer(2);
		// Little-endian; & 255 stops sign extension. Bytes 0x34 0x12 give 0x1234 = 4660; bytes
		// 0xFF 0xFF give -1 here and 65535 in readUInt16.
		return (short)((m_byteBuffer[0] & 255) | (m_byteBuffer[1] & 255) << 8);
	}

	/**
	 * See the .NET documentation for this method.
	 */
	public int readInt32()
	{
		fillBuffer(4);
		return (m_byteBuffer[0] & 255) | (m_byteBuffer[1] & 255) << 8 | (m_byteBuffer[2] & 255) << 16 | (m_byteBuffer[3] & 255) << 24;
	}

	/**
	 * See the .NET documentation for this method.
	 */
	public long readInt64()
	{
		// The low word comes first in the stream.
		long lower = readUInt32() & 4294967295L;
		long upper = readUInt32() & 4294967295L;
		return upper << 32 | lower;
	}

	/**
	 * Method readString.
	 */
	public String readString()
	{
		String str;

		// The length prefix is a 7 bit encoded Int32 of at most 5 bytes.
		int encodedLength = 0;
		int shift = 0;

		int i;
		for (i = 0; i < 5; i++)
		{
			byte lengthByte = readByte();
			encodedLength |= (lengthByte & 127) << shift;
			shift += 7;
			if ((lengthByte & 128) == 0)
			{
				break;
			}
		}
		// i reaches 5 only if the fifth byte still had its high bit set.
		if (i < 5)
		{
			int Length = encodedLength;
			// Bits shifted in from the fifth byte can make the length negative.
			if (encodedLength < 0)
			{
				throw new IOException("Invalid binary file (string len < 0)");
			}
			if (Length == 0)
			{
				return StringExtensions.Empty;
			}
			if (m_byteChunk == null)
			{
				m_charBuffer = new char[m_encoding.getMaxByteCount(128)];
				m_byteChunk = new byte[128];
			}

			msStringBuilder sb = null;
			int size;
			do
			{
				// Reads at most 128 bytes per chunk; a string that fits in the first chunk skips
				// the builder.
				size = Math.min(128, Length);

				int n = m_stream.read(m_byteChunk, 0, size);
				if (n == 0)
				{
					throw new EndOfStreamException();
				}
				int k = this.m_decoder.getChars(m_byteChunk, 0, n, m_charBuffer, 0);

				if (sb == null && n == Length)
				{
					return StringExtensions.newString(m_charBuffer, 0, k);
				}
				else if (sb == null)
					sb = new msStringBuilder(Length);

				sb.append(m_charBuffer, 0, k);
				Length -= n;
			} while (Length > 0);

			str = sb.toString();
		}
		else
		{
			throw new FormatException("Too many bytes in what should have been a 7 bit encoded Int32.");
		}
		return str;
	}

	/**
	 * See the .NET documentation for this method.
	 */
	public float readSingle()
	{
		return Float.intBitsToFloat(readInt32());
	}

	/**
	 * See the .NET documentation for this method.
	 */
	public int readUInt16()
	{
		fillBuffer(2);
		return (m_byteBuffer[0] & 255) | (m_byteBuffer[1] & 255) << 8;
	}

	/**
	 * See the .NET documentation for this method.
	 */
	public long readUInt32()
	{
		return readInt32() & 4294967295L;
	}

	/**
	 * See the .NET documentation for this method.
	 */
	public long readUInt64()
	{
		fillBuffer(8);
		// The result holds the unsigned bits in a signed long, so values above Long.MAX_VALUE
		// appear negative.
		return (long)((m_byteBuffer[0] & 255) | (m_byteBuffer[1] & 255) << 8 | (m_byteBuffer[2] & 255) << 16 | (m_byteBuffer[3] & 255) << 24) & 4294967295L | ((long)((m_byteBuffer[4] & 255) | (m_byteBuffer[5] & 255) << 8 | (m_byteBuffer[6] & 255) << 16 | (m_byteBuffer[7] & 255) << 24) & 4294967295L) << 32;
	}
}
