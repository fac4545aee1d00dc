/*
 * Locks a bitmap over its full area and keeps a byte copy of its pixel data taken at construction.
 * Callers read or replace that buffer, call getBitmap to write it back, and then call dispose to
 * release the lock. getBitmap must come before dispose, because it writes through the pointer
 * obtained from the lock.
 */
package com.aspose.ms.core.System.Drawing.filter;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Imaging.BitmapData;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.IntPtr;
import com.aspose.ms.System.Runtime.InteropServices.Marshal;

/**
 * Direct access to image data
 */
class ImageRaw implements IDisposable {
    private Bitmap rawBitmap;
    private BitmapData rawData;
    private IntPtr data;
    private int length;
    private byte[] values;

    public final int getStride() {
        return rawData.getStride();
    }

    public ImageRaw(Bitmap bmp) {
        rawBitmap = bmp;

        rawData = rawBitmap.lockBits(new Rectangle(0, 0, rawBitmap.getWidth(), rawBitmap.getHeight()), 3, 2498570);
        data = rawData.getScan0();

        // The buffer size is the lock's stride times the bitmap height.
        length = getStride() * rawBitmap.getHeight();
        values = new byte[length];// bytes
        Marshal.copy(data, values, 0, length);
    }

    public final byte[] getArgbValues() {
        return values;
    }

    public final void setArgbValues(byte[] value) {
        values = value;
    }

    public final Bitmap getBitmap() {

        // Copies length bytes back, so a buffer passed to setArgbValues needs at least that many
        // bytes.
        Marshal.copy(values, 0, data, length);
        return rawBitmap;
    }

    @Override
	public final void dispose() {
        rawBitmap.unlockBits(rawData);
    }

    public final int getImageWidth() {
        return rawData.getWidth();
    }

    public final int getImageHeight() {
        return rawData.getHeight();
    }
}
