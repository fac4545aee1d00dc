package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs;

import com.aspose.ms.System.Drawing.Point;

/**
 * Turns decoded raw bytes into pixel values and tracks the position, so decoding can continue across calls.
 */
public interface IRawDataToColorConverter
{
	int getProcessedBytes();

	Point getCurrentLocation();

	boolean hasIncompleteData();

	void setInitialRowIndex(int rowIndex);

	void setInitialXYPositionExact(int x, int y);

	/**
	 * Converts data up to endOffset into colors (an int[] or long[] array), advancing colorsOffset[0].
	 */
	void convert(byte[] data, int endOffset, Object colors, int colorsLength, int[] colorsOffset);

	/**
	 * Flushes the values left from incomplete data into colors.
	 */
	void fillLeftValues(Object colors, int colorsLength, int[] colorsOffset);
}
