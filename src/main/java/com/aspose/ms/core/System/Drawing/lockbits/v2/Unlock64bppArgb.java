/*
 * Rebuilds an ARGB int from a 64-bit locked pixel of eight bytes: blue, green, red and alpha, each
 * a 16-bit value stored low byte first. Each color channel is narrowed to 8 bits by
 * JavaImageHelper and alpha is derived by alpha from its two bytes. The four results are packed
 * into bits 24-31, 16-23, 8-15 and 0-7.
 */
package com.aspose.ms.core.System.Drawing.lockbits.v2;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Imaging.BitmapData;
import com.aspose.ms.core.System.Drawing.Imaging.JavaImageHelper;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.LockBuffer;

public class Unlock64bppArgb extends BaseUnlock64bpp {

	/**
	 * @param bitmap instance of Bitmap
	 * @param unlockBitmapData  BitmapData parameters
	 */
	public Unlock64bppArgb(Bitmap bitmap, LockParams lockParams, BitmapData unlockBitmapData) {
		super(bitmap, lockParams, unlockBitmapData);
	}

	@Override
	protected int unpackPixelFromBytes(LockBuffer lockBuffer) {
		// The eight reads must stay in this order, since the buffer hands out bytes in sequence;
		// the masks keep each byte unsigned before shifting.
		int b0 = (int) lockBuffer.unpackNextPixel() & 0xFF;
		int b1 = (int) lockBuffer.unpackNextPixel() & 0xFF;

		int g0 = (int) lockBuffer.unpackNextPixel() & 0xFF;
		int g1 = (int) lockBuffer.unpackNextPixel() & 0xFF;

		int r0 = (int) lockBuffer.unpackNextPixel() & 0xFF;
		int r1 = (int) lockBuffer.unpackNextPixel() & 0xFF;

		int a0 = (int) lockBuffer.unpackNextPixel() & 0xFF;
		int a1 = (int) lockBuffer.unpackNextPixel() & 0xFF;

		int b = (b1 << 8) | b0;
		b = JavaImageHelper.as8BitColorComponent(b) & 0xFF;
		int g = (g1 << 8) | g0;
		g = JavaImageHelper.as8BitColorComponent(g) & 0xFF;
		int r = (r1 << 8) | r0;
		r = JavaImageHelper.as8BitColorComponent(r) & 0xFF;
		int a = alpha(a0, a1);

		return (a << 24) | (r << 16) | (g << 8) | b;
	}
}
