package com.aspose.ms.core.System.Drawing.lockbits.v2;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.core.System.Drawing.Imaging.JavaImageHelper;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.LockBuffer;

/**
 * Lock for 64bpp premultiplied ARGB bitmaps.
 * Color components are premultiplied by alpha through a lookup table and packed as 16-bit values,
 * followed by a 16-bit alpha value.
 */
public class Lock64bppPArgb extends BaseLock64bpp {
	public Lock64bppPArgb(final Bitmap bitmap, final LockParams params) {
		super(bitmap, params);
	}

	@Override
	protected void packPixelInBytes(int pixel, LockBuffer lockBuffer) {
		int a = (pixel >> 24) & 0xFF;
		int r = (pixel >> 16) & 0xFF;
		int g = (pixel >> 8) & 0xFF;
		int b = pixel & 0xFF;

		// Components are passed as unsigned 0 to 255 so the table index stays in range.
		packColorComponent(lockBuffer, b, a);
		packColorComponent(lockBuffer, g, a);
		packColorComponent(lockBuffer, r, a);

		// alpha is scaled to the 16-bit range and written as two bytes
		final int tmp = (a & 0xFF) << 5;
		lockBuffer.packNextPixel((byte) (tmp % 255));
		lockBuffer.packNextPixel((byte) ((tmp / 255) & 0xFF));
	}

	private void packColorComponent(LockBuffer lockBuffer, int colorComponent, int alpha) {
		// table is indexed by (component, alpha) pair
		final int mappingTableIndex = ((colorComponent << 8) | alpha) & 0xFFFF;
		// The table entry holds two bytes; the high byte is written first, unlike the alpha pair
		// below.
		final int bytes = JavaImageHelper.getMap8to64p()[mappingTableIndex];
		lockBuffer.packNextPixel((byte) ((bytes >> 8) & 0xFF));
		lockBuffer.packNextPixel((byte) (bytes & 0xFF));
	}
}
