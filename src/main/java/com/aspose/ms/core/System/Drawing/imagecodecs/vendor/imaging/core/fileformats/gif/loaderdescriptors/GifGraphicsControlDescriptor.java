/*
 * Recognizes and parses a GIF graphic control extension (0x21, label 0xF9) into a
 * GifGraphicsControlBlock with its flags, delay and transparent color index. The block has a fixed
 * 8-byte layout, so load reads it in one piece and checks every fixed byte before extracting the
 * fields. load expects the stream at the block start, not after the bytes canLoad read.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.loaderdescriptors;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.BitConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.imageformats.GifImageException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.GifHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.IGifBlock;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.blocks.GifGraphicsControlBlock;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorPalette;

/**
 Implementation of gif graphics block loader descriptor
 */
public class GifGraphicsControlDescriptor extends GifBlockLoaderDescriptor
{
	@Override
	public boolean canLoad(StreamContainer streamContainer)
	{
		if (streamContainer == null)
			throw new ArgumentNullException("streamContainer");

		boolean canLoad = false;
		byte[] tmp = new byte[2];
		if (streamContainer.read(tmp) == tmp.length)
			canLoad = ((tmp[0] & 0xFF) == 33 && (tmp[1] & 0xFF) == 249);

		return canLoad;
	}

	@Override
	public IGifBlock load(StreamContainer streamContainer, IColorPalette containerPalette)
	{
		// The layout is introducer, label, size 4, then flags at byte 3, the delay as a
		// little-endian 16-bit value at bytes 4-5, the transparent index at byte 6 and the
		// terminator 0 at byte 7.
		byte[] bytes = GifHelper.loadBytes(streamContainer, 8);
		if ((bytes[0] & 0xFF) != 0x21)
			throw new GifImageException("Extension introducer is unexpected for graphics control block.");

		if ((bytes[1] & 0xFF) != 0xF9)
			throw new GifImageException("Extension label is unexpected for graphics control block.");

		if ((bytes[2] & 0xFF) != 4)
			throw new GifImageException("Extension block size is unexpected for graphics control block.");

		// The signed byte needs no mask here, since only zero is accepted.
		if (bytes[8 - 1] != 0)
			throw new GifImageException("Extension block terminator value is unexpected for graphics control block.");

		byte flags = bytes[3];
		int delayTime = BitConverter.toUInt16(bytes, 4);
		byte transparentColorIndex = bytes[6];

		return new GifGraphicsControlBlock(flags, delayTime, transparentColorIndex);
	}
}
