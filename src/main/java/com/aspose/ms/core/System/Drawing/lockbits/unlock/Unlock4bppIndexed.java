/*
 * Writes a locked buffer of 4-bit palette indices back into the bitmap's lock rectangle. Both
 * unlock paths use doUnlock, which unpacks two indices per byte, row by row. The same-format path
 * stores the raw indices as band-0 raster samples, and the other path maps each index through the
 * 16-entry palette and writes the colours with setRGB.
 */
package com.aspose.ms.core.System.Drawing.lockbits.unlock;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Imaging.BitmapData;
import com.aspose.ms.System.Drawing.Imaging.ColorPalette;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;

@Deprecated
public class Unlock4bppIndexed extends BitsUnlocker
{
	public Unlock4bppIndexed(Bitmap bitmap, LockParams lockParams, BitmapData unlockBitmapData)
	{
		super(bitmap, lockParams, unlockBitmapData);
	}
	
	protected void unlockWhenPixelFormatIsSame()
	{
		int[] samples = this.doUnlock(false);
		this.getSrcImageRaster().setSamples(this.lockX, this.lockY, this.lockWidth, this.lockHeight, 0, samples);
	}
	
	protected void unlockWhenPixelFormatIsDifferent()
	{
		int[] rgbColors = this.doUnlock(true);
		this.getSrcImage().setRGB(this.lockX, this.lockY, this.lockWidth, this.lockHeight, rgbColors, 0, this.lockWidth);
	}
	
	private int[] doUnlock(boolean needConvertToRgb)
	{
		byte[] lockedPixels = this.getLockedBytes();
		int lockBufferInd = 0;
		// The first pixel of each byte comes from the high nibble (shift 4) and the second from
		// the low nibble (shift 0).
		int shiftBit = 4;
        int[] dstValues = new int[this.lockWidth * this.lockHeight];
        
		for (int dstInd = 0; dstInd < dstValues.length; dstInd++)
		{
			int srcVal = lockedPixels[lockBufferInd];
			
            // After the shift, a negative byte still carries sign bits, and the 0xf mask removes
            // them so the index stays in 0–15.
            int dstVal = (srcVal >> shiftBit) & 0xf;
           
            dstValues[dstInd] = needConvertToRgb ? convertPixelToColor(dstVal) : dstVal;
                   
			// At a row end the index moves past the current byte and the lockedBufferTail padding,
			// and the nibble resets to high. With an odd width the last low nibble is never read:
			// width 3 reads byte 0 high, byte 0 low and byte 1 high, then jumps to byte 2 plus the
			// tail.
			if ((dstInd + 1) % this.lockWidth == 0)
			{
				shiftBit = 4;
				lockBufferInd += this.lockedBufferTail + 1;
                
			}
			else if (shiftBit == 0)
			{
				shiftBit = 4;
                lockBufferInd += 1;
                
			} else if (shiftBit == 4) shiftBit = 0; 
        }
        
        return dstValues;
    }
    
    private int convertPixelToColor(int pixel){
        return ColorPalette.Palette16Indexed[pixel];
        
    }
}
