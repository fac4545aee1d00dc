/*
 * Recognizes and parses a GIF application extension block (introducer 0x21, label 0xFF) into a
 * GifApplicationExtensionBlock. canLoad reads two bytes to decide whether the block matches. load
 * then reads the block from its start and checks the introducer and label itself, so it expects
 * the stream at the block's first byte rather than where canLoad left it.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.loaderdescriptors;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.Text.Encoding;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.imageformats.GifImageException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.GifHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.IGifBlock;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.blocks.GifApplicationExtensionBlock;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorPalette;

/**
 Implementation of gif application extension loader descriptor
 */
public class GifApplicationExtensionLoaderDescriptor extends GifBlockLoaderDescriptor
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
			// Masking with 0xFF compares the bytes as unsigned values, since Java bytes are signed
			// and 0xFF would otherwise read as -1.
			canLoad = (tmp[0] & 0xFF) == 0x21 && (tmp[1] & 0xFF) == 0xFF;
		}

		return canLoad;
	}

	@Override
	public IGifBlock load(StreamContainer streamContainer, IColorPalette containerPalette)
	{
		// The 14 bytes are the introducer, the label, the size byte, an 8-byte identifier and a
		// 3-byte authentication code; with the standard size of 11 that is 3 + 11 = 14.
		byte[] bytes = GifHelper.loadBytes(streamContainer, 14);

		if ((bytes[0] & 0xFF) != 0x21)
			throw new GifImageException("Extension introducer is unexpected for gif application extension block.");

		if ((bytes[1] & 0xFF) != 0xFF)
			throw new GifImageException("Extension label is unexpected for gif application extension block.");

		int blockSize = bytes[2] & 0xFF;
		if (blockSize != 11)
		{
			// Only the ICC profile application block may carry a larger header
			String app = Encoding.getASCII().getString(bytes, 3, 11);
			// A size other than 11 is accepted only when it is larger and the 11 header bytes read
			// "ICCRGBG1012". For example, a size of 14 skips the 3 bytes beyond the 11 already
			// read.
			if (!app.equals("ICCRGBG1012") || blockSize <= 11)
			{
				throw new GifImageException("Block size is incorrect for gif application extension block.");
			}

			streamContainer.seek(blockSize - 11, 1);
		}

		// The identifier is always bytes 3-10 and the authentication code bytes 11-13, even when a
		// longer header was skipped.
		String applicationIdentifier = Encoding.getASCII().getString(bytes, 3, 8);
		byte[] authenticationCode = new byte[3];
		Array.copy(bytes, 11, authenticationCode, 0, 3);

		byte[] data = GifHelper.readPackagedData(streamContainer);

		return new GifApplicationExtensionBlock(applicationIdentifier, authenticationCode, data);
	}
}
