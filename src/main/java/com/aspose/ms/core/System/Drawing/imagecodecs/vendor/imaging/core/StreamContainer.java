package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.IO.FileStream;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.FrameworkException;

/** 
 Provides stream wrapping mechanism and a kind of extension methods for stream reading/writing operations.
 
*/
public class StreamContainer extends DisposableObject
{
	private final Stream stream;
	private final boolean disposeStream;

	/**
	 Gets or sets stream position.
	 @return Stream position. Initial position is 0. If the container contains the part of stream than real stream position is returned offset.
	*/
	public long getPosition()
	{
		verifyNotDisposed();
		long pos = stream.getPosition();
			// Reported position is relative to the start position, so it is negative if the
			// underlying stream is moved before that point.
			return pos - startPosition;
	}

	public void setPosition(long value)
	{
		verifyNotDisposed();
			stream.setPosition(value + startPosition);
	}

	private final long startPosition;

	/**
	 Gets the stream.
	 @return The stream.
	*/
	public Stream getStream()
	{
		verifyNotDisposed();
		return stream;
	}

	/**
	 Gets a value indicating whether the stream is disposed on container dispose.
	 @return true if stream disposed on container dispose; otherwise, false.
	*/
	public boolean isStreamDisposedOnClose()
	{
		verifyNotDisposed();
		return disposeStream;
	}

	/**
	 Gets the length.
	 @return The length.
	*/
	public long getLength()
	{
		verifyNotDisposed();
		// Length excludes the bytes before the start position, e.g. a 100-byte stream wrapped at
		// position 40 reports 60.
		return stream.getLength() - startPosition;
	}

	/**
	 Gets a value indicating whether this instance can read.
	 @return <b>true</b> if this instance can read; otherwise, <b>false</b>.
	*/
	public boolean canRead()
	{
		verifyNotDisposed();
		return stream.canRead();
	}

	/**
	 Gets a value indicating whether this instance can seek.
	 @return <b>true</b> if this instance can seek; otherwise, <b>false</b>.
	*/
	public boolean canSeek()
	{
		verifyNotDisposed();
		return stream.canSeek();
	}

	/**
	 Gets a value indicating whether this instance can write. Value is <b>true</b> if <seealso cref="StreamContainer.Stream"/> supports writing.
	 @return <b>true</b> if this instance can write; otherwise, <b>false</b>.
	*/
	public boolean canWrite()
	{
		verifyNotDisposed();
		return stream.canWrite();
	}

	/**
	 If <seealso cref="StreamContainer"/> is null then returns null.
	 @return Nested stream.
	*/
	public static Stream to_Stream(StreamContainer source)
	{
		Stream result = null;
		if (source != null)
		{
			result = source.stream;
		}

		return result;
	}

	/**
	 Default buffer size for read/write operations.
	*/
	public static final int READ_WRITE_BYTES_COUNT = 4096;

	/**
	 Initializes a new instance of the <seealso cref="StreamContainer"/> class.
	 @param stream The stream.
	*/
	public StreamContainer(Stream stream)
	{
		this(stream, false);
	}

	/**
	 Initializes a new instance of the <seealso cref="StreamContainer"/> class.
	 @param stream The stream.
	 @param disposeStream set this to true to dispose stream on this stream container disposing.
	*/
	public StreamContainer(Stream stream, boolean disposeStream)
	{
		if (stream == null)
		{
			throw new ArgumentNullException("stream");
		}

		this.stream = stream;
		this.disposeStream = disposeStream;


		// The stream position at construction becomes position 0 of the container; position,
		// length, setLength and origin-0 seeks are all offset by it.
		this.startPosition = this.stream.getPosition();
	}



	/**
	 Sets current stream length
	 @param value New stream length. If the value is greater than current stream length then stream is extended to the required length.
	*/
	public void setLength(long value)
	{
		verifyNotDisposed();

		// The requested length is relative, so the underlying stream is sized to value plus the
		// start position.
		stream.setLength(value + startPosition);

	}

	public void flush()
	{
		verifyNotDisposed();

		stream.flush();

	}

	/**
	 Use this method to write any buffer of unknown byte array to stream. Furher details see in <seealso cref="System.IO.Stream.Write(byte[],int,int)"/>.
	 @param bytes Bytes buffer reference to write.
	*/
	public void write(byte[] bytes)
	{
		verifyNotDisposed();

		if (bytes == null)
		{
			throw new ArgumentNullException("bytes");
		}

		stream.write(bytes, 0, bytes.length);

	}

