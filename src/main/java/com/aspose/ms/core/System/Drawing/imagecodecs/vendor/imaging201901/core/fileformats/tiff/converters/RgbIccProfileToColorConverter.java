/*
 * Supplies the RGB source side of the ICC recoloring: it accepts only RGB profiles and reads each
 * int as ARGB, keeping three color bytes per pixel.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.converters;

import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.ProfileHelper;

public class RgbIccProfileToColorConverter extends BasicIccProfileToColorConverter
{
	@Override
	protected byte[] convertToRawImage(int[] imageBitmap)
	{
		// Three bytes per pixel with the top byte left out, so 0xFF112233 yields R=0x11, G=0x22
		// and B=0x33; the top byte is not carried into the ICC step.
		byte[] rawPixels = new byte[imageBitmap.length * getSourceImageDataFormat().getChannelsCount()];
		for (int i = 0; i < imageBitmap.length; i++)
		{
			// unpack ARGB into RGB, dropping alpha
			rawPixels[3 * i] = (byte) ((imageBitmap[i] >> 16) & 0xff);     // R
			rawPixels[3 * i + 1] = (byte) ((imageBitmap[i] >> 8) & 0xff);  // G
			rawPixels[3 * i + 2] = (byte) (imageBitmap[i] & 0xff);         // B
		}

		return rawPixels;
	}

	@Override
	protected boolean isValidProfile(Stream srcProfile)
	{
		return ProfileHelper.isRgbProfile(srcProfile);
	}

	@Override
	protected PixelDataFormat getSourceImageDataFormat()
	{
		return PixelDataFormat.getRgb24Bpp();
	}
}
