/*
 * Writes an 8-bit indexed locked buffer back into the source image's byte data, one byte per
 * pixel, by copying each locked row into place with System.arraycopy; convertPixelToColor maps an
 * index through the 256-entry palette.
 */
package com.aspose.ms.core.System.Drawing.lockbits.v2;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Imaging.BitmapData;
import com.aspose.ms.System.Drawing.Imaging.ColorPalette;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;

import java.awt.image.DataBufferByte;

public class Unlock8bpp extends AbstractUnlock {

	/**
	 * @param bitmap instance of Bitmap
	 * @param unlockBitmapData BitmapData parameters
	 */
	public Unlock8bpp(Bitmap bitmap, LockParams lockParams, BitmapData unlockBitmapData) {
		super(bitmap, lockParams, unlockBitmapData);
	}

	@Override
	protected void unlockWhenPixelFormatIsSame() {
		byte[] lockedPixels = getLockedBytes();
		DataBufferByte srcDataBuffer = (DataBufferByte) getSrcImageDataBuffer();
		byte[] srcBytes = srcDataBuffer.getData();
		int srcImageBytesPerRow = getSrcImage().getWidth();
		int lockBytesPerRow = lockWidth;

		int skipBytesCountX = lockX;
		// Source rows are taken as exactly width bytes long; for example, lockX 3, lockY 2 and
		// width 10 start the copy at index 23.
		int srcIndStart = skipBytesCountX + lockY * srcImageBytesPerRow;
		int dstIndStart = 0;
		for (int y = 0; y < lockHeight; y++) {
			System.arraycopy(lockedPixels, dstIndStart, srcBytes, srcIndStart, lockBytesPerRow);
			srcIndStart += srcImageBytesPerRow;
			// Each locked row carries lockedBufferTail extra bytes, which the read index skips.
			dstIndStart += lockedBufferTail + lockBytesPerRow;
		}
	}

	@Override
	protected int convertPixelToColor(int pixel) {
		// Masking turns a negative byte value such as -1 into 255, so every index lands in the
		// range 0..255.
		return ColorPalette.Palette256Indexed[pixel & 0xFF];
	}
}
