package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.compressors;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.BufferHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ByteConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IBufferProcessor;

public class RleEncoder
{
	private final byte[] cacheData;
	private final byte[] rleTable;
	private final int rleTableLength;
	private final int height;
	private final IBufferProcessor rleBufferProcessor;
	private final IBufferProcessor dataBufferProcessor;
	private final int rowWidth;
	/**
	 * Static, so it applies to all encoders in the process, not just one.
	 */
	private static boolean skipBufferAllocation;

	private int cacheDataIndex;
	private int previousControlCodeIndex = -1;
	private byte previousColor;
	private int previousColorHits;
	private boolean hasPreviousColor;
	private boolean hasStartX;
	private int encoding = RleEncodingType.Unknown;

	private int currentX;
	private int currentY;
	private int startIndex;
	private int encodedBytes;
	private int rleTableIndex;
	private int rleTableTotalSize;

	/**
	 Initializes a new instance of the <see cref="RleEncoder" /> class.

	 
	 @param dataCacheSize
	 Size of the data cache (bytes count) when the cache being processed compressed data buffer processed.
	 @param rowWidth Width of the row.
	 @param height Height of the image.
	 @param rleTableSize Size of the RLE table.
	 @param dataBufferProcessor
	 Instance of the buffer processor to process compressed data buffer by buffer.
	 @param rleBufferProcessor
	 Instance of the buffer processor to process full RLE table.
	*/
	public RleEncoder(long dataCacheSize, int rowWidth, int height, int rleTableSize, IBufferProcessor dataBufferProcessor, IBufferProcessor rleBufferProcessor)
	{
		
		if (rowWidth <= 0)
			throw new ArgumentOutOfRangeException("rowWidth", "Incorrect row width specified. Expected positive number.");
		if (dataBufferProcessor == null)
			throw new ArgumentNullException("dataBufferProcessor");
		if (rleBufferProcessor == null)
			throw new ArgumentNullException("rleBufferProcessor");

		this.height = height;
		this.dataBufferProcessor = dataBufferProcessor;
		this.rleBufferProcessor = rleBufferProcessor;
		this.rowWidth = rowWidth;
		rleTableTotalSize = rleTableSize;

		// With the flag set, buffers are created directly at full size and the minimum-size checks
		// are skipped.
		if (skipBufferAllocation)
		{
			cacheData = new byte[(int)dataCacheSize];
			rleTable = new byte[rleTableSize * 2];
			rleTableLength = rleTable.length;
			return;
		}

		cacheData = BufferHelper.allocate(dataCacheSize);
		// A row of width w needs at least min(129, w+1) cache bytes, the largest single literal
		// pack.
		int maxLiteralSize = msMath.min(129, rowWidth + 1); // In RLE we can encode not more than 128 literal bytes (or one replica of same value)
		if (cacheData.length < maxLiteralSize)
		{
			// Possibly the internal cache array is just too small to write at least a single pack of bytes.
			throw new InvalidOperationException("RleCompressorException: Cannot continue execution. The buffer allocated for data cache is too small to continue.");
		}

		rleTable = BufferHelper.allocate(rleTableSize * 2);
		// Rounded down to an even count because each row entry takes two bytes.
		rleTableLength = (rleTable.length / 2) * 2;
		if (rleTableLength == 0)
			throw new InvalidOperationException("RleCompressorException: Cannot continue execution. The buffer allocated for rle table cache is too small to continue.");
	}

	/**
	 Gets or sets a value indicating whether to skip buffer allocation.
	 <c>
	 <strong>true</strong>
	 </c>
	 if buffer must not be allocated; otherwise, <c>
	 <strong>false</strong>
	 </c>
	 .
	*/
	public static boolean getSkipBufferAllocation()
	{
		return skipBufferAllocation;
	}

	public static void setSkipBufferAllocation(boolean value)
	{
		skipBufferAllocation = value;
	}

	/**
	 Gets the data buffer processor.
	*/
	public IBufferProcessor getDataBufferProcessor()
	{
		return dataBufferProcessor;
	}

	/**
	 Gets the RLE table buffer processor.
	*/
	public IBufferProcessor getRleBufferProcessor()
	{
		return rleBufferProcessor;
	}

	/**
	 Calculates maximal possible bytes per row for compressed data.

	 
	 @param fullBytesPerRow
	 Uncompressed bytes per row.
	 @param rowsCount
	 Total count of rows.
	 
	 Maximal possible compressed bytes per row.
	*/
	public static int getMaxBytesPerRow(int fullBytesPerRow, int rowsCount)
	{
		// Worst case estimate of two output bytes per input byte, multiplied over all rows.
		int worstBytesPerRow = fullBytesPerRow * 2;
		return worstBytesPerRow * rowsCount;
	}

