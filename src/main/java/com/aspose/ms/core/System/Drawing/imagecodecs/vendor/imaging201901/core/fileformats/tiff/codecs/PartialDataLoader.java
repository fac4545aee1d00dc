/*
 * Reads one strip or tile from a TiffStreamReader in packs no larger than an internal buffer,
 * moving a read offset toward a fixed end offset. The buffer is sized once in the constructor from
 * the requested byte count, the bytes left in the stream and the int range. Each readDataPack call
 * fills it from the current offset and reports data, end of data or a read failure. Every result
 * carries the same buffer array, so a caller must use its contents before the next call.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.BufferReaderResult;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffStreamReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.memorymanagement.MemoryManager;

/**
 Partial data loader
*/
public class PartialDataLoader
{
	/**
	 TIFF stream reader
	*/
	private final TiffStreamReader stream;

	/**
	 End offset
	*/
	private final long endOffset;

	/**
	 Internal buffer
	*/
	private final byte[] buffer;

	/**
	 Current data buffer length
	*/
	private long bufferLength;

	/**
	 Current offset
	*/
	private long offset;

	/**
	 Initializes a new instance of the PartialDataLoader class.
	 @param stream TIFF stream
	 @param offset The absolute data chunk/strip offset
	 @param bytesCount Data chunk/strip size
	*/
	public PartialDataLoader(TiffStreamReader stream, long offset, long bytesCount)
	{
		if (stream == null)
		{
			throw new ArgumentNullException("stream");
		}

		// Zero is accepted and yields an empty chunk; only negative counts are rejected.
		if (bytesCount < 0)
		{
			throw new ArgumentOutOfRangeException("bytesCount", "Must be positive number.");
		}

		this.stream = stream;

		this.offset = offset;

		// With an empty buffer the first readDataPack already reports that no data remains.
		if (bytesCount == 0)
		{
			buffer = new byte[0];
		}
		else
		{
			long available = stream.getLength() - offset;
			// Capped by what the stream still holds, but at least 1 byte even when the offset is
			// at or past the stream end; count 5000 with 1200 bytes left gives 1200.
			long bufferSize = Math.min(bytesCount, Math.max(available, 1L));
			// Keeps the size within the int range needed by allocateBytes.
			bufferSize = Math.min(bufferSize, (long)Integer.MAX_VALUE);
			buffer = MemoryManager.getStrategy(0).allocateBytes((int)bufferSize);
		}
		// Uses the full requested count, not the buffer size, so a chunk larger than the buffer is
		// read over several calls.
		endOffset = this.offset + bytesCount;
	}

	/**
	 Reads the data pack from Tiff stream.

	 @return Returns result of reading operation.
	*/
	public final BufferReaderResult readDataPack()
	{
		int readingResult = 0;
		int recoveryMode = 0;
		String message = null;

		// Reset first so every failure path reports zero bytes.
		bufferLength = 0;
		// Reads at most one buffer and never past endOffset: with a 1200-byte buffer and 300 bytes
		// left before endOffset, 300 are requested.
		int dataLength = (int)msMath.min(Array.boxing(buffer).getLongLength(), endOffset - offset);
		if (dataLength > 0)
		{
			long readCount = stream.readBytes(buffer, 0, offset, dataLength);
			if (readCount > 0)
			{
				// Advancing by the count actually read lets the next call continue where a short
				// read stopped.
				offset += readCount;
				bufferLength = readCount;
			}
			else if (endOffset > stream.getLength())
			{
				// Result 2 with recovery mode 1 when the chunk was declared to extend past the
				// stream end.
				readingResult = 2;
				recoveryMode = 1;
				message = StringExtensions.concat(new String[]{"Cannot read ", Int32Extensions.toString(dataLength), " bytes from stream."});
			}
			else
			{
				// The same failure without recovery mode when the chunk lies within the stream.
				readingResult = 2;
				message = StringExtensions.concat(new String[]{"Cannot read ", Int32Extensions.toString(dataLength), " bytes from stream."});
			}
		}
		else if (dataLength == 0)
		{
			// Result 1 means the chunk has been fully consumed.
			readingResult = 1;
			message = "There is no more data to read.";
		}


		BufferReaderResult result = new BufferReaderResult();
		result.ErrorMessage = message;
		result.Result = readingResult;
		result.Buffer = buffer;
		// bufferLength never exceeds the buffer size, which already fits an int.
		result.BufferLength = (int)bufferLength;
		result.RecoveryMode = recoveryMode;
		return result;
	}
}
