/*
 * Converts pixels of a 48-bit RGB locked buffer back into the source image, where each channel
 * takes two bytes, low byte first, in blue, green, red order. When the image keeps the same
 * format, the anonymous processor rebuilds full 16-bit channels and writes them to the data buffer
 * as three elements. Otherwise unpackPixelFromBytes narrows each channel to 8 bits and packs an
 * opaque ARGB int. Both paths read six bytes from the LockBuffer per pixel, so their read order
 * must match the buffer layout.
 */
package com.aspose.ms.core.System.Drawing.lockbits.v2;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Imaging.BitmapData;
import com.aspose.ms.core.System.Drawing.Imaging.JavaImageHelper;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.DataBufferProcessor;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.LockAwtDataBuffer;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.LockBuffer;

public class Unlock48bppRgb extends AbstractMultiByteUnlock {


    /**
     * @param bitmap            instance of Bitmap
     * @param unlockBitmapData  BitmapData parameters
     */
    public Unlock48bppRgb(Bitmap bitmap, LockParams lockParams, BitmapData unlockBitmapData) {
        super(bitmap, lockParams, unlockBitmapData);
    }

    @Override
    protected DataBufferProcessor.PixelProcessor createDataBufferProcessorWhenPixelFormatIsSame() {
        return new DataBufferProcessor.PixelProcessor() {
            @Override
            public void processPixel(LockAwtDataBuffer srcImageDataBuffer,  LockBuffer lockBuffer) {

                // Masking keeps each byte unsigned before it is shifted; bytes 0x34 then 0x12 give
                // a channel value of 0x1234.
                int b0 = (int) lockBuffer.unpackNextPixel() & 0xFF;
                int b1 = (int) lockBuffer.unpackNextPixel() & 0xFF;

                int g0 = (int) lockBuffer.unpackNextPixel() & 0xFF;
                int g1 = (int) lockBuffer.unpackNextPixel() & 0xFF;

                int r0 = (int) lockBuffer.unpackNextPixel() & 0xFF;
                int r1 = (int) lockBuffer.unpackNextPixel() & 0xFF;

                int b = (b1 << 8) | b0;
                int g = (g1 << 8) | g0;
                int r = (r1 << 8) | r0;

                // The destination takes channels in red, green, blue order, the reverse of the
                // locked bytes, and keeps all 16 bits of each.
                srcImageDataBuffer.setNextElem(r);
                srcImageDataBuffer.setNextElem(g);
                srcImageDataBuffer.setNextElem(b);
            }
        };
    }

    @Override
    protected int unpackPixelFromBytes(LockBuffer lockBuffer) {
        int b0 = (int) lockBuffer.unpackNextPixel() & 0xFF;
        int b1 = (int) lockBuffer.unpackNextPixel() & 0xFF;

        int g0 = (int) lockBuffer.unpackNextPixel() & 0xFF;
        int g1 = (int) lockBuffer.unpackNextPixel() & 0xFF;

        int r0 = (int) lockBuffer.unpackNextPixel() & 0xFF;
        int r1 = (int) lockBuffer.unpackNextPixel() & 0xFF;

        int b = (b1 << 8) | b0;
        // Each channel is narrowed to 8 bits and masked so that it fits its byte slot in the
        // packed int.
        b = JavaImageHelper.as8BitColorComponent(b) & 0xFF;
        int g = (g1 << 8) | g0;
        g = JavaImageHelper.as8BitColorComponent(g) & 0xFF;
        int r = (r1 << 8) | r0;
        r = JavaImageHelper.as8BitColorComponent(r) & 0xFF;

        // Alpha is forced to 0xFF because this format carries no alpha; red goes in bits 16-23,
        // green in 8-15 and blue in 0-7.
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }
}
