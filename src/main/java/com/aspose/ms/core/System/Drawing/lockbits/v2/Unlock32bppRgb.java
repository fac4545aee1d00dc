/*
 * Unpacks 32bpp locked pixels stored as four bytes in blue, green, red, alpha order into ARGB
 * ints. The same-format processor packs each pixel and writes it as one element of the source data
 * buffer through setNextElem. unpackPixelFromBytes does the same packing but returns the value,
 * and forces full opacity when the locked buffer's format is the one named in the code. Subclasses
 * reuse these conversions and replace the same-format unlock with their own byte copies.
 */
package com.aspose.ms.core.System.Drawing.lockbits.v2;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Imaging.BitmapData;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.DataBufferProcessor;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.LockAwtDataBuffer;
import com.aspose.ms.core.System.Drawing.lockbits.v2.buffer.LockBuffer;

public class Unlock32bppRgb extends AbstractMultiByteUnlock {

    public Unlock32bppRgb(Bitmap srcImage, LockParams lockParams, BitmapData unlockBitmapData) {
        super(srcImage, lockParams, unlockBitmapData);
    }

    @Override
    protected DataBufferProcessor.PixelProcessor createDataBufferProcessorWhenPixelFormatIsSame(){
        // Each call consumes exactly four bytes from the lock buffer and writes one source
        // element, so the two buffers stay in step pixel by pixel.
        return new DataBufferProcessor.PixelProcessor() {
            @Override
            public void processPixel(LockAwtDataBuffer srcImageDataBuffer, LockBuffer lockBuffer) {
                int b = (int)lockBuffer.unpackNextPixel() & 0xff;
                int g = (int)lockBuffer.unpackNextPixel() & 0xff;
                int r = (int)lockBuffer.unpackNextPixel() & 0xff;
                int a = (int)lockBuffer.unpackNextPixel() & 0xff;
                // Bytes B = 0x01, G = 0x02, R = 0x03, A = 0x80 pack to 0x80030201.
                int pixel = (a << 24) | (r << 16) | (g << 8) | (b);
                srcImageDataBuffer.setNextElem(pixel);
            }
        };
    }

    @Override
    protected int unpackPixelFromBytes(LockBuffer lockBuffer){
        int b = (int)lockBuffer.unpackNextPixel() & 0xff;
        int g = (int)lockBuffer.unpackNextPixel() & 0xff;
        int r = (int)lockBuffer.unpackNextPixel() & 0xff;
        // Masking keeps each channel in 0..255 so the shifts below cannot overlap.
        int a = (int)lockBuffer.unpackNextPixel() & 0xff;

        // 139273 is Format32bppRgb: its alpha byte is unused, so the pixel is opaque
        if(getLockBufferPixelFormat() == 139273){
            a = 255;
        }

        return (a << 24) | (r << 16) | (g << 8) | (b);
    }

}
