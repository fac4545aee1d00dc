/*
 * Writes one colour channel, chosen by channelType as 0 red, 1 green, 2 blue or 3 alpha, as four
 * bytes per pixel through ByteOrderConverter.putInt, so the output needs 4 × length bytes from
 * outRawDataOffset; other types write nothing.
 */
package com.aspose.imaging.internal.pixelcodecs;

import com.aspose.imaging.ByteOrderConverter;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.imaging.fileformats.psd.PixelPacker;

public class IntChannelPacker implements PixelPacker
{
	@Override
	public void packPixels(int channelType, Color[] colors, int offset, int length, byte[] outRawData, int outRawDataOffset, int bitsPallete)
	{
		if (channelType == 0)
		{
			for (int i = 0; i < length; i++)
			{
				// Multiplying the masked byte by 16843009 repeats it in all four bytes of the int:
				// 0xAB gives 0xABABABAB and 0xFF gives 0xFFFFFFFF, so the 8-bit range spreads over
				// the full 32-bit range.
				int c = (colors[offset++].Clone().getR() & 0xFF) * 16843009;
				ByteOrderConverter.putInt(c, outRawData, outRawDataOffset);
				outRawDataOffset += 4;
			}
		}
		else if (channelType == 1)
		{
			for (int i = 0; i < length; i++)
			{
				int c =  (colors[offset++].Clone().getG() & 0xFF) * 16843009;
				ByteOrderConverter.putInt(c, outRawData, outRawDataOffset);
				outRawDataOffset += 4;
			}
		}
		else if (channelType == 2)
		{
			for (int i = 0; i < length; i++)
			{
				int c =  (colors[offset++].Clone().getB() & 0xFF) * 16843009;
				ByteOrderConverter.putInt(c, outRawData, outRawDataOffset);
				outRawDataOffset += 4;
			}
		}
		else if (channelType == 3)
		{
			for (int i = 0; i < length; i++)
			{
				int c =  (colors[offset++].Clone().getA() & 0xFF) * 16843009;
				ByteOrderConverter.putInt(c, outRawData, outRawDataOffset);
				outRawDataOffset += 4;
			}
		}
	}
}
