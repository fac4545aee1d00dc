package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Point;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.datawriters.CMYKWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.datawriters.GrayscaleWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.datawriters.RgbWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.datawriters.YCbCrWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.imageoptions.JpegOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialRawDataLoader;

/**
 * Converts Argb32 pixels into the jpeg colour layout (targetPixelSettings) and hands the bytes to
 * the raw data loader.
 */
public abstract class JpegDataWriter implements IPartialArgb32PixelLoader {
    protected IPartialRawDataLoader dataLoader;
    protected PixelDataFormat targetPixelSettings;

    /**
     * Picks the writer for the colour type of the options: 0 grayscale, 1 YCbCr, 2 CMYK, 4 RGB
     * (written as YCbCr when a JFIF header is asked for).
     */
    public static JpegDataWriter getWriter(IPartialRawDataLoader rawDataAccumulator, JpegOptions options) {
        int colorType = (options.getColorType() == 4 && options.getJfif() != null) ? 1 : options.getColorType();
        switch (colorType) {
            case 0:
                return new GrayscaleWriter(rawDataAccumulator);
            case 1:
                return new YCbCrWriter(rawDataAccumulator);
            case 2:
                return new CMYKWriter(rawDataAccumulator);
            case 4:
                return new RgbWriter(rawDataAccumulator);
            default:
                throw new ArgumentOutOfRangeException("colorType");
        }
    }

    public void process(Rectangle rectangle, int[] argb32PixelData, Point sourcePoint, Point targetPoint) {
        byte[] outputpixels = new byte[argb32PixelData.length * targetPixelSettings.getChannelsCount()];
        convert(argb32PixelData, outputpixels);
        dataLoader.process(rectangle, outputpixels, sourcePoint, targetPoint);
    }

    /**
     * Converts Argb32 pixels into outputpixels, which holds one byte per channel of each pixel.
     */
    protected abstract void convert(int[] data, byte[] outputpixels);
}
