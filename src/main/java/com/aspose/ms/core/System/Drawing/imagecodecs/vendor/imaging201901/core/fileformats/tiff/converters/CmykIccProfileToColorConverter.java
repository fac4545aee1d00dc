/*
 * Supplies the CMYK source side of the ICC recoloring: it accepts only CMYK profiles and splits
 * each int into four channel bytes, most significant byte first.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.converters;

import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.ProfileHelper;

public class CmykIccProfileToColorConverter extends BasicIccProfileToColorConverter
{
	@Override
	protected byte[] convertToRawImage(int[] imageBitmap) {
		// Four bytes per pixel, so the int 0x11223344 yields C=0x11, M=0x22, Y=0x33 and K=0x44.
		byte[] rawPixels = new byte[imageBitmap.length * getSourceImageDataFormat().getChannelsCount()];
		for (int i = 0; i < imageBitmap.length; i++)
		{
			// unpack the CMYK channels stored in each int
			rawPixels[4 * i] = (byte)((imageBitmap[i] >> 24) & 0xff);     // C
			rawPixels[4 * i + 1] = (byte)((imageBitmap[i] >> 16) & 0xff); // M
			rawPixels[4 * i + 2] = (byte)((imageBitmap[i] >> 8) & 0xff);  // Y
			rawPixels[4 * i + 3] = (byte)(imageBitmap[i] & 0xff); // K
		}

		return rawPixels;
	}

	@Override
	protected boolean isValidProfile(Stream srcProfile) {
		// A profile that fails this test makes the base convert return without touching the
		// bitmap.
		return ProfileHelper.isCmykProfile(srcProfile);
	}

	@Override
	protected PixelDataFormat getSourceImageDataFormat()
	{
		return PixelDataFormat.getCmyk();
	}
}
