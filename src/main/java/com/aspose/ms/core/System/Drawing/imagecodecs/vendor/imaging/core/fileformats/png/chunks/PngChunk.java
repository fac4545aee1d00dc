package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks;

import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.PngStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.compressors.CRC32;
import com.aspose.ms.lang.Operators;

/**
 * PNG file chunk.
 */
abstract public class PngChunk
{
	/**
	 * Saves the chunk to a stream.
	 * @param streamContainer The stream container.
	 */
	public void save(PngStream streamContainer)
	{
		// getChunkData returns the 4-byte type followed by the payload. The length excludes the
		// type, while the CRC is computed over type and payload together. Fields are written in
		// the order length, type with payload, CRC.
		MemoryStream data = new MemoryStream(this.getChunkData());

		CRC32 crc32 = new CRC32();

		long len = data.getLength() - 4;
		int crc = crc32.getCrc32(data);

		streamContainer.write4Bytes(Operators.castToUInt32(len, 11));
		streamContainer.write(data.toArray(), 0, Operators.castToInt32(data.getLength(), 11));
		streamContainer.write4Bytes(Operators.castToUInt32(crc, 9));
	}

	/**
	 * Gets data of the chunk.
	 * @return Data of the chunk.
	 */
	abstract protected byte[] getChunkData();
}
