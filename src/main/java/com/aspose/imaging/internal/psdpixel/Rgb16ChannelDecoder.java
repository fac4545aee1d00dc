/*
 * Adds one 16-bit PSD channel into existing colors. Each sample is scaled to 8 bits and OR-ed in
 * at the shift that Rgb8ChannelDecoder assigns to that channel.
 */
package com.aspose.imaging.internal.psdpixel;

import com.aspose.imaging.ByteOrderConverter;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.imaging.fileformats.psd.PsdRowDecoder;
import com.aspose.ms.System.Array;

public class Rgb16ChannelDecoder implements PsdRowDecoder
{
	@Override
	public void decodeRow(int channel, Color[] colors, int dstOffset, int len, byte[] src, int srcOffset, int srcBitOffset)
	{
		if (channel < 0 || channel >= Array.wrap(Rgb8ChannelDecoder.channelShifts).getLength())
		{
			return;
		}

		int shift = Rgb8ChannelDecoder.channelShifts[channel];
		for (int i = 0; i < len; i++)
		{
			// Dividing by 257 maps 65535 to 255. A sample of 32768 gives 127.5, which the +0.5
			// rounds to 128.
			byte value = (byte)(int)((ByteOrderConverter.readInt16(src, srcOffset) & 0xffff) / 257.0 + 0.5);
			(Color.fromArgb(colors[dstOffset].toArgb() | (value & 0xff) << shift)).CloneTo(colors[dstOffset++]);
			srcOffset += 2;
		}
	}
}
