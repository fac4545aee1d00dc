/*
 * Leaves the per-pixel work to a supplied IColorConverter. The base class still clips the
 * rectangle, computes offsets and checks buffer room, and the protected convert only forwards the
 * source format, offset, bit start, counts and destination format to the delegate.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorConverter;

public class CustomColorConverter extends ColorConverter
{
	private final IColorConverter colorConverter;

	public CustomColorConverter
	(
		int width,
		int height,
		int lineSize,
		PixelDataFormat sourceFormat,
		Rectangle desiredRectangle,
		PixelDataFormat destinationFormat,
		int destinationLineSize,
		IColorConverter colorConverter)
	{
		// The base constructor runs first, so its stride checks can throw before the null check on
		// colorConverter.
		super(width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
		if (colorConverter == null)
		{
			throw new ArgumentNullException("colorConverter");
		}

		this.colorConverter = colorConverter;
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
		// destinationBytesPerLine is not forwarded, so the delegate decides the output line layout
		// itself.
		this.colorConverter.convert(
			this.SourceFormat,
			data,
			offset,
			bitStart,
			samplesCount,
			linesCount,
			this.DestinationFormat,
			outputData,
			outputOffset);
	}
}
