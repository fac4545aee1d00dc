/*
 * Rebuilds an ARGB int from a 64-bit premultiplied locked pixel laid out as blue, green, red and
 * alpha, each two bytes with the low byte first. For each color channel it builds a key from the
 * alpha bytes and that channel's bytes and passes it to JavaImageHelper.getColorFrom64PArgb. If
 * that call throws IllegalStateException, the channel is narrowed to 8 bits and divided back out
 * by alpha instead.
 */
package com.aspose.ms.core.System.Drawing.lockbits.v2;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Imaging.BitmapData;
import com.aspose.ms.core.System.Drawing.Imaging.JavaImageHelper;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.LockBuffer;

public class Unlock64bppPArgb extends BaseUnlock64bpp {

    /**
     * @param bitmap           instance of Bitmap
     * @param unlockBitmapData BitmapData parameters
     */
    public Unlock64bppPArgb(Bitmap bitmap, LockParams lockParams, BitmapData unlockBitmapData) {
        super(bitmap, lockParams, unlockBitmapData);
    }

    @Override
    protected int unpackPixelFromBytes(LockBuffer lockBuffer) {

        int b0 = (int) lockBuffer.unpackNextPixel() & 0xFF;
        int b1 = (int) lockBuffer.unpackNextPixel() & 0xFF;

        int g0 = (int) lockBuffer.unpackNextPixel() & 0xFF;
        int g1 = (int) lockBuffer.unpackNextPixel() & 0xFF;

        int r0 = (int) lockBuffer.unpackNextPixel() & 0xFF;
        int r1 = (int) lockBuffer.unpackNextPixel() & 0xFF;

        int a0 = (int) lockBuffer.unpackNextPixel() & 0xFF;
        int a1 = (int) lockBuffer.unpackNextPixel() & 0xFF;

        // each component is looked up in the premultiplied table, falling back to dividing by alpha
        int alpha = alpha(a0, a1);
        // Only the red lookup takes alpha from the table result, from bits 8-15; a later fallback
        // replaces it with the computed alpha.
        int tmpValue;
        int b, g, r, a;

        try {
            // The key holds the two alpha bytes in bits 16-31 and the channel's two bytes in bits
            // 0-15.
            long key = (a1 << 24) | (a0 << 16) | (r1 << 8) | r0;
            tmpValue = JavaImageHelper.getColorFrom64PArgb(key);
            a = (tmpValue >> 8) & 0xFF;
            r = (tmpValue) & 0xFF;
        } catch (IllegalStateException e) {
            a = alpha;
            r = (r1 << 8) | r0;
            r = JavaImageHelper.as8BitColorComponent(r) & 0xFF;
            // Integer division undoes the premultiplication: red 100 with alpha 200 gives 100 *
            // 255 / 200 = 127. At alpha 0 the value is left as it is, which avoids dividing by
            // zero.
            if (alpha != 0) r = r * 0xFF / alpha;
        }
        try {
            long key = (a1 << 24) | (a0 << 16) | (g1 << 8) | g0;
            tmpValue = JavaImageHelper.getColorFrom64PArgb(key);
            g = (tmpValue) & 0xFF;
        } catch (IllegalStateException e) {
            a = alpha;
            g = (g1 << 8) | g0;
            g = JavaImageHelper.as8BitColorComponent(g) & 0xFF;
            if (alpha != 0) g = g * 0xFF / alpha;
        }
        try {
            long key = (a1 << 24) | (a0 << 16) | (b1 << 8) | b0;
            tmpValue = JavaImageHelper.getColorFrom64PArgb(key);
            b = (tmpValue) & 0xFF;
        } catch (IllegalStateException e) {
            a = alpha;
            b = (b1 << 8) | b0;
            b = JavaImageHelper.as8BitColorComponent(b) & 0xFF;
            if (alpha != 0) b = b * 0xFF / alpha;
        }

        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
