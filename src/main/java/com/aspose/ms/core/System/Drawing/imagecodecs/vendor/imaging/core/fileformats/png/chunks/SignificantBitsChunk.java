/*
 * getChunkData throws NotImplementedException, so PngChunk.save on this chunk raises it before
 * writing any bytes.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks;

import com.aspose.ms.System.NotImplementedException;

/**
 * Original bit depth chunk.
 */
public class SignificantBitsChunk extends PngChunk
{
	@Override
	protected byte[] getChunkData()
	{
		throw new NotImplementedException();
	}
}
