package com.aspose.ms.core.System.Drawing.lockbits.v2;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.LockBuffer;

/**
 * Lock for 64bpp ARGB bitmaps.
 * Each pixel is packed as 16-bit blue, green and red components followed by a 16-bit alpha value.
 */
public class Lock64bppArgb extends BaseLock64bpp {
	public Lock64bppArgb(final Bitmap bitmap, final LockParams params) {
		super(bitmap, params);
	}

	@Override
	protected void packPixelInBytes(int pixel, LockBuffer lockBuffer) {
		byte a = (byte) ((pixel >> 24) & 0xFF);
		byte r = (byte) ((pixel >> 16) & 0xFF);
		byte g = (byte) ((pixel >> 8) & 0xFF);
		byte b = (byte) (pixel & 0xFF);

		packColorComponent(lockBuffer, b);
		packColorComponent(lockBuffer, g);
		packColorComponent(lockBuffer, r);

		// alpha is scaled to the 16-bit range and written as two bytes
		final int tmp = ((int) a & 0xFF) << 5;
		lockBuffer.packNextPixel((byte) (tmp % 255));
		lockBuffer.packNextPixel((byte) ((tmp / 255) & 0xFF));
	}

	/**
	 * Writes every byte to64Bytes returns, in that order.
	 */
	private void packColorComponent(LockBuffer lockBuffer, byte colorComponent) {
		for (final byte colorAs64Bytes : to64Bytes(colorComponent)) {
			lockBuffer.packNextPixel(colorAs64Bytes);
		}
	}
}
