/*
 * Writes one 8-bit PSD channel into colors by OR-ing each byte into the packed ARGB value, so that
 * channel's bits should be zero beforehand.
 */
package com.aspose.imaging.internal.psdpixel;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.imaging.fileformats.psd.PsdRowDecoder;
import com.aspose.ms.System.Array;

public class Rgb8ChannelDecoder implements PsdRowDecoder
{
	/**
	 * Channels 0 to 3 map to the red, green, blue and alpha positions of a packed ARGB int.
	 */
	static int[] channelShifts = {16, 8, 0, 24};

	@Override
	public void decodeRow(int channel, Color[] colors, int dstOffset, int len, byte[] src, int srcOffset, int srcBitOffset)
	{
		if (channel < 0 || channel >= Array.wrap(channelShifts).getLength())
		{
			return;
		}

		int shift = channelShifts[channel];
		for (int i = 0; i < len; i++)
		{
			(Color.fromArgb(colors[dstOffset].toArgb() | (src[srcOffset++] & 0xff) << shift)).CloneTo(colors[dstOffset++]);
		}
	}
}
