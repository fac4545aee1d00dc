package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

/**
 * Abstraction for single component jpeg-ls stream processing.
 * The encoder reads samples line by line and the decoder writes them in
 * the same manner.
 * Each call copies one contiguous line of pixelCount * bytesPerPixel bytes
 * and then advances the raw buffer offset by bytesPerLine.
 */
public class JpegLsProcessSingleComponent implements IJpegLsProcessLine
{

	/**
	 * Advancing by bytesPerLine rather than the copied length lets rows be padded or strided
	 * within rawData.
	 */
	private final byte[] rawData;
	private final int bytesPerPixel;
	private final int bytesPerLine;
	private int rawOffset;

	public JpegLsProcessSingleComponent(byte[] rawData, int rawOffset, int bytesPerPixel, int bytesPerLine)
	{
		this.rawData = rawData;
		this.rawOffset = rawOffset;
		this.bytesPerPixel = bytesPerPixel;
		this.bytesPerLine = bytesPerLine;
	}


	@Override
	public final void readLine(byte[] destBuffer, int destOffset, int pixelCount, int destStride)
	{
		// The destination stride is ignored; each line is stored contiguously starting at
		// destOffset.
		System.arraycopy(rawData, rawOffset, destBuffer, destOffset, pixelCount * bytesPerPixel);
		rawOffset += bytesPerLine;
	}

	@Override
	public final void writeLine(byte[] srcBuffer, int srcOffset, int pixelCount, int srcStride)
	{
		System.arraycopy(srcBuffer, srcOffset, rawData, rawOffset, pixelCount * bytesPerPixel);
		rawOffset += bytesPerLine;
	}
}
