/*
 * Remaps packed palette indices to another palette at the same bit depth, so each pixel keeps its
 * bit position. The constructor fills a 256-entry byte table once, giving for every possible
 * source byte the byte with each of its packed indices replaced. When ditheringMethod is 2 the
 * per-index map comes from the indexed converter; otherwise each source color is matched to the
 * nearest destination palette color. convert then only looks up each source byte of the rectangle
 * in that table.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RgbEntriesPaletteHash;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorPalette;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IIndexedColorConverter;

/// <summary>
/// Class for converting pixels in indexed format using palette indices conversion based on converted colors overall palettes comparison.
/// </summary>
public final class MapColorConverter extends ColorConverter
{
	private static final int ConversionMapCount = 256;
	/**
	 * Indexed by the unsigned source byte value; each entry is that byte with all its packed
	 * indices remapped.
	 */
	private final byte[] conversionMap;

	public MapColorConverter(
		int width, int height, int lineSize,
		IColorPalette sourcePalette,
		PixelDataFormat sourcePixelFormat,
		Rectangle desiredRectangle,
		int destinationLineSize,
		IColorPalette destinationPalette,
		int ditheringMethod,
		IIndexedColorConverter indexedConverter,
		int fallbackIndex)
	{
         // Both formats are the source format, so source and destination bit depths are equal.
         super(
                 width, height, lineSize,
				 sourcePixelFormat, desiredRectangle.Clone(),
				 sourcePixelFormat, destinationLineSize
        );
		if (sourcePalette == null)
		{

			throw new ArgumentNullException("sourcePalette");
		}
		if (destinationPalette == null)
		{
			throw new ArgumentNullException("destinationPalette");
		}

		conversionMap = new byte[MapColorConverter.ConversionMapCount];

		int expectedLengthSource = (int)msMath.pow(2.0, SourcePixelSize);
		byte[] customMap = null;

		int entriesPerByteSource = 8 / SourcePixelSize;

		int sourceMask = expectedLengthSource - 1;

		// Because depths match, a destination index fits only if it is no larger than the source
		// mask.
		int destinationMask = sourceMask;

        // custom indexed conversion
        if (ditheringMethod == 2){
			int expectedLengthDest = expectedLengthSource;
			customMap = getConversionMap(indexedConverter, sourcePixelFormat, sourcePixelFormat, expectedLengthSource, expectedLengthDest);
			for (int i = 0; i<ConversionMapCount; i++){
				int shift = 8 - SourcePixelSize;
				byte b = 0;
				for (int e = 0; e<entriesPerByteSource; e++){
					// Fields are read from the high bits down. For 4-bit pixels, byte 0x3A holds
					// indices 3 and 10 and becomes (map[3] << 4) | map[10], kept to 8 bits.
					int index = (i>>shift)&sourceMask;
					int destIndex = customMap[index]&0xFF;

					b |= (byte)((destIndex << shift)&0xFF);

					shift -= SourcePixelSize;
				}
				conversionMap[i] = b;
			}
		}
        else{

			int[] sourceEntries = correctPaletteEntries(sourcePalette, SourcePixelSize).getArgb32Entries();

			RgbEntriesPaletteHash destinationPaletteHash = new RgbEntriesPaletteHash(destinationPalette);

			for (int i = 0; i<ConversionMapCount; i++){
				int shift = 8 - SourcePixelSize;
				byte b = 0;
				for (int e = 0; e<entriesPerByteSource; e++){
					int index = (i>>shift)&sourceMask;

					int source = sourceEntries[index];
					int destIndex = destinationPaletteHash.getNearestColorIndex(source);
					// A nearest match that needs more bits than a pixel holds is replaced by
					// fallbackIndex.
					if (destIndex>destinationMask)
						destIndex = fallbackIndex;

					b |= (byte)((destIndex<<shift)&0xFF);

					shift -= SourcePixelSize;
				}
				conversionMap[i] = b;
			}
		}

	}

	@Override
	protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine)
	{
		// Whole bytes are remapped, including bits outside the rectangle in the first and last
		// bytes. For bitStart 4 and 3 samples of 4 bits, bits 4..15 span bytes 0 and 1, so two
		// bytes are converted per line.
		int sourceRightByte = (bitStart + samplesCount * SourcePixelSize - 1) / 8;
		int sourceLeftByte = bitStart / 8;
		int sourceBytesCount = sourceRightByte - sourceLeftByte + 1;
		for (int j = 0; j < linesCount; j++){
			// offset must point at the byte holding bitStart; source lines are LineSize apart and
			// output lines destinationBytesPerLine apart.
			int sourceOffset = offset + LineSize*j;
			int destOffset = j*destinationBytesPerLine + outputOffset;
			for (int i = 0; i < sourceBytesCount; i++){
				byte b = conversionMap[data[sourceOffset + i]&0xFF];
				outputData[destOffset + i] = b;
			}
		}
	}

}