	/**
	 Encodes specified data.

	 @param data Source data.
	 @param offset The offset of encoding data.
	 @param dataEnd The data end value. This is the last non-inclusive ending byte.
	*/
	public void encode(byte[] data, int offset, int dataEnd)
	{
		if (data == null)
			throw new ArgumentNullException("data");

		if (dataEnd - offset <= 0)
			throw new ArgumentOutOfRangeException("data", "Expected nonzero length. The combination of dataEnd and offset gives negative length value.");

		if (offset >= data.length || offset < 0)
			throw new ArgumentOutOfRangeException("offset", "Expected offset inside the data.");

		if (dataEnd > data.length)
			throw new ArgumentOutOfRangeException("dataEnd", "Data end is the last non-inclusive ending byte. Expected maximal value equal to data.Length.");

		// incomingLeft counts input bytes not yet written to any pack; it decides whether a
		// trailing partial pack is flushed.
		int incomingLeft = dataEnd - offset;
		while (dataEnd - offset > 0)
		{
			if (!hasStartX)
			{
				startIndex = offset;
				hasStartX = true;
			}

			if (!hasPreviousColor)
			{
				previousColor = data[offset++];
				hasPreviousColor = true;
				// The first byte of a row starts the comparison, so it is counted in currentX
				// here.
				currentX++;
			}

			// Stops at the row end so packs never cross rows.
			int end = msMath.min(dataEnd - offset, rowWidth - currentX);
			for (int x = 0; x < end; x++)
			{
				byte color = data[offset++];
				if ((previousColor & 0xff) == (color & 0xff))
				{
					previousColorHits++;
					// Three equal bytes in a row switch to a replicate run; the literal run ends
					// before them (offset-3), and the run starts at offset-2.
					if (previousColorHits >= 2)
					{
						if (encoding == RleEncodingType.Literal)
						{
							int encoded = encodeLiteralPack(data, startIndex, offset - 3);
							encodedBytes += encoded;
							incomingLeft -= offset - startIndex - 2;
							startIndex = offset - 2;
						}

						encoding = RleEncodingType.Replicate;
					}
				}
				else
				{
					previousColorHits = 0;
					if (encoding == RleEncodingType.Replicate)
					{
						// When a run ends, the run value is the byte before the new color; its
						// length does not include the new byte.
						int encoded = encodeReplicatePack(data[offset - 2], offset - startIndex - 1);
						encodedBytes += encoded;
						incomingLeft -= offset - startIndex - 1;
						startIndex = offset - 1;
						encoding = RleEncodingType.Unknown;
					}
					else
					{
						encoding = RleEncodingType.Literal;
					}
				}

				previousColor = color;
			}

			currentX += end;

			// A pack is closed at row end or when the input runs out mid-row; the next call then
			// starts a new pack.
			if (currentX == rowWidth || offset == dataEnd && incomingLeft > 0)
			{
				int encoded;
				if (encoding != RleEncodingType.Literal && encoding != RleEncodingType.Unknown)
				{
					encoded = encodeReplicatePack(data[offset - 1], offset - startIndex);
				}
				else
				{
					encoded = encodeLiteralPack(data, startIndex, offset - 1);
				}

				encoding = RleEncodingType.Unknown;

				incomingLeft -= offset - startIndex;
				encodedBytes += encoded;
				hasStartX = false;
			}
			else
			{
				continue;
			}

			if (currentX == rowWidth)
			{
				previousColorHits = 0;
				previousControlCodeIndex = -1;
				hasPreviousColor = false;
				currentX = 0;

				// Each row's compressed byte count is stored as a big-endian 16-bit entry, so
				// counts above 32767 become negative.
				ByteConverter.writeBigEndianBytesInt16((short)encodedBytes, rleTable, rleTableIndex);

				rleTableIndex += 2;
				rleTableTotalSize--;
				encodedBytes = 0;

				// The table is flushed when the cache is full or the last expected row is done.
				if (rleTableIndex == rleTableLength || rleTableTotalSize == 0)
				{
					rleBufferProcessor.processBuffer(rleTable, rleTableIndex);
					rleTableIndex = 0;
				}

				currentY++;

				// Compressed data is flushed once per image height.
				if (currentY == height) // Reset Y position to zero and process current data cache array (compressed data).
				{
					currentY = 0;
					dataBufferProcessor.processBuffer(cacheData, cacheDataIndex);
					cacheDataIndex = 0;
				}
			}
		}
	}

