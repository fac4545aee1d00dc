/*
 * Reads CCITT-coded TIFF strip data from a stream one strip at a time, either as whole data packs
 * or as bit-packed code values. seekToLineStrip picks the strip that holds a given line and calls
 * initialize, which opens a PartialDataLoader over that strip's offset and byte count. After that,
 * findEntity and readBuffer pull packs from that loader. findEntity gathers bytes into
 * currentValue, and readBuffer hands packs out raw; both flip bit order per pack depending on
 * fillOrder. dataLoader is only assigned in initialize, so a seek has to come before any read.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs.ccitt;

import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.BufferReaderResult;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PartialDataLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.TiffCodec;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs.ChunkHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IBufferReader;

public class StripReader extends StripDataContainer implements IBufferReader
{
	private final ChunkHelper chunkHelper;
	private final int fillOrder;
	private final Stream stream;
	private final long[] stripOffsetsList;
	private final long[] stripByteCountsList;
	private PartialDataLoader dataLoader;
	private int chunkIndex;
	private byte[] buffer;
	private int bufferLength;

	public StripReader(Stream stream, TiffOptions tiffOptions, int height, int sripOffsetsLength, int rowsPerStrip)
	{
		this.stream = stream;
		this.fillOrder = tiffOptions.getFillOrder();
		this.chunkHelper = new ChunkHelper(height, sripOffsetsLength, rowsPerStrip);
		this.stripOffsetsList = tiffOptions.getStripOffsets();
		this.stripByteCountsList = tiffOptions.getStripByteCounts();
	}

	public int getStripIndex()
	{
		return chunkIndex;
	}

	public int getNextStripLineIndex()
	{
		return getNextStripLineIndex(chunkHelper.get_Item(chunkIndex));
	}

	/**
	 * A line at or below 0 maps to chunk 0. The index then moves one chunk forward but is clamped
	 * to the last chunk, and chunkHelper's entry for that chunk is returned. For example, with 4
	 * chunks and a line in chunk 3, 3+1=4 is out of range, so it falls back to 3.
	 */
	public int getNextStripLineIndex(int currentLineIndex)
	{
		int index = 0;
		if (currentLineIndex > 0)
		{
			index = chunkHelper.getChunkIndex(currentLineIndex);
		}

		index++;
		if (index >= chunkHelper.getChunksRowsCount())
		{
			index--;
		}

		return chunkHelper.get_Item(index);
	}

	public int seekToLineStrip(int lineIndex)
	{
		if (lineIndex > 0)
		{
			chunkIndex = chunkHelper.getChunkIndex(lineIndex);
		}
		else
		{
			chunkIndex = 0;
		}

		// This drops the old loader and buffer, so the next read starts at the first pack of the
		// chosen strip.
		initialize();
		return chunkHelper.get_Item(chunkIndex);
	}

	/**
	 * Bytes are ORed into currentValue low byte first, each shifted by bitShift, until at least
	 * bitCount bits are held. For example, with bitCount 13 and bitShift 0, the bytes 0x12 then
	 * 0x34 give 0x3412 with bitShift 16. Masking keeps the low 13 bits, giving 0x1412. The result
	 * carries the loader's status, message and value.
	 */
	public StripReaderResult findEntity(int bitCount, boolean maskResult)
	{
		int entityValue = 0;
		int readerResult = 0;
		String message = null;
		boolean needResultCorrectness = true;
		while (bitShift < bitCount)
		{
			if (currentIndex >= bufferLength)
			{
				BufferReaderResult result = dataLoader.readDataPack().Clone();
				readerResult = result.Result;
				if (result.Result != 0)
				{
					// Status 1 with bits already pending is treated as success: the partial value
					// is returned as-is and bitShift is forced up to bitCount. Any other failure
					// returns 0 as the entity.
					if (result.Result == 1 && (bitShift != 0))
					{
						bitShift = bitCount;
						entityValue = (int)(currentValue & 0xFFFFFFFFL);
						readerResult = 0;
					}

					message = result.ErrorMessage;
					needResultCorrectness = false;
					break;
				}

				buffer = result.Buffer;
				bufferLength = result.BufferLength;
				currentIndex = 0;
				// Each newly loaded pack is bit-reversed here when fillOrder is 1.
				if (fillOrder == 1)
				{
					TiffCodec.reverseBits(buffer, 0, bufferLength);
				}
			}

			//due to long we need to get unsigned integer value
			currentValue = ((currentValue & 0xFFFFFFFFL) | (((long)(long)(buffer[currentIndex++] & 0xFF) & 0xFFFFFFFFL) << (int)(bitShift & 0x1F)) & 0xFFFFFFFFL) & 0xFFFFFFFFL;
			bitShift += 8;
		}

		if (needResultCorrectness)
		{
			entityValue = (int)(currentValue & 0xFFFFFFFFL);
			if (maskResult)
			{
				entityValue &= (1 << bitCount) - 1;
			}
		}

		StripReaderResult stripReaderResult = new StripReaderResult();
		stripReaderResult.ErrorMessage = message;
		stripReaderResult.StripEntity = entityValue;
		stripReaderResult.Result = readerResult;

		return stripReaderResult;
	}

	@Override
	public BufferReaderResult readBuffer()
	{
		BufferReaderResult result = dataLoader.readDataPack().Clone();
		if (result.Result == 0)
		{
			this.buffer = result.Buffer;
			this.bufferLength = result.BufferLength;
			// This path reverses bits when fillOrder is 2, and does it in place on the returned
			// pack.
			if (fillOrder == 2)
			{
				TiffCodec.reverseBits(result.Buffer, 0, result.BufferLength);
			}
		}
		else
		{
			// On a non-zero status the cached buffer is cleared, so findEntity will ask the loader
			// for a pack on its next read.
			this.buffer = null;
			this.bufferLength = 0;
		}

		return result;
	}

	private void initialize()
	{
		long offset = stripOffsetsList[chunkIndex];
		long byteCount = stripByteCountsList[chunkIndex];

		//due to long we need to get unsigned integer values
		this.dataLoader = new PartialDataLoader(this.stream, offset & 0xFFFFFFFFL, byteCount & 0xFFFFFFFFL);
		clearData();

		this.buffer = null;
		this.bufferLength = 0;
	}
}
