/*
 * Copies one colour channel, chosen by channelType (0 red, 1 green, 2 blue, 3 alpha), from a run
 * of colors into one byte per pixel, filling the output array in place. Any other channelType
 * writes nothing.
 */
package com.aspose.imaging.internal.pixelcodecs;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.imaging.fileformats.psd.PixelPacker;

/**
 * Byte channel pixels packer. Used for converting color channels into Gray/RGB/CMYK raw pixels.
 */
public class ByteChannelPacker implements PixelPacker
{
	@Override
	public void packPixels(int channelType, Color[] colors, int offset, int length, byte[] outRawData, int outRawDataOffset, int bitsPallete)
	{
	    Color color;
		// Each branch reads length colors from offset and writes length consecutive bytes from
		// outRawDataOffset, so both arrays must hold that many entries past their offsets.
		if (channelType == 0)
		{   
			for (int i = 0; i < length; i++)
			{   
				color = colors[offset++].Clone();
				outRawData[outRawDataOffset++] = (byte) color.getR();
			}
		}
		else if (channelType == 1)
		{
            for (int i = 0; i < length; i++)
            {   
                color = colors[offset++].Clone();
                outRawData[outRawDataOffset++] = (byte) color.getG();
            }
		}
		else if (channelType == 2)
		{
            for (int i = 0; i < length; i++)
            {   
                color = colors[offset++].Clone();
                outRawData[outRawDataOffset++] = (byte) color.getB();
            }
		}
		else if (channelType == 3)
		{
            for (int i = 0; i < length; i++)
            {   
                color = colors[offset++].Clone();
                outRawData[outRawDataOffset++] = (byte) color.getA();
            }
		}
	}
}
