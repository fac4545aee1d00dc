/*
 * Recognizes and parses a GIF plain text extension (0x21, label 0x01) into a
 * GifPlainTextRenderingBlock. load reads a fixed header holding the text grid position and size,
 * the character cell size and the foreground and background color indexes. It then collects the
 * text from the data sub-blocks that follow. canLoad only tests the two-byte header and load
 * checks it again, so the stream must be at the block start when load is called.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.loaderdescriptors;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.BitConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.imageformats.GifImageException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.GifHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.IGifBlock;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.blocks.GifPlainTextRenderingBlock;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorPalette;

/**
 Implementation of gif plain text rendering loader descriptor
 */
public class GifPlainTextRenderingLoaderDescriptor extends GifBlockLoaderDescriptor
{
	@Override
	public boolean canLoad(StreamContainer streamContainer)
	{
		if (streamContainer == null)
			throw new ArgumentNullException("streamContainer");

		boolean canLoad = false;
		byte[] tmp = new byte[2];
		if (streamContainer.read(tmp) == tmp.length)
		{
			canLoad = (tmp[0] & 0xFF) == 0x21 &&
				(tmp[1] & 0xFF) == 0x01;
		}

		return canLoad;
	}

	@Override
	public IGifBlock load(StreamContainer streamContainer, IColorPalette containerPalette)
	{
		// Fields are read at indices up to 14, so BLOCK_SIZE must cover at least 15 bytes.
		byte[] bytes = GifHelper.loadBytes(streamContainer, GifPlainTextRenderingBlock.BLOCK_SIZE & 0xFF);
		if ((bytes[0] & 0xFF) != 0x21)
			throw new GifImageException("Extension introducer is unexpected for plain text extension block.");

		if ((bytes[1] & 0xFF) != 0x01)
			throw new GifImageException("Extension label is unexpected for plain text extension block.");

		// 12 is the count of header bytes after the size byte, indices 3 through 14.
		if ((bytes[2] & 0xFF) != 12)
			throw new GifImageException("Extension block size is unexpected for plain text extension block.");

		// The grid values are little-endian 16-bit fields; the cell sizes and color indexes are
		// single bytes, kept as signed Java bytes.
		int textGridLeftPosition = BitConverter.toUInt16(bytes, 3);
		int textGridTopPosition = BitConverter.toUInt16(bytes, 5);
		int textGridWidth = BitConverter.toUInt16(bytes, 7);
		int textGridHeight = BitConverter.toUInt16(bytes, 9);
		byte characterCellWidth = bytes[11];
		byte characterCellHeight = bytes[12];
		byte textForegroundColorIndex = bytes[13];
		byte textBackgroundColorIndex = bytes[14];
		// The sub-block data is passed on as raw bytes, without decoding it as text.
		byte[] data = GifHelper.readPackagedData(streamContainer);

		return new GifPlainTextRenderingBlock(textGridLeftPosition, textGridTopPosition, textGridWidth, textGridHeight, characterCellWidth, characterCellHeight, textForegroundColorIndex, textBackgroundColorIndex, data);
	}
}
