/*
 * Builds the end chunk body as only its four-byte big-endian type code; PngChunk.save then adds a
 * zero length and the CRC.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ByteConverter;

/**
 * File end chunk.
 */
public class FileEndChunk extends PngChunk
{
	@Override
	protected byte[] getChunkData()
	{
		byte[] res = new byte[4];
		ByteConverter.writeBigEndianBytesUInt32(PngChunkType.IEND, res, 0);
		return res;
	}
}
