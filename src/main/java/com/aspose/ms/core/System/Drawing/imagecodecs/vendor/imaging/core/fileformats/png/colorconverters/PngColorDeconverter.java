package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.colorconverters;

import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Point;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.PngFileSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialRawDataLoader;

/// <summary>
/// Convert raw data from PNG format to pixel array
/// </summary>
public abstract class PngColorDeconverter implements IPartialRawDataLoader {

    private IPartialArgb32PixelLoader partialPixelLoader = null;
    private PngFileSettings pngSettings = null;

    public PngColorDeconverter(IPartialArgb32PixelLoader partialPixelLoader, PngFileSettings pngSettings) {

        this.partialPixelLoader = partialPixelLoader;
        this.pngSettings = pngSettings;
    }

    /// <summary>
    /// Method for deconvert raw data to pixels
    /// </summary>
    /// <param name="bytes">Raw data</param>
    /// <returns>Converted pixels in argb format</returns>
    protected abstract int[] convert(byte[] bytes);

    /// <summary>
    /// Method for deconvert raw data to pixels
    /// </summary>
    /// <param name="bytes">Raw data</param>
    /// <param name="loadOptions">Load options</param>
    /// <returns>Converted pixels in argb format</returns>
    protected int[] convert(byte[] bytes, LoadOptions loadOptions) {
        throw new NotImplementedException();
    }

    @Override
    public void process(Rectangle rectangle, byte[] data, Point start, Point end) {
        int[] colors = convert(data);
        partialPixelLoader.process(rectangle.Clone(), colors, start.Clone(), end.Clone());
    }

    @Override
    public void process(Rectangle rectangle, byte[] data, Point start, Point end, LoadOptions loadOptions) {
        int[] colors;
        if (loadOptions == null)
            colors = convert(data);
        else
            colors = convert(data, loadOptions);
        partialPixelLoader.process(rectangle.Clone(), colors, start.Clone(), end.Clone());
    }

    private byte[] rescaleData16To8(byte[] data) {
        MemoryStream ret = new MemoryStream();

        for (int i = 0; i < data.length; i += 2) {
            // combine two bytes into a 16-bit sample
            int sample = ((((data[i] & 0xff) << 8) | (data[i + 1] & 0xff)) & 0xffff);

            // scale to a 8 bit per sample
            //(value * byte.MaxValue) / ushort.MaxValue
            byte res = (byte) msMath.floor((sample * 255) / (double) 65535 + 0.5);
            ret.writeByte(res);
        }

        return ret.toArray();
    }
}
