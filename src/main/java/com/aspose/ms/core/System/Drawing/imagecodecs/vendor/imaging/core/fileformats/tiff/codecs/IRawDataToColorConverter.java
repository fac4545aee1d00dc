/*
 * Declares a converter that turns a raw byte buffer into integer pixel values, optionally through
 * a palette, while reporting bytes processed, the current location and whether partial data is
 * left over for fillLeftValues.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Point;

public interface IRawDataToColorConverter
{
	int getProcessedBytes();

	Point getCurrentLocation();

	boolean hasIncompleteData();

	void setInitialRowIndex(int rowNumber);

	void setInitialXYPositionExact(int x, int y);

	void convert(byte[] buffer, int fillLength, int[] values, int[] colorPalette);

	void fillLeftValues(int[] buffer, int[] values);
}
