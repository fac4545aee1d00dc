/*
 * Writes a locked 64-bit-per-pixel buffer back into the bitmap's lock rectangle. Each pixel takes
 * eight bytes, read as four little-endian 16-bit values in blue, green, red, alpha order, and the
 * lockedBufferTail bytes at the end of each row are skipped. When the formats match, the 16-bit
 * values go straight into the image data buffer as red, green, blue, alpha elements. Otherwise
 * each value is reduced to 8 bits and the pixel is written with setRGB.
 */
package com.aspose.ms.core.System.Drawing.lockbits.unlock;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Imaging.BitmapData;
import com.aspose.ms.core.System.Drawing.Imaging.JavaImageHelper;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;

import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;

@Deprecated
public class Unlock64bppArgb extends BitsUnlocker
{
	public Unlock64bppArgb(Bitmap bitmap, LockParams lockParams, BitmapData unlockBitmapData)
	{
		super(bitmap, lockParams, unlockBitmapData);
	}

	@Override
	protected void unlockWhenPixelFormatIsSame()
	{
		DataBuffer srcImageDataBuffer = this.getSrcImageDataBuffer();
		byte[] lockedPixels = this.getLockedBytes();

		int lockBufferInd = 0;
		// The destination index advances four elements per pixel, and after each row it also adds
		// the per-row summand that the base class computes.
		int srcDataBufferInd = this.calcSrcDataBufferStartInd();
		final int srcDataBufferNextRowIndSummand = this.calcSrcDataBufferNextRowIndSummand();

		for (int y = 0; y < this.lockHeight; y++)
		{
			for (int x = 0; x < this.lockWidth; x++)
			{
                int b = (((lockedPixels[lockBufferInd + 1] & 0xff) << 8) | (lockedPixels[lockBufferInd] & 0xff));
                int g = (((lockedPixels[lockBufferInd + 3] & 0xff) << 8) | (lockedPixels[lockBufferInd + 2] & 0xff));
                int r = (((lockedPixels[lockBufferInd + 5] & 0xff) << 8) | (lockedPixels[lockBufferInd + 4] & 0xff));
                int a = (((lockedPixels[lockBufferInd + 7] & 0xff) << 8) | (lockedPixels[lockBufferInd + 6] & 0xff));
                // Elements are stored as red, green, blue, alpha, which reverses the locked byte
                // order of the colour channels.
                srcImageDataBuffer.setElem(srcDataBufferInd++, r);
                srcImageDataBuffer.setElem(srcDataBufferInd++, g);
                srcImageDataBuffer.setElem(srcDataBufferInd++, b);
                srcImageDataBuffer.setElem(srcDataBufferInd++, a);
                lockBufferInd += 8;
			}
			lockBufferInd += this.lockedBufferTail;
			srcDataBufferInd += srcDataBufferNextRowIndSummand;
		}
	}

	@Override
	protected void unlockWhenPixelFormatIsDifferent()
	{
		BufferedImage srcImg = this.getSrcImage();
		byte[] lockedPixels = this.getLockedBytes();

		int lockBufferInd = 0;

		for (int y = 0; y < this.lockHeight; y++)
		{
			for (int x = 0; x < this.lockWidth; x++)
			{
				int rgb = 0;

                // Each channel's 16-bit value is reduced by as8BitColorComponent and masked to one
                // byte. Blue goes to bits 0–7, green to 8–15 and red to 16–23.
                rgb |= (JavaImageHelper.as8BitColorComponent(((lockedPixels[lockBufferInd + 1] & 0xff) << 8) | (lockedPixels[lockBufferInd] & 0xff)) & 0xff);
                rgb |= (JavaImageHelper.as8BitColorComponent(((lockedPixels[lockBufferInd + 3] & 0xff) << 8) | (lockedPixels[lockBufferInd + 2] & 0xff)) & 0xff) << 8;
                rgb |= (JavaImageHelper.as8BitColorComponent(((lockedPixels[lockBufferInd + 5] & 0xff) << 8) | (lockedPixels[lockBufferInd + 4] & 0xff)) & 0xff) << 16;

				int alphaPart1 = lockedPixels[lockBufferInd + 6] & 0xff;
				int alphaPart2 = lockedPixels[lockBufferInd + 7] & 0xff;
				// The high alpha byte is weighted by 255, not 256, and the sum is then shifted
				// right by 5. High byte 0x20 with low byte 0 gives 8160 >> 5 = 255. High byte 0x21
				// gives 8415 >> 5 = 262, which is over 255, so the helper conversion of the
				// unshifted sum is used instead.
				int shiftedAlpha = alphaPart2 * 255 + alphaPart1;
				int alpha = 0;

				if ((shiftedAlpha >> 5) > 255)
				{
					alpha = JavaImageHelper.as8BitColorComponent(shiftedAlpha) & 0xff;
				}
				else
				{
					alpha = (shiftedAlpha >> 5) & 0xff;
				}
				
				rgb |= alpha << 24;
				
				srcImg.setRGB(this.lockX + x, this.lockY + y, rgb);

				lockBufferInd += 8;

			}

			lockBufferInd += this.lockedBufferTail;
		}
	}
}
