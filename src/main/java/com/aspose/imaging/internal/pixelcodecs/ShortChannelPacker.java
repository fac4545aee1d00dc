/*
 * Writes one colour channel, chosen by channelType (0 red, 1 green, 2 blue, 3 alpha), as two bytes
 * per pixel through ByteOrderConverter.putShort, widening 8-bit values to 16 bits; other types
 * write nothing.
 */
package com.aspose.imaging.internal.pixelcodecs;

import com.aspose.imaging.ByteOrderConverter;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.imaging.fileformats.psd.PixelPacker;

/**
 * Short channels pixels packer. Used for converting color channels into 16 bit/channel RGB raw pixels data.
 */
public class ShortChannelPacker implements PixelPacker
{
	@Override
	public void packPixels(int channelType, Color[] colors, int offset, int length, byte[] outRawData, int outRawDataOffset, int bitsPallete)
	{
		if (channelType == 0)
		{
			for (int i = 0; i < length; i++)
			{
				// Scaling by 257 maps 0..255 onto 0..65535 exactly: 128 gives 32896 (0x8080), and
				// 255 gives 65535, which the short cast keeps as the bit pattern 0xFFFF, read as
				// -1.
				short shortColor = (short)((colors[offset++].Clone().getR() & 0xFF) * 257.0 + 0.5);
				ByteOrderConverter.putShort(shortColor, outRawData, outRawDataOffset);
				// The cursor moves 2 bytes per pixel, so the output needs 2 × length bytes.
				outRawDataOffset += 2;
			}
		}
		else if (channelType == 1)
		{
			for (int i = 0; i < length; i++)
			{
				short shortColor = (short)((colors[offset++].Clone().getG() & 0xFF) * 257.0 + 0.5);
				ByteOrderConverter.putShort(shortColor, outRawData, outRawDataOffset);
				outRawDataOffset += 2;
			}
		}
		else if (channelType == 2)
		{
			for (int i = 0; i < length; i++)
			{
				short shortColor = (short)((colors[offset++].Clone().getB() & 0xFF) * 257.0 + 0.5);
				ByteOrderConverter.putShort(shortColor, outRawData, outRawDataOffset);
				outRawDataOffset += 2;
			}
		}
		else if (channelType == 3)
		{
			for (int i = 0; i < length; i++)
			{
				short shortColor = (short)((colors[offset++].Clone().getA() & 0xFF) * 257.0 + 0.5);
				ByteOrderConverter.putShort(shortColor, outRawData, outRawDataOffset);
				outRawDataOffset += 2;
			}
		}
	}
}
