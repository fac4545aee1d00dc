/*
 * Writes a locked 64-bit premultiplied ARGB buffer back into the bitmap's lock rectangle. Each
 * pixel is eight bytes of little-endian 16-bit blue, green, red and alpha, and lockedBufferTail
 * bytes are skipped after each row. The same-format path copies the 16-bit values unchanged into
 * the image data buffer as red, green, blue, alpha elements. The other path gets an 8-bit alpha
 * from the alpha helper. For each colour channel it then asks JavaImageHelper.getColorFrom64PArgb
 * for an 8-bit value; if that throws IllegalStateException, it scales the channel to 8 bits and
 * divides out the alpha itself. The pixel is then packed for setRGB.
 */
package com.aspose.ms.core.System.Drawing.lockbits.unlock;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Imaging.BitmapData;
import com.aspose.ms.core.System.Drawing.Imaging.JavaImageHelper;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;

import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;

public class Unlock64bppPArgb extends BitsUnlocker
{
	public Unlock64bppPArgb(Bitmap bitmap, LockParams lockParams, BitmapData unlockBitmapData)
	{
		super(bitmap, lockParams, unlockBitmapData);
	}

	@Override
	protected void unlockWhenPixelFormatIsSame()
	{
		DataBuffer srcImageDataBuffer = this.getSrcImageDataBuffer();
		byte[] lockedPixels = this.getLockedBytes();

		int lockBufferInd = 0;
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
				
				int alpha = alpha(lockedPixels,lockBufferInd);
				int b, g, r, a;

				try {
					// The key puts the two alpha bytes above the red channel's two bytes. For red,
					// the second byte of the result also supplies the pixel's alpha.
					long key = lockedPixels[lockBufferInd+7] << 24 |
							  ((lockedPixels[lockBufferInd+6] & 0xff) << 16 ) |
							  ((lockedPixels[lockBufferInd+5] & 0xff) << 8 )|
							  (lockedPixels[lockBufferInd+4] & 0xff);
				
					
					int tmpValue = JavaImageHelper.getColorFrom64PArgb(key);
					
					a = (tmpValue >> 8) & 0xff;
					r = (tmpValue) & 0xff;
				}catch (IllegalStateException e) {
					// In the fallback the 16-bit channel is scaled to 8 bits and multiplied by
					// 255/alpha: 64 with alpha 128 gives 64*255/128 = 127. A zero alpha leaves the
					// value unchanged, which avoids dividing by zero.
					a = alpha;
                    r = JavaImageHelper.as8BitColorComponent(((lockedPixels[lockBufferInd + 5] & 0xff) << 8) | (lockedPixels[lockBufferInd + 4] & 0xff)) & 0xff;
                    if (alpha != 0) {
	                	r = r * 255 / alpha;
	           		}
				}
				
				try {
					long key = lockedPixels[lockBufferInd+7] << 24 |
							  ((lockedPixels[lockBufferInd+6] & 0xff) << 16 ) |
							  ((lockedPixels[lockBufferInd+3] & 0xff) << 8 )|
							  (lockedPixels[lockBufferInd+2] & 0xff);
					
					int tmpValue = JavaImageHelper.getColorFrom64PArgb(key);
					
					g = (tmpValue) & 0xff;
				}catch (IllegalStateException e) {
					// If the green or blue lookup fails, a is reset to the helper alpha, even when
					// the red lookup has already supplied one.
					a = alpha;
                    g = JavaImageHelper.as8BitColorComponent(((lockedPixels[lockBufferInd + 3] & 0xff) << 8) | (lockedPixels[lockBufferInd + 2] & 0xff)) & 0xff;
                    if (alpha != 0) {
	                	g = g * 255 / alpha;
	           		}
				}
				
				try {
					long key = lockedPixels[lockBufferInd+7] << 24 |
							  ((lockedPixels[lockBufferInd+6] & 0xff) << 16 ) |
							  ((lockedPixels[lockBufferInd+1] & 0xff) << 8 )|
							  (lockedPixels[lockBufferInd+0] & 0xff);
					
					int tmpValue = JavaImageHelper.getColorFrom64PArgb(key);
					
					b = (tmpValue) & 0xff;
				}catch (IllegalStateException e) {
					a = alpha;
                    b = JavaImageHelper.as8BitColorComponent(((lockedPixels[lockBufferInd + 1] & 0xff) << 8) | (lockedPixels[lockBufferInd + 0] & 0xff)) & 0xff;
                    if (alpha != 0) {
	                	b = b * 255 / alpha;
	           		}
				}
				

				rgb = a << 24 | r << 16 | g << 8 | b;
				
				srcImg.setRGB(this.lockX + x, this.lockY + y, rgb);

				lockBufferInd += 8;

			}

			lockBufferInd += this.lockedBufferTail;
		}
	}

	/**
	 * Converts the alpha bytes at offsets 6 and 7 to 8 bits: the sum high*255 + low is shifted
	 * right by 5. If the shifted value is over 255, the result is as8BitColorComponent of the
	 * unshifted sum instead.
	 */
	private int alpha(byte[] lockedPixels, int scanIndex)
	{
		int alphaPart1 = lockedPixels[scanIndex + 6] & 0xff;
		int alphaPart2 = lockedPixels[scanIndex + 7] & 0xff;
		int shiftedAlpha = alphaPart2 * 255 + alphaPart1;

		if ((shiftedAlpha >> 5) > 255)
		{
			return JavaImageHelper.as8BitColorComponent(shiftedAlpha) & 0xff;
		}
		else
		{
			return (shiftedAlpha >> 5) & 0xff;
		}
	}

	
}
