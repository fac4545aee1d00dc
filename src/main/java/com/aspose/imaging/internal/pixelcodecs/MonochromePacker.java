/*
 * Packs colors into 1-bit pixels, eight per byte with the first pixel in the top bit, beginning at
 * bit bitsPallete of outRawData[outRawDataOffset] so output can continue a partly filled byte.
 */
package com.aspose.imaging.internal.pixelcodecs;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.imaging.fileformats.psd.PixelPacker;
import com.aspose.ms.System.msMath;

public class MonochromePacker implements PixelPacker
{
	/**
	 * Index i selects bit 7 - i, so i = 0 gives mask 0x80 and inverted mask 0x7F.
	 */
	private final static byte[] bitMasks = new byte[8];
	private final static byte[] invertedBitMasks = new byte[8];
	static
	{
		for (int i = 0; i < bitMasks.length; i++)
		{
			byte b = (byte)(1 << (7 - (i % 8)));
			bitMasks[i] = b;
			invertedBitMasks[i] = (byte)~(b & 0xFF);
		}
	}

	@Override
	public void packPixels(int channelType, Color[] colors, int offset, int length, byte[] outRawData, int outRawDataOffset, int bitsPallete)
	{
        while (length > 0)
        {
            // With bitsPallete 3 and length 10, the first pass writes bits 3 to 7 (count 8) and
            // steps to the next byte; the second writes bits 0 to 4 (count 5) and stays on that
            // byte, so a later call can finish it.
            int count = msMath.min(8 - bitsPallete, length) + bitsPallete;
            
            // Starting from the stored byte keeps the bits outside the range being written.
            byte currentByte = outRawData[outRawDataOffset];
            for (int i = bitsPallete; i < count; i++)
            {   
                int color = colors[offset++].toArgb();
            	byte curCoef = (byte)((color >> 16) & 0xFF);
            	byte magCoef = (byte)((color >> 8) & 0xFF);
            	byte yelCoef = (byte)(color & 0xFF);
            	byte blkCoef = (byte)(color >> 24);
            	
            	// Bright, opaque pixels clear the bit; all others set it
            	if ((curCoef & 0xFF) > 127 && (magCoef & 0xFF) > 127 && (yelCoef & 0xFF) > 127 && (blkCoef & 0xFF) > 127)
            	{
            		currentByte &= invertedBitMasks[i];
            	}
            	else
            	{
            		currentByte |= bitMasks[i];
            	}
            }
            
            int shift = count - bitsPallete;
            bitsPallete = 0;
            length -= shift;            
            
            outRawData[outRawDataOffset] = currentByte;
            
            if (count % 8 == 0)
            {
            	outRawDataOffset++;
            }
        }
	}
}
