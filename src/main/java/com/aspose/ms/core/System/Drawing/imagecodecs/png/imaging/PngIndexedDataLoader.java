/*
 * Passes an indexed-color image's packed palette indices to the PNG saver without changing them.
 * The constructor takes the palette from PngOptions and picks the indexed pixel format from the
 * options' bit depth, which createPngOptions set from the color model's pixel size. Unlike the RGB
 * loaders, no bytes are reordered. Per-pixel ARGB loading is not supported.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.png.imaging;

import com.aspose.ms.System.ArgumentOutOfRangeException;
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

class PngIndexedDataLoader implements IRasterImageArgb32PixelLoader {

    private final BufferedImage awtImg;
    private final RawDataSettings rawDataSettings;

    PngIndexedDataLoader(BufferedImage awtImg, PngOptions pngOptions) {
        this.awtImg = awtImg;
        this.rawDataSettings = new RawDataSettings();

        this.rawDataSettings.setColorPalette(pngOptions.getPalette());
        // An unsupported bit depth throws here, at construction, before any pixel data is read.
        this.rawDataSettings.setPixelDataFormat(detectPixelFormat(pngOptions));
    }

    private PixelDataFormat detectPixelFormat(PngOptions pngOptions) {
        // The byte is masked to read unsigned. For example, an 8-bit IndexColorModel gives depth 8
        // and the 8bpp indexed format, while any depth other than 1, 2, 4 or 8 throws.
        switch (((int) pngOptions.getBitDepth() & 0xFF)) {
            case 1:
                return PixelDataFormat.getRgbIndexed1Bpp();
            case 2:
                return PixelDataFormat.getRgbIndexed2Bpp();
            case 4:
                return PixelDataFormat.getRgbIndexed4Bpp();
            case 8:
                return PixelDataFormat.getRgbIndexed8Bpp();
            default:
                throw new ArgumentOutOfRangeException("bitDepth", "Must be one of (1, 2, 4, 8)");
        }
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
        // The cast assumes a byte-backed raster; an IndexColorModel image backed by another buffer
        // type would throw ClassCastException.
        DataBufferByte dataBuffer = (DataBufferByte) awtImg.getRaster().getDataBuffer();
        byte[] src = dataBuffer.getData();
        // Indices are already in palette order, so the buffer is passed whole and unmodified
        // whatever the rectangle.
        rawDataLoader.process(rectangle, src, new Point(), new Point());
    }
}