	/**
	 Use this method to write a byte to the current position in the stream and advances the position within the stream by one byte. Further details see in <seealso cref="System.IO.Stream.WriteByte(byte)"/>.
	 @param value The byte to write to the stream.
	*/
	public void writeByte(byte value)
	{
		verifyNotDisposed();

		stream.writeByte(value);

	}

	/**
	 Use this method to read any buffer of unknown byte array from stream. Further details see in <seealso cref="System.IO.Stream.Read(byte[],int,int)"/>.
	 @param bytes Bytes buffer reference to read.
	 @return The total number of bytes read into the buffer.
	*/
	public int read(byte[] bytes)
	{
		verifyNotDisposed();

		if (bytes == null)
		{
			throw new ArgumentNullException("bytes");
		}

		return stream.read(bytes, 0, bytes.length);

	}

	/**
	 Returns the stream content as the array of bytes.
	 @return Internal stream bytes.
	*/
	public byte[] toBytes()
	{
		verifyNotDisposed();

		return toBytes(0, getLength());

	}



	/**
	 Shifts the block.
	 @param shift The shift.
	*/
	public void shift(long shift)
	{
		// Shift moves the bytes from the current position to the end by shift bytes; the current
		// position must lie inside the content.
		if (getPosition() >= getLength() || getPosition() < 0L)
		{
			throw new IllegalStateException("FrameworkException: Cannot perform shift as position is out of stream bounds.");
		}


		if (shift != 0)
		{
			// The old length is captured before any growth, so copying covers only the original
			// data.
			long length = getLength();
			if (shift > 0)
			{
				// For a forward shift the stream is grown first so the moved tail has room.
				setLength(getLength() + shift);
			}

			if (getPosition() + shift < 0L)
			{
				throw new ArgumentOutOfRangeException("shift", "The backward shift causes data to pass stream beginning. Cannot proceed.");
			}


			byte[] buffer = new byte[READ_WRITE_BYTES_COUNT];

			long writeOffset = 0L;
				long startPos = getPosition();
				writeOffset = startPos;
				// The first block is at most 4096 bytes and no more than the bytes remaining after
				// the current position.
				int n = (int) com.aspose.ms.System.msMath.min(buffer.length, (length - getPosition()));

				// a forward shift copies blocks from the end so that data is not overwritten before it is read
				if (shift > 0)
				{
					writeOffset = length - n;
				}

				while (n > 0)
				{
					this.setPosition(writeOffset);
					// A short read aborts the shift; blocks already moved stay moved, so the
					// content may be left partly shifted.
					if (stream.read(buffer, 0, n) != n)
					{
						throw new IllegalStateException("FrameworkException: Shift error occured. Cannot proceed. The data may be corrupted.");
					}


					setPosition(writeOffset + shift);
					stream.write(buffer, 0, n);

					if (shift < 0)
					{
						writeOffset += n;
						// A backward shift walks forward from the start, because each write lands
						// before the bytes still to be read.
						n = (int) com.aspose.ms.System.msMath.min(buffer.length, (length - writeOffset));
					}
					else
					{
						// A forward shift walks backward toward the start position, sizing the
						// next block from what is left before the last block copied.
						n = (int) com.aspose.ms.System.msMath.min(buffer.length, (writeOffset - startPos));
						writeOffset -= n;
					}


				}

				if (shift < 0)
				{
					// For a backward shift the now-stale tail is cut off after copying, e.g.
					// shifting by -10 drops the last 10 bytes.
					setLength(getLength() + shift);
				}

		}


	}

