package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.ccitt;

import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.BufferReaderResult;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.imageformats.TiffImageException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffCodec;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.ChunkHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.PartialDataLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffStreamReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IBufferReader;

/**
 * Reads CCITT-coded bits across strip or tile boundaries. Call seekToLineStrip or seekToChunk
 * before reading, because they create the data loader.
 */
public class StripReader extends StripDataContainer implements IBufferReader
{
	/**
	 Helper chunks processor
	*/
	private final ChunkHelper chunkHelper;

	/**
	 The fill order
	*/
	private final int fillOrder;

	/**
	 TIFF stream
	*/
	private final TiffStreamReader stream;

	/**
	 The strip/tile offsets array
	*/
	private final long[] stripOffsetsList;

	/**
	 The strip/tile byte counts array
	*/
	private final long[] stripByteCountsList;

	/**
	 Partial data loader
	*/
	private PartialDataLoader dataLoader;

	/**
	 The current strip/tile index
	*/
	private int chunkIndex;

	/**
	 Data buffer
	*/
	private byte[] buffer;

	/**
	 Length of the buffer data
	*/
	private int bufferLength;

	/**
	 Initializes a new instance of the StripReader class.
	 @param stream TIFF stream.
	 @param tiffOptions TIFF options
	 @param height Image height
	 @param rowsPerStrip The number of rows per strip
	*/
	public StripReader(TiffStreamReader stream, TiffOptions tiffOptions, int height, int rowsPerStrip)
	{
		// 273 = StripOffsets, 279 = StripByteCounts
		this(stream, tiffOptions, height, tiffOptions.getCache(273), tiffOptions.getCache(279), rowsPerStrip);
	}

	/**
	 Initializes a new instance of the StripReader class.
	 @param stream TIFF stream.
	 @param tiffOptions TIFF options
	 @param height Image height
	 @param sripOffsets The strip offsets
	 @param stripByteCount The strip byte count
	 @param rowsPerStrip The number of rows per strip
	*/
	public StripReader(TiffStreamReader stream, TiffOptions tiffOptions, int height, long[] sripOffsets, long[] stripByteCount, int rowsPerStrip)
	{
		this.stream = stream;
		fillOrder = tiffOptions.getFillOrder();
		stripOffsetsList = sripOffsets;
		stripByteCountsList = stripByteCount;
		chunkHelper = new ChunkHelper(height, stripOffsetsList.length, rowsPerStrip);
	}



	public final int getStripIndex()
	{
		return chunkIndex;
	}

	/**
	 Returns next strip initial scan line.

	 @return returns Next strip initial scan line.
	*/
	public final int getNextStripLineIndex()
	{
		return getNextStripLineIndex(chunkHelper.get_Item(chunkIndex));
	}

	/**
	 Returns next strip initial scan line.

	 @param currentLineIndex The current line index.
	 @return returns Next strip initial scan line.
	*/
	public final int getNextStripLineIndex(int currentLineIndex)
	{
		// Row 0 always belongs to chunk 0, so the search is skipped.
		int index = 0;
		if (currentLineIndex > 0)
		{
			index = chunkHelper.getChunkIndex(currentLineIndex);
		}

		index++;
		// The last entry is the image height, so the index is clamped there and the result never
		// goes past the height.
		if (index >= chunkHelper.getChunksRowsCount())
		{
			index--;
		}
		return chunkHelper.get_Item(index);
	}

	/**
	 Seeks the reader to given line strip.

	 @param lineIndex Line index
	 @return returns Initial line of strip.
	*/
	public final int seekToLineStrip(int lineIndex)
	{
		if (lineIndex > 0)
		{
			chunkIndex = chunkHelper.getChunkIndex(lineIndex);
		}
		else
		{
			chunkIndex = 0;
		}
		initialize();
		return chunkHelper.get_Item(chunkIndex);
	}