	private int encodeReplicatePack(byte literal, int count)
	{
		// A run that follows an earlier run of the same byte is merged by adding to its control
		// code. The stored code is the negative length-1, so the bitwise NOT gives length-2.
		if (previousControlCodeIndex >= 0 && cacheData[previousControlCodeIndex + 1] == literal)
		{
			byte code = (byte)~cacheData[previousControlCodeIndex];
			if ((code & 0xff) < 126)
			{
				int newVal = msMath.min((code & 0xff) + count, 126);
				count -= newVal - (code & 0xff);
				cacheData[previousControlCodeIndex] = (byte)~newVal;
			}
		}

		// Each pack of up to 128 repeats takes 2 bytes, e.g. count 300 gives 3 packs and 6 bytes.
		int extraBytesCount = (count + 127) / 128;
		int totalBytesCount = extraBytesCount * 2;
		int writtenBytes = 0;
		int arrayLeft = cacheData.length - cacheDataIndex;
		int minLeft = msMath.min(arrayLeft, totalBytesCount);
		while (count > 0)
		{
			int fullCyclesCount = minLeft / 2;
			for (int i = 0; i < fullCyclesCount; i++)
			{
				int c = msMath.min(128, count);
				previousControlCodeIndex = cacheDataIndex;
				// -(c-1) stored as a byte, e.g. c=128 gives 0x81, which decodes as 257-129 = 128
				// copies.
				cacheData[cacheDataIndex++] = (byte) - (c - 1);
				cacheData[cacheDataIndex++] = literal;
				count -= c;
			}

			int writtenCount = fullCyclesCount * 2;

			writtenBytes += writtenCount;
			if (count > 0)
			{
				totalBytesCount -= writtenCount;
				// The cache is full mid-run; it is flushed and the links to earlier packs are
				// cleared.
				dataBufferProcessor.processBuffer(cacheData, cacheDataIndex);
				cacheDataIndex = 0;
				previousControlCodeIndex = -1;
				arrayLeft = cacheData.length;
				minLeft = msMath.min(arrayLeft, totalBytesCount);
			}
		}

		return writtenBytes;
	}

	private int encodeLiteralPack(byte[] data, int start, int end)
	{
		int writtenCount = 0;
		int count = end - start + 1;
		// A literal pack with space left (control < 127) is extended instead of starting a new
		// one.
		if (previousControlCodeIndex >= 0 && (cacheData[previousControlCodeIndex] & 0xff) < 127)
		{
			byte code = cacheData[previousControlCodeIndex];
			int bytesLeft = cacheData.length - cacheDataIndex;
			byte newVal = (byte)msMath.min((code & 0xff) + count, 127);
			int increaseValue = (newVal & 0xff) - (code & 0xff);
			if (bytesLeft < increaseValue)
			{
				// The open pack is moved to the start of the cache after flushing everything
				// before it, so it can keep growing.
				dataBufferProcessor.processBuffer(cacheData, previousControlCodeIndex);
				for (int i = 0; i <= (code & 0xff) + 1; i++)
				{
					cacheData[i] = cacheData[previousControlCodeIndex + i];
				}

				cacheDataIndex = (code & 0xff) + 2;
				previousControlCodeIndex = 0;
			}

			for (int i = 0; i < increaseValue; i++)
			{
				cacheData[cacheDataIndex++] = data[start++];
			}

			writtenCount += increaseValue;
			cacheData[previousControlCodeIndex] = newVal;
			count = end - start + 1;
		}

		while (count > 0)
		{
			int c = msMath.min(128, count);
			// The pack needs c+1 bytes; if they don't fit, the cache is flushed and the loop tries
			// again.
			if (c + 1 > cacheData.length - cacheDataIndex) // Write data while there is no more cache array bytes.
			{
				dataBufferProcessor.processBuffer(cacheData, cacheDataIndex);
				cacheDataIndex = 0;
				previousControlCodeIndex = -1;
			}
			else
			{
				previousControlCodeIndex = cacheDataIndex;
				cacheData[cacheDataIndex++] = (byte)(c - 1);
				for (int j = 0; j < c; j++)
				{
					cacheData[cacheDataIndex++] = data[start++];
				}

				count -= c;
				writtenCount += c + 1;
			}
		}

		return writtenCount;
	}
}