	/**
	 Returns the stream content as the array of bytes.
	 @param position The start position.
	 @param bytesCount The count of bytes to extract the stream content.
	 @return Internal stream bytes.
	*/
	public byte[] toBytes(long position, long bytesCount)
	{
		verifyNotDisposed();

		// The position must lie inside the content, so toBytes on an empty container throws even
		// for a zero count.
		if (position >= this.getLength() || position < 0L)
		{
			throw new ArgumentOutOfRangeException("position", "The starting position is out of stream bounds.");
		}


		if (bytesCount > getLength())
		{
			throw new ArgumentOutOfRangeException("bytesCount", "The stream does not contain so many bytes.");
		}


		if (bytesCount + position > getLength() && bytesCount > 0)
		{
			throw new ArgumentException("Reading so many bytes will cause passing the stream end.");
		}


		long startPos = position;
		if (stream.canSeek())
		{
			// A non-seekable stream is accepted only when it already sits at the requested
			// position.
			setPosition(startPos);
		}
		else if (getPosition() != startPos)
		{
			throw new IllegalStateException("Cannot seek to the desired position. The stream does not support seeking.");
		}


		long cbBytes = bytesCount;
			// The whole range is held in one array, so the count must fit in an int.
			byte[] array = new byte[(int) cbBytes];

			long offset = 0L;
			byte[] buff = new byte[READ_WRITE_BYTES_COUNT];

			while (cbBytes > 0)
			{
				int n = (int) com.aspose.ms.System.msMath.min(buff.length, cbBytes);
				if (stream.read(buff, 0, n) != n)
				{
					throw new IllegalStateException(com.aspose.ms.System.StringExtensions.concat(new String[] { "Copy operation cannot complete. Cannot read ", com.aspose.ms.System.Int32Extensions.toString(n), " bytes." }));
				}


				System.arraycopy(buff,  0, array, (int) offset, n);

				offset += n;
				cbBytes -= n;
			}

			return array;

	}

	/**
	 All parameters equal to <seealso cref="System.IO.Stream"/> re-translated methods.
	 @param buffer An array of bytes. When this method returns, the buffer contains the specified byte array with the values between offset and (offset + count - 1) replaced by the bytes read from the current source.
	 @param offset The byte offset in buffer at which to begin reading bytes.
	 @param count The maximum number of bytes to be read from the current stream.
	 @return The total number of bytes read into the buffer. This can be less than the number of bytes requested if that many bytes are not available, or it can be zero (0) if the end of the stream has been reached.
	*/
	public int read(byte[] buffer, int offset, int count)
	{
		verifyNotDisposed();
			return stream.read(buffer, offset, count);
	}

	/**
	 All parameters equal to <seealso cref="System.IO.Stream"/> re-translated methods.
	 @return The unsigned byte cast to an Int32, or -1 if at the end of the stream.
	*/
	public int readByte()
	{
		verifyNotDisposed();
			return stream.readByte();
	}

	/**
	 All parameters equal to <seealso cref="System.IO.Stream"/> re-translated methods.
	 @param offset Offset bytes relative to the origin parameter.
	 @param origin A value of type SeekOrigin indicating the reference point used to obtain the new position.
	 @return The new position within the stream, calculated by combining the initial reference point and the offset.
	*/
	public long seek(long offset, int origin)
	{
		verifyNotDisposed();
		// origin 0 seeks from the beginning, which is relative to the container's start position
		if (origin == 0)
		{
			// Origin 0 is made relative to the start position; other origins pass the offset
			// through unchanged.
			stream.seek(startPosition + offset, origin);
		}
		else
		{
			stream.seek(offset, origin);
		}

		return getPosition();
	}

	/**
	 Moves the stream to the container's start position.
	*/
	public void seekBegin()
	{
		verifyNotDisposed();
		stream.seek(startPosition, 0);
	}

	/**
	 All parameters are reTranslated to internal <seealso cref="System.IO.Stream"/>.
	 @param buffer An array of bytes. This method copies count bytes from buffer to the current stream.
	 @param offset The zero-based byte offset in buffer at which to begin copying bytes to the current stream.
	 @param count The number of bytes to be written to the current stream.
	*/
	public void write(byte[] buffer, int offset, int count)
	{
		verifyNotDisposed();
		stream.write(buffer, offset, count);
	}

	/** 
	 Saves current stream to another stream.
	 
	 @param destinationStream Destination stream to save current bytes to.
	*/
	public void save(Stream destinationStream)
	{
		saveInternal(destinationStream, READ_WRITE_BYTES_COUNT, getLength());
	}

	void save(Stream destinationStream, int bufferSize)
	{
		saveInternal(destinationStream, bufferSize, getLength());
	}

