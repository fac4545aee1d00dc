/*
 * Implements a seekable stream over a byte array. Position, length and capacity are absolute
 * indexes into buffer, and each public value subtracts origin. A stream made without a buffer owns
 * its array: ensureCapacity grows it through setCapacity, at least doubling each time. A stream
 * over a given array is fixed at index + count, and any attempt to grow it throws
 * NotSupportedException. Closing only clears isOpen, so most members then throw
 * ObjectDisposedException.
 */
package com.aspose.ms.System.IO;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.System.ObjectDisposedException;
import com.aspose.ms.System.InvalidOperationException;

import java.util.Arrays;

/**
 * A stream over a byte array in memory. A stream made without a buffer grows as it is written; a
 * stream over a given array keeps that array and cannot grow beyond it.
 */
public class MemoryStream extends Stream
{
	/**
	 * Growth replaces this array, so an array taken earlier from getBuffer no longer sees later
	 * writes.
	 */
	private byte[] buffer;
	/**
	 * Start of the stream in buffer (non-zero for a stream over part of an array).
	 */
	private final int origin;
	/**
	 * May lie beyond length after a seek or setPosition; reads there return nothing, and writes
	 * fill the gap with zeros.
	 */
	private int position;
	/**
	 * End of the data in buffer.
	 */
	private int length;
	/**
	 * The absolute end of usable space: buffer.length for an owned array, index + count for a
	 * given array.
	 */
	private int capacity;
	private final boolean expandable;
	private final boolean writable;
	private final boolean exposable;
	private boolean isOpen;

	public MemoryStream()
	{
		// Capacity 0 means the first write allocates at least 256 bytes.
		this(0);
	}

	public MemoryStream(int capacity)
	{
		if (capacity < 0)
		{
			throw new ArgumentOutOfRangeException("capacity", "Non-negative number required.");
		}
		buffer = new byte[capacity];
		this.capacity = capacity;
		origin = 0;
		expandable = true;
		writable = true;
		exposable = true;
		isOpen = true;
	}

	public MemoryStream(byte[] buffer)
	{
		this(buffer, true);
	}

	public MemoryStream(byte[] buffer, boolean writable)
	{
		// A null buffer is passed on so that the main constructor throws ArgumentNullException.
		this(buffer, 0, buffer == null ? 0 : buffer.length, writable, false);
	}

	public MemoryStream(byte[] buffer, int index, int count)
	{
		this(buffer, index, count, true, false);
	}

	public MemoryStream(byte[] buffer, int index, int count, boolean writable)
	{
		this(buffer, index, count, writable, false);
	}

	public MemoryStream(byte[] buffer, int index, int count, boolean writable, boolean publiclyVisible)
	{
		if (buffer == null)
		{
			throw new ArgumentNullException("buffer", "Buffer cannot be null.");
		}
		if (index < 0 || count < 0)
		{
			throw new ArgumentOutOfRangeException(index < 0 ? "index" : "count", "Non-negative number required.");
		}
		if (buffer.length - index < count)
		{
			throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
		}
		this.buffer = buffer;
		this.origin = index;
		// For example, a 10-byte array with index 2 and count 5 gives origin 2, position 2, length
		// 7 and capacity 7; getLength is 5, and bytes 7 to 9 stay out of reach.
		this.position = index;
		this.length = index + count;
		this.capacity = index + count;
		this.writable = writable;
		this.exposable = publiclyVisible;
		this.expandable = false;
		this.isOpen = true;
	}

	private void ensureOpen()
	{
		if (!isOpen)
		{
			throw new ObjectDisposedException(null, "Cannot access a closed Stream.");
		}
	}

	private void ensureWritable()
	{
		if (!writable)
		{
			throw new NotSupportedException("Stream does not support writing.");
		}
	}

	/**
	 * Grows the buffer to hold value bytes; false when it is large enough already.
	 */
	private boolean ensureCapacity(int value)
	{
		// A negative target comes from int overflow in position + count.
		if (value < 0)
		{
			throw new IOException("Stream was too long.");
		}
		if (value > capacity)
		{
			// For example, capacity 0 and value 10 give 256; capacity 300 and value 301 give
			// max(301, 256) = 301, which is below 600, so 600 is used.
			int newCapacity = Math.max(value, 256);
			if (newCapacity < capacity * 2)
			{
				newCapacity = capacity * 2;
			}
			// On a fixed stream setCapacity throws NotSupportedException here, which is how growth
			// past a given array is refused.
			setCapacity(newCapacity);
			return true;
		}
		return false;
	}

