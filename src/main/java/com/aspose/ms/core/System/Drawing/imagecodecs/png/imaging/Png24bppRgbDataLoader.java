/*
 * Supplies a TYPE_3BYTE_BGR image's bytes to the PNG saver as raw RGB 24bpp data. loadRawData
 * reverses the first and third byte of each triple in the image's own buffer and passes the whole
 * buffer to the processor. It then swaps back in a finally block, so the image returns to BGR
 * order even if processing throws. The image buffer is altered in place while processing runs.
 * Per-pixel ARGB loading is not supported.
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

class Png24bppRgbDataLoader implements IRasterImageArgb32PixelLoader {

    private final BufferedImage awtImg;
    /**
     * Holds the options' palette and RGB 24bpp format and is returned unchanged by
     * getRawDataSettings.
     */
    private final RawDataSettings rawDataSettings;

    public Png24bppRgbDataLoader(BufferedImage awtImg, PngOptions pngOptions) {
        this.awtImg = awtImg;
        this.rawDataSettings = new RawDataSettings();

        this.rawDataSettings.setColorPalette(pngOptions.getPalette());
        this.rawDataSettings.setPixelDataFormat(PixelDataFormat.getRgb24Bpp());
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
        // The cast holds for the byte-interleaved TYPE_3BYTE_BGR images doWrite hands to this
        // loader.
        DataBufferByte dataBuffer = (DataBufferByte) awtImg.getRaster().getDataBuffer();
        byte[] src = dataBuffer.getData();

        //swap bytes
        for (int i = 0; i < src.length; i+=3)
        {
            // Stepping by 3 visits each pixel once. For example, B,G,R bytes 10,20,30 become
            // 30,20,10.
            int b = src[i];   //  b
            int g = src[i + 1];   //  g
            int r = src[i + 2];   //  r

            src[i] = (byte) r;
            src[i + 1] = (byte) g;
            src[i + 2] = (byte) b;
        }

        try{
            // The full buffer is passed whatever the rectangle; both offsets are fresh default
            // Points.
            rawDataLoader.process(rectangle, src, new Point(), new Point());
        } finally {
            //restore the original byte order
            for (int i = 0; i < src.length; i+=3)
            {
                // Swapping bytes 0 and 2 is its own inverse, so this loop restores the original
                // layout.
                int r = src[i];   //  r
                int g = src[i + 1];   //  g
                int b = src[i + 2];   //  b

                src[i] = (byte) b;
                src[i + 1] = (byte) g;
                src[i + 2] = (byte) r;
            }
        }
    }
}