	/** 
	 Saves current stream to another stream.
	 
	 @param destinationStream Target stream to save current bytes to.
	 @param bytesBufferSize Size of buffer used to save data. If non-positive then exception occurs.
	 @param count Maximum bytes to write to destination.
	*/
	public void saveInternal(Stream destinationStream, int bytesBufferSize, long count)
	{
		verifyNotDisposed();

		if (destinationStream == null)
		{
			throw new ArgumentNullException("destinationStream");
		}
		if (destinationStream == stream)
		{
			throw new IllegalStateException("Saving to the same stream is not allowed.");
		}
		if (bytesBufferSize <= 0)
		{
			throw new ArgumentOutOfRangeException("bufferSize", "The buffer must be positive.");
		}


		beforeSave(destinationStream);
		// The buffer is no larger than count; reading stops at count bytes or when the stream
		// returns no data, starting from the current stream position.
		byte[] buf = new byte[(int) com.aspose.ms.System.msMath.min(bytesBufferSize, count)];
			int cbRead = -1;
			while (count > 0 && (cbRead = this.stream.read(buf, 0, (int) com.aspose.ms.System.msMath.min(buf.length, count))) > 0)
			{
				destinationStream.write(buf, 0, cbRead);
				count -= cbRead;
			}

	}

	/** 
	 Saves current stream to other file.
	 
	 @param destinationFileName The full path of file with it's name.
	*/
	public void save(String destinationFileName)
	{
		save(destinationFileName, READ_WRITE_BYTES_COUNT, getLength());
	}

	/**
	 Saves current stream to other file.
	 @param destinationFileName The full path of file with it's name.
	 @param bytesBufferSize Size of buffer used to save data.
	*/
	public void save(String destinationFileName, int bytesBufferSize)
	{
		save(destinationFileName, bytesBufferSize, getLength());
	}

	public void save(String destinationFileName, int bytesBufferSize, long count)
	{
		verifyNotDisposed();

		if (destinationFileName == null)
		{
			throw new ArgumentNullException("filePath");
		}

		// The underlying stream is rewound to the container start position before copying.
		stream.setPosition(startPosition);
		FileStream destinationStream = com.aspose.ms.System.IO.File.create(destinationFileName);
		try
		{
			saveInternal(destinationStream, bytesBufferSize, count);
		}
		finally
		{
			if (destinationStream != null)
			{
				((IDisposable)destinationStream).dispose();
			}
		}
	}

	/** 
	 Copies the container content, starting from the current position, to another container; the count is the number of bytes after the current position.
	*/
	public void writeTo(StreamContainer destStream)
	{
			// The count is the bytes after the current position, where the copy begins.
			long count = getLength() - getPosition();
			writeTo(destStream, count);
	}

	/** 
	 Copies the given number of bytes, starting from the current position, to another container.
	*/
	public void writeTo(StreamContainer destStream, long count)
	{
			// The whole content is copied into memory first, and the read starts at the current
			// position.
			long position = getPosition();
			Stream sourseStream = new MemoryStream(this.toBytes());
			try
			{
				sourseStream.setPosition(position);
				byte[] buffer = new byte[READ_WRITE_BYTES_COUNT];
				int read;
				while (count > 0L)
				{
					read = (int) com.aspose.ms.System.msMath.min(buffer.length, count);
					if (sourseStream.read(buffer, 0, read) != read)
					{
						throw new FrameworkException(com.aspose.ms.System.StringExtensions.concat(new String[] { "Copy operation cannot complete. Cannot read ", com.aspose.ms.System.Int32Extensions.toString(read), " bytes." }));
					}


					count -= read;

					destStream.write(buffer, 0, read);
				}

			}
			finally
			{
				((IDisposable)sourseStream).dispose();
			}

	}

	protected void afterStreamDisposed()
	{
		// no any code here
	}

	protected void beforeStreamDisposed()
	{
		// no any code here
	}

	public void beforeSave(Stream currentStream)
	{
		// no any code here
	}

	protected void releaseManagedResources()
	{
		try
		{

			// Dispose the internal stream if this is required.
			disposeStream();


		}
		finally
		{
			// The base release always runs, even when disposing the stream throws.
			super.releaseManagedResources();
		}
	}

	/**
	 * The wrapped stream is disposed only when the container was created with disposeStream true;
	 * afterStreamDisposed runs even if dispose throws.
	 */
	private void disposeStream()
	{
		if (disposeStream)
		{
			beforeStreamDisposed();
			try
			{
				stream.dispose();
			}
			finally
			{
				afterStreamDisposed();
			}
		}
	}
}
