/*
 * Turns len 32-bit gray samples from src into gray colors stored in colors from dstOffset on,
 * ignoring channel and srcBitOffset.
 */
package com.aspose.imaging.internal.psdpixel;

import com.aspose.imaging.ByteOrderConverter;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.imaging.fileformats.psd.PsdRowDecoder;

public class Gray32RowDecoder implements PsdRowDecoder
{
	@Override
	public void decodeRow(int channel, Color[] colors, int dstOffset, int len, byte[] src, int srcOffset, int srcBitOffset)
	{
		for (int i = 0; i < len; i++)
		{
			// Rounds the unsigned 32-bit value to 8 bits. 0xFFFFFFFF / 16843009 = 255.
			byte gray = (byte)(int)((ByteOrderConverter.readInt32(src, srcOffset) & 0xffffffffL) / 16843009.0 + 0.5);
			// Masking with 0xff undoes the sign of the byte cast, so 200 stays 200 rather than -56
			// in all three channels.
			Color.fromArgb(gray & 0xff, gray & 0xff, gray & 0xff).CloneTo(colors[dstOffset++]);
			srcOffset += 4;
		}
	}
}
