/*
 * Decodes 1-bit PSD rows into white and black through a table that maps each byte value to its
 * eight pixel colors. The channel argument is ignored.
 */
package com.aspose.imaging.internal.psdpixel;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.imaging.fileformats.psd.PsdRowDecoder;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.msMath;

public class MonochromeRowDecoder implements PsdRowDecoder
{
	static Color[][] palette;

	static
	{
		Color[] baseColors = {Color.getWhite(), Color.getBlack()};

		palette = new Color[256][];
		for (int i = 0; i < Array.boxing(palette, 1, true).getLength(); i++)
		{
			palette[i] = new Color[8];
			for (int j = 0; j < palette[i].length; j++)
			{
				// Bit 7-j picks the color, with 0 as white and 1 as black. For example, byte 0x80
				// is black at j=0 only.
				palette[i][j] = baseColors[(i >> (7 - j)) & 1];
			}
		}
	}

	@Override
	public void decodeRow(int channel, Color[] colors, int dstOffset, int len, byte[] src, int srcOffset, int srcBitOffset)
	{
		while (len > 0)
		{
			// Example with srcBitOffset 5 and len 10: endX is 8, so bits 5 to 7 are copied and
			// srcOffset advances. The next pass copies bits 0 to 6 and then stops.
			int endX = msMath.min((8 - srcBitOffset), len) + srcBitOffset;
			Color[] pairColor = palette[src[srcOffset] & 0xff];
			for (int i = srcBitOffset; i < endX; i++)
			{
				pairColor[i].CloneTo(colors[dstOffset++]);
			}

			len -= endX - srcBitOffset;// bits are read
			srcBitOffset = 0; // always 0 in other than the first iteration

			if (endX % 8 == 0)// src++ owing to exhausted available bits in src
			{
				srcOffset++;
			}
		}
	}
}
