/*
 * Base for converters that write palette indices: the constructor derives bit-packing constants
 * from the source and destination pixel sizes, and convert works out where in the first output
 * byte a line's first index lands. It then passes that shift, with its own arguments, to
 * convertToIndexed, which a subclass implements to look up and pack the indices.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorPalette;

public abstract class RgbToIndexedConverter extends ColorConverter
{
	// maximum allowed index value for the current depth
	protected final int DestMask;
	/**
	 * Can be null only when the destination depth is above 8 bits.
	 */
	protected final IColorPalette DestinationPalette;
	protected final int FallbackIndex;
	protected final int Ratio; // amount of target samples within a source sample.
	/* number of samples per output byte*/
	protected final int SamplesPerByte;
	protected final int SampleSize;
	protected final int InitialBitShift;
	
	protected RgbToIndexedConverter(int width, int height, int lineSize, PixelDataFormat sourceFormat, Rectangle desiredRectangle, PixelDataFormat destinationFormat, int destinationLineSize, IColorPalette destinationPalette, int fallbackIndex)
	{
		super(width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
		// a palette is required for bit depths up to 8
		if (DestinationPixelSize <= 8 && (destinationPalette == null))
			throw new ArgumentNullException("destinationPalette");
		DestinationPalette = destinationPalette;
		int val = (int) msMath.pow(2, DestinationPixelSize);
		// For a 4-bit destination, 2^4 = 16 gives DestMask 15, the largest index that fits.
		DestMask = val - 1;
		FallbackIndex = fallbackIndex;
		SamplesPerByte = 8 / DestinationPixelSize;
		Ratio = SourcePixelSize / DestinationPixelSize;
		SampleSize = SourcePixelSize / 8;
		// The first index of each byte goes into its top bits, so 4-bit depth starts at shift 4
		// and 8-bit depth at 0.
		InitialBitShift = 8 - DestinationPixelSize;
	}
	
	@Override
	protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine)
	{
		// With a 32-bit source, a 4-bit destination and bitStart 32, the start is source sample 1
		// and 1 % 2 = 1, so the shift is (2 - 1 - 1) * 4 = 0, the low nibble; bitStart 0 gives (2
		// - 0 - 1) * 4 = 4.
		int lineStartShift = ((SamplesPerByte - (bitStart / SourcePixelSize) % SamplesPerByte) - 1) * DestinationPixelSize;
		convertToIndexed(data, offset, bitStart, samplesCount, linesCount, outputData, outputOffset, destinationBytesPerLine, lineStartShift);
	}
	
	protected abstract void convertToIndexed(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destBytesCount, int lineStartShift);
}
