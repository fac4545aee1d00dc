/*
 * Converts pixels into 48-bit blue-green-red bytes for a lock buffer, either copying 16-bit source
 * elements when formats match or widening the 8-bit components of a packed pixel.
 */
package com.aspose.ms.core.System.Drawing.lockbits.v2;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.DataBufferProcessor;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.LockAwtDataBuffer;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.LockBuffer;

/**
 * Lock for 48bpp RGB bitmaps (no alpha channel).
 * Each pixel is packed as three 16-bit components in blue, green, red order, low byte first.
 */
public class Lock48bppRgb extends BaseLock2BytePerColorComponent {
	public Lock48bppRgb(Bitmap bitmap, LockParams lockParams) {
		super(bitmap, lockParams);
	}

	@Override
	protected DataBufferProcessor.PixelProcessor createDataBufferProcessorWhenPixelFormatIsSame() {
		return new DataBufferProcessor.PixelProcessor() {
			@Override
			public void processPixel(LockAwtDataBuffer srcImageDataBuffer, LockBuffer lockBuffer) {
				// Source elements come in red, green, blue order, so these three reads consume one
				// pixel and are reordered on output.
				int r = srcImageDataBuffer.getNextElem();
				int g = srcImageDataBuffer.getNextElem();
				int b = srcImageDataBuffer.getNextElem();

				// Each component is written low byte first; for example b = 0x1234 writes 0x34
				// then 0x12.
				lockBuffer.packNextPixel((byte) (b & 0xFF));
				lockBuffer.packNextPixel((byte) ((b >> 8) & 0xFF));
				lockBuffer.packNextPixel((byte) (g & 0xFF));
				lockBuffer.packNextPixel((byte) ((g >> 8) & 0xFF));
				lockBuffer.packNextPixel((byte) (r & 0xFF));
				lockBuffer.packNextPixel((byte) ((r >> 8) & 0xFF));
			}
		};
	}

	@Override
	protected void packPixelInBytes(int pixel, LockBuffer lockBuffer) {
		// Alpha in the top byte is dropped; pixel 0x00123456 gives r = 0x12, g = 0x34, b = 0x56.
		byte r = (byte) ((pixel >> 16) & 0xFF);
		byte g = (byte) ((pixel >> 8) & 0xFF);
		byte b = (byte) (pixel & 0xFF);

		// Every byte that to64Bytes returns for a component is packed in turn, blue first and red
		// last.
		for (byte blueAs64Bytes : to64Bytes(b)) {
			lockBuffer.packNextPixel(blueAs64Bytes);
		}
		for (byte greenAs64Bytes : to64Bytes(g)) {
			lockBuffer.packNextPixel(greenAs64Bytes);
		}
		for (byte readAs64Bytes : to64Bytes(r)) {
			lockBuffer.packNextPixel(readAs64Bytes);
		}
	}
}
