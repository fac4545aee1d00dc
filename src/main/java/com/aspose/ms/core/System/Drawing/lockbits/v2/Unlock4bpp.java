/*
 * Writes a 4-bit indexed locked buffer back into the source image's byte data, which holds two
 * pixels per byte with the even-x pixel in the high nibble. When lockX is even, each locked row
 * starts on a byte boundary, so fastUnlock copies whole rows and only merges a nibble at a row's
 * end. When lockX is odd the nibbles are misaligned, so LockAreaProcessor visits every pixel and
 * sets raster samples one at a time. convertPixelToColor maps an index 0..15 through the 16-entry
 * palette.
 */
package com.aspose.ms.core.System.Drawing.lockbits.v2;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Imaging.BitmapData;
import com.aspose.ms.System.Drawing.Imaging.ColorPalette;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.LockAreaProcessor;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.LockBuffer;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.LockBuffer4bpp;

import java.awt.image.DataBufferByte;
import java.awt.image.WritableRaster;

public class Unlock4bpp extends AbstractUnlock {

	/**
	 * @param bitmap instance of Bitmap
	 * @param unlockBitmapData BitmapData parameters
	 */
	public Unlock4bpp(Bitmap bitmap, LockParams lockParams, BitmapData unlockBitmapData) {
		super(bitmap, lockParams, unlockBitmapData);
	}

	@Override
	protected void unlockWhenPixelFormatIsSame() {
		byte[] lockedPixels = getLockedBytes();
		if (lockX % 2 == 0) { //we can't simple shift byte[] if lockX % 2 != 0.
			fastUnlock(lockedPixels);
		} else {
			WritableRaster srcRaster = getSrcImageRaster();

			LockBuffer lockBuffer = createLockedBuffer(lockedPixels);
			LockAreaProcessor lockAreaProcessor = new LockAreaProcessor(lockX, lockY, lockWidth, lockHeight, lockBuffer);
			lockAreaProcessor.process(new LockAreaProcessor.PixelProcessor() {
				@Override
				public void processPixel(int currLocalX, int currLocalY, int srcImageX, int srcImageY, LockBuffer lockBuffer) {
					int pixel = lockBuffer.unpackNextPixel();
					srcRaster.setSample(srcImageX, srcImageY, 0, pixel);
				}
			});
		}
	}

	private void fastUnlock(byte[] lockedPixels) {
		DataBufferByte srcDataBuffer = (DataBufferByte) getSrcImageDataBuffer();
		byte[] srcBytes = srcDataBuffer.getData();
		// Source rows are taken as packed at half a byte per pixel, rounded up: a width of 5 gives
		// 3 bytes per row.
		int srcImageBytesPerRow = (int) Math.ceil(getSrcImage().getWidth() / 2.0f);
		int lockBytesPerRow = (int) Math.ceil(lockWidth / 2.0f);
		boolean copyOnlyHalfOfLastByte = lockWidth % 2 != 0;
		// When the locked area reaches the right edge, the unused low nibble of the last byte is
		// row padding, so the whole byte may be copied.
		boolean isLastPixelInTail = lockX + lockWidth >= getSrcImage().getWidth();

		int skipBytesCountX = lockX / 2;
		// Example: lockX 4, lockY 2 and image width 10 give 5 bytes per row and a start index of 2
		// + 2 * 5 = 12.
		int srcIndStart = skipBytesCountX + lockY * srcImageBytesPerRow;
		int dstIndStart = 0;
		for (int y = 0; y < lockHeight; y++) {
			if (copyOnlyHalfOfLastByte && !isLastPixelInTail) {
				System.arraycopy(lockedPixels, dstIndStart, srcBytes, srcIndStart, lockBytesPerRow - 1);
				int srcLastByteInd = srcIndStart + lockBytesPerRow - 1;
				int dstLastByteInd = dstIndStart + lockBytesPerRow - 1;
				byte dstLastByte = lockedPixels[dstLastByteInd];
				//replace only the high nibble, the low one belongs to the pixel outside the locked area
				srcBytes[srcLastByteInd] = (byte) ((srcBytes[srcLastByteInd] & 0x0F) | (dstLastByte & 0xF0));
			} else {
				System.arraycopy(lockedPixels, dstIndStart, srcBytes, srcIndStart, lockBytesPerRow);
			}
			srcIndStart += srcImageBytesPerRow;
			// Each locked row is followed by lockedBufferTail extra bytes, so the read index skips
			// them while the write index moves by one full source row.
			dstIndStart += lockedBufferTail + lockBytesPerRow;
		}
	}

	@Override
	protected LockBuffer createLockedBuffer(byte[] lockedPixels) {
		return new LockBuffer4bpp(lockWidth, lockedBufferTail, lockedPixels);
	}

	@Override
	protected int convertPixelToColor(int pixel) {
		return ColorPalette.Palette16Indexed[pixel];
	}
}