	/**
	 Seeks the reader to the strip\tile with specified index.

	 @param chunkIndex Strip\tile index.
	 @return returns First line of the strip\tile.
	*/
	public final int seekToChunk(int chunkIndex)
	{
		if (chunkIndex < 0 || chunkIndex >= stripOffsetsList.length)
		{
			throw new TiffImageException(StringExtensions.concat(new String[]{"The strip/tile index=", Int32Extensions.toString(chunkIndex), " not included in the range from 0 to ", Int32Extensions.toString(stripOffsetsList.length - 1)}));
		}
		this.chunkIndex = chunkIndex;
		initialize();
		return chunkHelper.get_Item(this.chunkIndex);
	}

	/**
	 Finds the next Ccitt entity, using a specific entityLength.

	 @param entityLength Length of the entity.
	 @param strictly If set to true then the entity is masked to entity length bits.
	 @return returns Next Ccitt entity value.
	*/
	public final StripReaderResult findEntity(int entityLength, boolean strictly)
	{
		int entityValue = 0;
		int readerResult = 0;
		int recoveryMode = 0;
		String message = null;
		boolean needResultCorrectness = true;

		// Pulls in whole bytes until at least entityLength bits are buffered. Fewer bits are
		// consumed only by later clearCurrentData calls.
		while (bitShift < entityLength)
		{
			if (currentIndex >= bufferLength)
			{
				BufferReaderResult result = dataLoader.readDataPack().Clone();
				readerResult = result.Result;
				recoveryMode = result.RecoveryMode;
				if (result.Result != 0)
				{

					// At the end of the data, any leftover bits are given back as a full entity
					// without masking, and the read counts as a success. If no bits are left, the
					// end-of-data result is passed on.
					if (result.Result == 1 && bitShift != 0)
					{
						bitShift = entityLength;
						entityValue = (int)currentValue;
						readerResult = 0;
					}
					message = result.ErrorMessage;
					needResultCorrectness = false;
					break;
				}

				buffer = result.Buffer;
				bufferLength = result.BufferLength;
				currentIndex = 0;

				// In findEntity the bits are reversed for fill order 1. readBuffer reverses them
				// for fill order 2 instead.
				if (fillOrder == 1)
				{
					TiffCodec.reverseBits(buffer, 0, bufferLength);
				}
			}

			// The new byte goes above the bits already held, and the value is kept to 32 bits.
			currentValue = (currentValue | (((buffer[currentIndex++] & 0xFF) << (bitShift & 31)) & 0xffffffffL)) & 0xffffffffL;
			bitShift += 8;
		}

		if (needResultCorrectness)
		{
			entityValue = (int)currentValue;
			if (strictly)
			{
				// Strict mode keeps only the low entityLength bits. Otherwise the caller gets any
				// extra buffered bits as well.
				entityValue &= (1 << entityLength) - 1;
			}
		}

		StripReaderResult stripReaderResult = new StripReaderResult();
		stripReaderResult.ErrorMessage = message;
		stripReaderResult.StripEntity = entityValue;
		stripReaderResult.Result = readerResult;
		stripReaderResult.RecoveryMode = recoveryMode;
		return stripReaderResult;
	}

	/**
	 Reads the buffer.

	 @return returns Buffer read operation results.
	*/
	@Override
	public final BufferReaderResult readBuffer()
	{
		BufferReaderResult result = dataLoader.readDataPack().Clone();
		if (result.Result == 0)
		{
			buffer = result.Buffer;
			bufferLength = result.BufferLength;
			// Reverses the loader's buffer in place. This differs from findEntity, which reverses
			// for fill order 1.
			if (fillOrder == 2)
			{
				TiffCodec.reverseBits(result.Buffer, 0, result.BufferLength);
			}
		}
		else
		{
			buffer = null;
			bufferLength = 0;
		}
		return result;
	}

	/**
	 Initializes this instance.
	*/
	private void initialize()
	{
		long offset = stripOffsetsList[chunkIndex];
		long byteCount = stripByteCountsList[chunkIndex];
		// Offsets and byte counts are read as unsigned 32-bit values, so negative longs become
		// large positive ones.
		dataLoader = new PartialDataLoader(stream, offset & 0xffffffffL, byteCount & 0xffffffffL);
		// Bits left over from the previous chunk are dropped, so decoding always starts on a new
		// chunk's first byte.
		clearData();
		buffer = null;
		bufferLength = 0;
	}
}
