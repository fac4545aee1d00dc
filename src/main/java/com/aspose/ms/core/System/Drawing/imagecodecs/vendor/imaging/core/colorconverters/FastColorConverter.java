/*
 * Copies raw bytes between buffers that share one pixel format, so pixels need no change and only
 * the line stride may differ. When both strides match and the span covers several full lines, the
 * whole block goes in one array copy; otherwise each line's span is copied separately.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

public final class FastColorConverter extends ColorConverter
{

	private final boolean isLineEquals;

	public FastColorConverter
	(
		int width,
		int height,
		int lineSize,
		Rectangle desiredRectangle,
		int destinationLineSize,
		PixelDataFormat pixelFormat)
	{
		super(width, height, lineSize, pixelFormat, desiredRectangle.Clone(), pixelFormat, destinationLineSize);
		// Equal strides make input and output lines line up, which the single-copy path needs.
		this.isLineEquals = this.DestinationLineSize == this.LineSize;
	}

	@Override
	protected void convert
	(
		byte[] data,
		int offset,
		int bitStart,
		int samplesCount,
		int linesCount,
		byte[] outputData,
		int outputOffset,
		int destinationBytesPerLine)
	{
		// Byte bounds come from source bits, which fits the destination too because both pixel
		// sizes are equal.
		int destinationRightByte = (bitStart + (samplesCount * this.SourcePixelSize) - 1) / 8;
		int destinationLeftByte = bitStart / 8;
		boolean canCopySeveralLines =
			this.isLineEquals &&
			linesCount > 1 &&
			destinationLeftByte == 0 &&
			destinationRightByte == this.RightmostDestinationByte;

		if (canCopySeveralLines)
		{
			System.arraycopy(data, offset, outputData, outputOffset, destinationBytesPerLine * linesCount);
		}
		else
		{
			// Input advances by LineSize per line and output by destinationBytesPerLine, copying
			// only the span's bytes.
			int bytesCount = destinationRightByte - destinationLeftByte + 1;
			int fullOffset = offset;
			for (int i = 0; i < linesCount; i++)
			{
				System.arraycopy(data, fullOffset, outputData, (i * destinationBytesPerLine) + outputOffset, bytesCount);

				fullOffset += this.LineSize;
			}
		}
	}
}
