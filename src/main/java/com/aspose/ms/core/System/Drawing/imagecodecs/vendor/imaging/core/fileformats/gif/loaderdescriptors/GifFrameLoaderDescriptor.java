/*
 * Recognizes and loads a GIF image descriptor (separator byte 44, 0x2C) into a GifFrameBlock
 * without decoding its pixels. load parses the 10-byte descriptor and the optional local palette
 * and notes where the compressed image data starts. It then skips over that data so the stream
 * ends up after the frame. A GifFrameBlockDataReader, given the stream and that start position,
 * does the decoding later, so the stream must stay usable after load returns.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.loaderdescriptors;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.BitConverter;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ColorPalette;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.imageformats.GifImageException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.GifFrameBlockDataReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.GifHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.IGifBlock;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.blocks.GifFrameBlock;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorPalette;

/**
 Implementation of gif frame loader descriptor
 */
public class GifFrameLoaderDescriptor extends GifBlockLoaderDescriptor
{
	@Override
	public boolean canLoad(StreamContainer streamContainer)
	{
		if (streamContainer == null)
			throw new ArgumentNullException("streamContainer");

		return streamContainer.readByte() == 44;
	}

	@Override
	public IGifBlock load(StreamContainer streamContainer, IColorPalette containerPalette)
	{
		byte[] frameData = GifHelper.loadBytes(streamContainer, 10);
		if ((frameData[0] & 0xFF) != 44)
			throw new GifImageException("Extension label is unexpected for image descriptor block.");

		// These are little-endian 16-bit fields: x at bytes 1-2, y at 3-4, width at 5-6 and height
		// at 7-8. Byte 9 holds the packed flags.
		int x = BitConverter.toUInt16(frameData, 1);
		int y = BitConverter.toUInt16(frameData, 3);
		int width = BitConverter.toUInt16(frameData, 5);
		int height = BitConverter.toUInt16(frameData, 7);
		byte flags = frameData[9];

		IColorPalette palette = null;
		if ((flags & 0x80) != 0)
		{
			// Bit 0x80 marks a local palette whose size is 2 << (the low three bits); for example,
			// flags & 0x07 = 3 gives 16 entries.
			int paletteSize = 2 << (flags & 0x07);
			palette = GifHelper.loadPalette(streamContainer, paletteSize);
		}

		byte lzwCodeStartSize = ((byte)streamContainer.readByte());
		long length = streamContainer.getLength();
		// startPos is just after the LZW minimum code size byte, where the data sub-blocks begin.
		long startPos = streamContainer.getPosition();
		long currentPos = startPos;
		byte blockLength = 1;
		// Skip the image data sub-blocks, stopping at a truncated block or the end of the stream
		while (blockLength != 0)
		{
			int blockSize = streamContainer.readByte();
			if (blockSize < 0)
				break;

			currentPos++;

			blockLength = (byte)blockSize;

			// Clamps the block to the stream end. With length 100, currentPos 95 and a size of 10
			// this gives 5, so only 5 bytes are skipped and the loop stops on the truncated block.
			// A size byte of 0 is the terminator and ends the loop after a zero-length seek.
			long correctBlockLength = msMath.min(currentPos + (blockLength & 0xFF), length) - currentPos;
			if ((blockLength & 0xFF) != correctBlockLength)
			{
				streamContainer.seek(correctBlockLength, 1);
				break;
			}

			streamContainer.seek(blockLength & 0xFF, 1);
			currentPos += blockLength & 0xFF;
		}

		// Bit 0x40 is the GIF interlace flag. The reader gets the palette that
		// GifFrameBlock.getColorPalette picks from the local and container palettes, copied into a
		// new ColorPalette from its ARGB entries.
		GifFrameBlockDataReader dataReader = new GifFrameBlockDataReader(streamContainer, startPos, (flags & 0x40) != 0, new ColorPalette(GifFrameBlock.getColorPalette(palette, containerPalette).getArgb32Entries()), width, height, lzwCodeStartSize & 0xFF);

		GifFrameBlock frameBlock = new GifFrameBlock(dataReader, x, y, width, height, palette, (flags & 0x20) > 0, (flags & 0x40) > 0, lzwCodeStartSize);

		frameBlock.setDataStreamContainer(streamContainer);

		return frameBlock;
	}
}
