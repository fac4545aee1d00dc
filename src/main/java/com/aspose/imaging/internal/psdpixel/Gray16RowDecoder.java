/*
 * Turns len 16-bit gray samples from src into gray colors stored in colors from dstOffset on;
 * channel and srcBitOffset are not used.
 */
package com.aspose.imaging.internal.psdpixel;

import com.aspose.imaging.ByteOrderConverter;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.imaging.fileformats.psd.PsdRowDecoder;

public class Gray16RowDecoder implements PsdRowDecoder
{
	@Override
	public void decodeRow(int channel, Color[] colors, int dstOffset, int len, byte[] src, int srcOffset, int srcBitOffset)
	{
		for (int i = 0; i < len; i++)
		{
			// Rounds the unsigned 16-bit value to 8 bits. For example, 65535 / 257 = 255 and 32896
			// / 257 = 128.
			byte gray = (byte)(int)((ByteOrderConverter.readInt16(src, srcOffset) & 0xffff) / 257.0 + 0.5);
			Color.fromArgb(gray & 0xff, gray & 0xff, gray & 0xff).CloneTo(colors[dstOffset++]);

			// Each sample takes two bytes, so src must hold srcOffset + 2 * len bytes.
			srcOffset += 2;
		}
	}
}
