/*
 * Converts each color to one grey byte by a weighted sum of its red, green and blue, ignoring
 * channelType and alpha, and writes length bytes from outRawDataOffset.
 */
package com.aspose.imaging.internal.pixelcodecs;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.imaging.fileformats.psd.PixelPacker;

/**
 * Luminance pixels packer. Used for converting color channels into grayscale channel.
 */
public class LuminancePacker implements PixelPacker
{
	@Override
	public void packPixels(int channelType, Color[] colors, int offset, int length, byte[] outRawData, int outRawDataOffset, int bitsPallete)
	{
		final double rFactor = 0.2989;
		final double gFactor = 0.5870;
		final double bFactor = 0.1140;		

		for (int i = 0; i < length; i++)
		{
            int color = colors[offset++].toArgb();
            
            double r = (color >> 16) & 0xFF;
            double g = (color >> 8) & 0xFF;
            double b = color & 0xFF;            
			
			// Adding 0.5 before the cast rounds to nearest: white sums to 254.97, plus 0.5 gives
			// 255.47, stored as 255.
			outRawData[outRawDataOffset++] = (byte)((r * rFactor) + (g * gFactor) + (b * bFactor) + 0.5);
		}
	}
}
