package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.msMath;

/**
 * Can be used to partially load data pack from big streams.
 */
public class PartialDataLoader
{
	private final Stream stream;
	private final long endOffset;
	private final byte[] buffer;
	private int bufferLength;
	private long offset;

	/**
	 * Constructor of objects of this class.
	 *
	 * @param stream      a stream from which data must be read.
	 * @param offset      an offset in a stream from which reading must begin.
	 * @param bytesCount  size of data that must be read from stream and that must be processed in buffers.
	 */
	public PartialDataLoader(Stream stream, long offset, long bytesCount)
	{
		if (stream == null)
		{
			throw new ArgumentNullException("stream");
		}

		if (bytesCount < 0)
		{
			throw new ArgumentOutOfRangeException("bytesCount", "Must be positive number.");
		}

		this.stream = stream;
		this.offset = offset;

		// A zero count still gets a buffer, so readDataPack reports no more data instead of
		// failing.
		if (bytesCount == 0)
		{
			this.buffer = new byte[0];
		}
		else
		{
			this.buffer = BufferHelper.allocate(bytesCount);
		}

		// Reading stops at offset plus bytesCount; offset only ever moves forward toward this
		// limit.
		this.endOffset = this.offset + bytesCount;
	}

	/**
	 * Reads the next portion of data from the stream into the buffer.
	 *
	 * @return an instance of the class {@link BufferReaderResult}.
	 */
	public BufferReaderResult readDataPack()
	{
		int readingResult = 0;
		String message = null;
		bufferLength = 0;

		// Reads at most one buffer's worth; with a 4096 byte buffer and 10000 bytes left, three
		// calls return 4096, 4096 and 1808 bytes.
		int dataLength = (int) msMath.min(Array.boxing(buffer).getLongLength(), endOffset - offset);
		if (dataLength > 0)
		{
			// seek from the beginning of the stream
			this.stream.seek(offset, 0);
			int readCount = this.stream.read(this.buffer, 0, dataLength);
			// A short read is accepted and only advances offset by what was read; zero or fewer
			// bytes counts as failure.
			if (readCount > 0)
			{
				offset += readCount;
				this.bufferLength = readCount;
			}
			else
			{
				message = StringExtensions.concat(new String[] { "Cannot read ", Int32Extensions.toString(dataLength), " bytes from stream." });
				// read failure
				readingResult = 2;
			}
		}
		else if (dataLength == 0)
		{
			// no more data
			readingResult = 1;
			message = "There is no more data to read.";
		}

		// Result 0 is data read, 1 is end of range, 2 is a read failure; Buffer is the shared
		// array, valid only up to BufferLength and overwritten by the next call.
		BufferReaderResult result = new BufferReaderResult();
		result.ErrorMessage = message;
		result.Result = readingResult;
		result.Buffer = buffer;
		result.BufferLength = bufferLength;

		return result;
	}
}
