/*
 * Supplies a TYPE_4BYTE_ABGR image's bytes to the PNG saver as raw RGBA 32bpp data. loadRawData
 * reverses each four-byte group in the image's own buffer, from A,B,G,R to R,G,B,A. It passes the
 * whole buffer to the processor and reverses it back in a finally block, so the image returns to
 * ABGR order even when processing throws. The buffer is changed in place for the duration of
 * processing. Per-pixel ARGB loading is not supported.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.png.imaging;

import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Point;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RawDataSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.imageoptions.PngOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialRawDataLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IRasterImageArgb32PixelLoader;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

class Png32bppArgbDataLoader implements IRasterImageArgb32PixelLoader {

    private final BufferedImage awtImg;
    /**
     * Built from the options' palette and the RGBA 32bpp format, and returned as-is by
     * getRawDataSettings.
     */
    private final RawDataSettings rawDataSettings;

    public Png32bppArgbDataLoader(BufferedImage awtImg, PngOptions pngOptions) {
        this.awtImg = awtImg;
        this.rawDataSettings = new RawDataSettings();

        this.rawDataSettings.setColorPalette(pngOptions.getPalette());
        this.rawDataSettings.setPixelDataFormat(PixelDataFormat.getRgba32Bpp());
    }

    @Override
    public void loadPartialArgb32Pixels(Rectangle rectangle, IPartialArgb32PixelLoader partialPixelLoader) {
        throw new NotImplementedException("Aspose PNG load pixels is not supported");
    }

    @Override
    public boolean isRawDataAvailable() {
        // Reports that pixels are available as raw bytes through loadRawData.
        return true;
    }

    @Override
    public RawDataSettings getRawDataSettings() {
        return this.rawDataSettings;
    }

    @Override
    public void loadRawData(Rectangle rectangle, RawDataSettings rawDataSettings, IPartialRawDataLoader rawDataLoader) {
        // The cast holds for TYPE_4BYTE_ABGR, including images converted by preProcessImage.
        DataBufferByte dataBuffer = (DataBufferByte) awtImg.getRaster().getDataBuffer();
        byte[] src = dataBuffer.getData();

        //swap bytes
        for (int i = 0; i < src.length; i+=4)
        {
            // Stepping by 4 visits each pixel once. For example, A,B,G,R bytes 255,10,20,30 become
            // 30,20,10,255.
            int a = src[i];   //  a
            int b = src[i + 1];   //  b
            int g = src[i + 2];   //  g
            int r = src[i + 3];   //  r

            src[i] = (byte) r;
            src[i + 1] = (byte) g;
            src[i + 2] = (byte) b;
            src[i + 3] = (byte) a;
        }

        try{
            // The whole buffer goes to the processor whatever the rectangle; both offsets are
            // fresh default Points.
            rawDataLoader.process(rectangle, src, new Point(), new Point());
        } finally {
            //restore the original byte order
            for (int i = 0; i < src.length; i+=4)
            {
                // Reversing four bytes twice yields the original, so this loop restores A,B,G,R
                // order.
                int r = src[i];   //  r
                int g = src[i + 1];   //  g
                int b = src[i + 2];   //  b
                int a = src[i + 3];   //  a

                src[i] = (byte) a;
                src[i + 1] = (byte) b;
                src[i + 2] = (byte) g;
                src[i + 3] = (byte) r;
            }
        }
    }
}
