/*
 * Recognizes and parses a GIF comment extension (0x21, then label 0xFE) into a GifCommentBlock
 * holding the comment text. canLoad only tests the two-byte header, and load reads and checks that
 * same header again, so the stream must be back at the block start before load is called. The
 * comment body follows as data sub-blocks, which GifHelper.readPackagedData collects into one
 * array.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.loaderdescriptors;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Text.Encoding;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.imageformats.GifImageException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.GifHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.IGifBlock;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.blocks.GifCommentBlock;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorPalette;

/**
 Implementation of gif comment loader descriptor
 */
public class GifCommentLoaderDescriptor extends GifBlockLoaderDescriptor
{
	@Override
	public boolean canLoad(StreamContainer streamContainer)
	{
		if (streamContainer == null)
			throw new ArgumentNullException("streamContainer");

		boolean canLoad = false;
		byte[] bytes = new byte[2];
		// A short read, such as fewer than two bytes left in the stream, leaves canLoad false
		// instead of throwing.
		if (streamContainer.read(bytes) == bytes.length)
		{
			canLoad = (bytes[0] & 0xFF) == 0x21 &&
				(bytes[1] & 0xFF) == 0xFE;
		}

		return canLoad;
	}

	@Override
	public IGifBlock load(StreamContainer streamContainer, IColorPalette containerPalette)
	{
		byte[] bytes = GifHelper.loadBytes(streamContainer, 2);
		if ((bytes[0] & 0xFF) != 0x21)
			throw new GifImageException("Extension introducer is unexpected for gif comment block.");

		if ((bytes[1] & 0xFF) != 0xFE)
			throw new GifImageException("Extension label is unexpected for gif comment block.");

		byte[] data = GifHelper.readPackagedData(streamContainer);
		// All of the collected data is decoded as ASCII; an empty body gives an empty comment.
		String comment = Encoding.getASCII().getString(data, 0, data.length);

		return new GifCommentBlock(comment);
	}
}
