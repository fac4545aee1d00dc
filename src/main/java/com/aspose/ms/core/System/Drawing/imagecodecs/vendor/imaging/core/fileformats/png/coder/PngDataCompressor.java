/*
 * Takes raw image bytes through process and deflates them into an in-memory stream. On flush it
 * splits the compressed bytes into PNG data chunks and saves them to the given PNG stream. All
 * process calls must come before the single flush, because flush disposes both inner streams.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.coder;

import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.BufferHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Point;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.compressors.DeflateCompressStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.PngStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks.DataChunk;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialRawDataLoader;

/**
 * Data compressor class.
 */
class PngDataCompressor implements IPartialRawDataLoader
{
	/**
	 * Upper bound of each chunk's payload: for example, 70000 compressed bytes become chunks of
	 * 32767, 32767 and 4466 bytes.
	 */
	private static final int MaxChunkSize = 32767;
	private DeflateCompressStream compressStream;
	private final PngStream pngStream;
	private MemoryStream compressedStream;

	/**
	 * ctor
	 * @param pngStream PNG stream.
	 * @param compressionLevel compression level.
	 */
	public PngDataCompressor(PngStream pngStream, int compressionLevel)
	{
		this.pngStream = pngStream;
		compressedStream = new MemoryStream();
		compressStream = new DeflateCompressStream(compressedStream, compressionLevel, true, true);
	}

	public void flush()
	{
		// Disposing the compressor ends writing into the memory stream before it is rewound and
		// read back.
		compressStream.dispose();
		// seek to the beginning
		compressedStream.seek(0L, 0);
		int len;

		// create buffer
		byte[] buf = BufferHelper.allocate(MaxChunkSize);

		// write the compressed data out as data chunks
		while ((len = compressedStream.read(buf, 0, buf.length)) > 0)
		{
			// A fresh array of exact length is needed because buf is reused by the next read, and
			// a short final read would otherwise carry stale trailing bytes.
			byte[] chunkBuf = new byte[len];
			System.arraycopy(buf, 0, chunkBuf, 0, len);
			DataChunk chunk = new DataChunk();
			chunk.setData(chunkBuf);
			chunk.save(pngStream);
		}

		compressedStream.dispose();
	}

	public void process(Rectangle rectangle, byte[] data, Point start, Point end)
	{

		// Only data is used; the rectangle and points are ignored, so bytes are compressed
		// strictly in call order.
		compressStream.write(data, 0, data.length);
	}

	public void process(Rectangle rectangle, byte[] data, Point start, Point end, LoadOptions loadOptions)
	{
		throw new NotImplementedException();
	}
}