	@Override
	public boolean canRead()
	{
		return isOpen;
	}

	@Override
	public boolean canSeek()
	{
		return isOpen;
	}

	@Override
	public boolean canWrite()
	{
		return writable && isOpen;
	}

	public int getCapacity()
	{
		ensureOpen();
		return capacity - origin;
	}

	/**
	 * Sets the size of the buffer; only an expandable stream can change it.
	 */
	public void setCapacity(int value)
	{
		ensureOpen();
		// Compared relative to origin; the capacity cannot fall below the data already held.
		if (value < length - origin)
		{
			throw new ArgumentOutOfRangeException("value", "capacity was less than the current size.");
		}
		// A fixed stream accepts only its current capacity, and then nothing changes.
		if (!expandable && value != getCapacity())
		{
			throw new NotSupportedException("Memory stream is not expandable.");
		}
		if (expandable && value != capacity)
		{
			// Only bytes up to length are copied, so everything past the data in the new array is
			// zero; write and setLength rely on this when a buffer is replaced.
			buffer = value > 0 ? Arrays.copyOf(Arrays.copyOf(buffer, length), value) : new byte[0];
			capacity = value;
		}
	}

	/** The form XObjectAppearance calls: getLength. */
	public long length()
	{
		return getLength();
	}

	@Override
	public long getLength()
	{
		ensureOpen();
		return length - origin;
	}

	@Override
	public long getPosition()
	{
		ensureOpen();
		return position - origin;
	}

	@Override
	public void setPosition(long value)
	{
		ensureOpen();
		if (value < 0 || value > Integer.MAX_VALUE)
		{
			throw new ArgumentOutOfRangeException("value", "Stream length must be non-negative and less than 2^31 - 1 - origin.");
		}
		// No check against length; a later write zero-fills the gap.
		position = origin + (int) value;
	}

	@Override
	public void flush()
	{
	}

	/**
	 * The underlying array, including unused capacity; not allowed for a stream over a given array
	 * that was not made publicly visible.
	 */
	public byte[] getBuffer()
	{
		// Streams that own their array are always exposable.
		if (!exposable)
		{
			throw new InvalidOperationException("MemoryStream's internal buffer cannot be accessed.");
		}
		return buffer;
	}

	@Override
	public int read(byte[] buffer, int offset, int count)
	{
		if (buffer == null)
		{
			throw new ArgumentNullException("buffer", "Buffer cannot be null.");
		}
		if (offset < 0 || count < 0)
		{
			throw new ArgumentOutOfRangeException(offset < 0 ? "offset" : "count", "Non-negative number required.");
		}
		if (buffer.length - offset < count)
		{
			throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
		}
		ensureOpen();
		// If position is beyond length, n is negative and the call returns 0.
		int n = Math.min(length - position, count);
		if (n <= 0)
		{
			return 0;
		}
		System.arraycopy(this.buffer, position, buffer, offset, n);
		position += n;
		return n;
	}

	@Override
	public int readByte()
	{
		ensureOpen();
		if (position >= length)
		{
			return -1;
		}
		// Masking gives 0 to 255, so -1 can only mean end of stream.
		return buffer[position++] & 0xff;
	}

	@Override
	public long seek(long offset, int origin)
	{
		ensureOpen();
		// Large offsets are refused before the sum; negative offsets are checked after it.
		if (offset > Integer.MAX_VALUE)
		{
			throw new ArgumentOutOfRangeException("offset", "Stream length must be non-negative and less than 2^31 - 1 - origin.");
		}
		long base;
		switch (origin)
		{
			case SeekOrigin.Begin:
				// Begin is measured from origin: with origin 2, seek(3, Begin) sets position 5 and
				// returns 3.
				base = this.origin;
				break;
			case SeekOrigin.Current:
				base = position;
				break;
			case SeekOrigin.End:
				base = length;
				break;
			default:
				throw new ArgumentException("Invalid seek origin.");
		}
		long newPosition = base + offset;
		// The position cannot go before origin, even on a stream over part of an array.
		if (newPosition < this.origin)
		{
			throw new IOException("An attempt was made to move the position before the beginning of the stream.");
		}
		if (newPosition > Integer.MAX_VALUE)
		{
			throw new ArgumentOutOfRangeException("offset", "Stream length must be non-negative and less than 2^31 - 1 - origin.");
		}
		position = (int) newPosition;
		return position - this.origin;
	}

	/**
	 * Sets the length; bytes added at the end are zero.
	 */
	@Override
	public void setLength(long value)
	{
		if (value < 0 || value > Integer.MAX_VALUE - origin)
		{
			throw new ArgumentOutOfRangeException("value", "Stream length must be non-negative and less than 2^31 - 1 - origin.");
		}
		ensureOpen();
		ensureWritable();
		int newLength = origin + (int) value;
		// When the buffer is not replaced, bytes between the old and new length may hold old data.
		// For example, length 10 cut to 4 and then raised to 8 zeros bytes 4 to 7.
		if (!ensureCapacity(newLength) && newLength > length)
		{
			Arrays.fill(buffer, length, newLength, (byte) 0);
		}
		length = newLength;
		// Cutting the stream pulls a position beyond the new end back to it.
		if (position > newLength)
		{
			position = newLength;
		}
	}

	/**
	 * A copy of the stream's bytes, whatever the position; also works after the stream is closed.
	 */
	// Names the slides code calls these members by.
	public byte[] goto_() { return toArray(); }
	/**
	 * These return the live array and so follow getBuffer's rule on exposure.
	 */
	public byte[] else_() { return getBuffer(); }
	public byte[] getData() { return getBuffer(); }
	public void do__9(Stream stream) { writeTo(stream); }

	/** Same as {@link #toArray}, under the name the slides' PDF encoder calls. */
	public byte[] toByteArray()
	{
		return toArray();
	}

	public byte[] toArray()
	{
		// No ensureOpen call, and the range runs from origin to length whatever the position is.
		return Arrays.copyOfRange(buffer, origin, length);
	}

	@Override
	public void write(byte[] buffer, int offset, int count)
	{
		if (buffer == null)
		{
			throw new ArgumentNullException("buffer", "Buffer cannot be null.");
		}
		if (offset < 0 || count < 0)
		{
			throw new ArgumentOutOfRangeException(offset < 0 ? "offset" : "count", "Non-negative number required.");
		}
		if (buffer.length - offset < count)
		{
			throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
		}
		ensureOpen();
		ensureWritable();
		// A sum that overflows int is negative.
		int end = position + count;
		if (end < 0)
		{
			throw new IOException("Stream was too long.");
		}
		if (end > length)
		{
			boolean grown = end > capacity && ensureCapacity(end);
			if (!expandable && end > capacity)
			{
				throw new NotSupportedException("Memory stream is not expandable.");
			}
			// A gap left by seeking past the end reads as zeros.
			if (!grown && position > length)
			{
				Arrays.fill(this.buffer, length, position, (byte) 0);
			}
			length = end;
		}
		// Runs after any growth, so the target range always fits.
		System.arraycopy(buffer, offset, this.buffer, position, count);
		position = end;
	}

	@Override
	public void writeByte(byte value)
	{
		ensureOpen();
		ensureWritable();
		if (position >= length)
		{
			// For example, with position 5 and length 3, newLength is 6 and bytes 3 to 4 are
			// zeroed before the byte is stored at 5.
			int newLength = position + 1;
			boolean grown = newLength > capacity && ensureCapacity(newLength);
			if (!expandable && newLength > capacity)
			{
				throw new NotSupportedException("Memory stream is not expandable.");
			}
			if (!grown && position > length)
			{
				Arrays.fill(buffer, length, position, (byte) 0);
			}
			length = newLength;
		}
		buffer[position++] = value;
	}

	/** writeTo, under the name the slides' exporters call. */
	public void do__7(Stream stream)
	{
		writeTo(stream);
	}

	/**
	 * Writes the whole content of this stream to another stream.
	 */
	public void writeTo(Stream stream)
	{
		if (stream == null)
		{
			throw new ArgumentNullException("stream", "Stream cannot be null.");
		}
		ensureOpen();
		// Writes the whole data region from origin, whatever the position, and leaves the position
		// unchanged.
		stream.write(buffer, origin, length - origin);
	}

	@Override
	protected void disposeResources(boolean disposing)
	{
		// The array is kept, so toArray still returns the data.
		isOpen = false;
		super.disposeResources(disposing);
	}
}
