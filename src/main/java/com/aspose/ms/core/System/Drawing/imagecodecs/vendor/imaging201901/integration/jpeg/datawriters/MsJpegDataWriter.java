package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.jpeg.datawriters;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.IccProfileHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.ProfileHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.imageoptions.JpegOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialArgb32PixelLoaderInfo;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialRawDataLoader;

public abstract class MsJpegDataWriter implements IPartialArgb32PixelLoader, IPartialRawDataLoader, IPartialArgb32PixelLoaderInfo {
    
    /**
     * Gets the writer.
     *
     * @param rawDataAccumulator The raw data accumulator.
     * @param options The options.
     * @return The {@link MsJpegDataWriter}
     */
    public static MsJpegDataWriter getWriter(IPartialRawDataLoader rawDataAccumulator, JpegOptions options)
    {
        MsJpegDataWriter res = null;
        // Color type 0 is grayscale, 1 is YCbCr, 2 is CMYK, 3 is YCCK and 4 is RGB. Any other
        // value throws.
        switch (options.getColorType()) {
            case 0:
                res = new MsGrayscaleWriter(rawDataAccumulator);
                break;

            case 1:
                res = new MsYCbCrWriter(rawDataAccumulator);
                break;

            case 2:
            {
                // This fills in default profiles on the caller's options object, so the CMYK and
                // YCCK writers always receive both streams and use the ICC path.
                prepareOptionsProfiles(options);

                // The profiles are copied into new streams, so each writer reads its own stream
                // position.
                Stream rgbStream = (options.getRgbColorProfile() != null) ? ProfileHelper.copyStream(options.getRgbColorProfile().getStream(), true) : null;
                Stream cmykStream = (options.getCmykColorProfile() != null) ? ProfileHelper.copyStream(options.getCmykColorProfile().getStream(), true) : null;

                res = new MsCmykWriter(rawDataAccumulator, rgbStream, cmykStream);
                break;
            }

            case 3:
            {
                prepareOptionsProfiles(options);

                Stream rgbStream = (options.getRgbColorProfile() != null) ? ProfileHelper.copyStream(options.getRgbColorProfile().getStream(), true) : null;
                Stream cmykStream = (options.getCmykColorProfile() != null) ? ProfileHelper.copyStream(options.getCmykColorProfile().getStream(), true) : null;

                res = new MsYcckWriter(rawDataAccumulator, rgbStream, cmykStream);
                break;
            }
            case 4:
                res = new MsRgbWriter(rawDataAccumulator);
                break;
            default:
                throw new ArgumentOutOfRangeException();
        }

        return res;
    }

    /**
     * Converts ARGB32 pixels to the target format and invokes inner instance of {@link IPartialRawDataLoader} mechanics on them.
     *
     * @param pixelsRectangle The load rectangle.
     * @param pixels The ARGB32 pixels.
     * @param start The starting point.
     * @param end The ending point.
     */
    @Override
    public final void process(Rectangle pixelsRectangle, int[] pixels, Point start, Point end) {
        // Each call converts its own pixels.
        byte[] ouputpixels = convert(pixels);
        dataLoader.process(pixelsRectangle.Clone(), ouputpixels, start.Clone(), end.Clone());
    }        

    /**
     * Converts the source raw data to the target format and passes it to inner instance of {@link IPartialRawDataLoader}.
     *
     * @param rectangle The given rectangle.
     * @param data The source raw data.
     * @param start The starting point.
     * @param end The ending point.
     */
    @Override
    public final void process(Rectangle rectangle, byte[] data, Point start, Point end) {
        // The input holds 3-byte RGB pixels; the buffer holds the target's channels for each.
        int outputLength = data.length / 3 * targetPixelSettings.getChannelsCount();
        if (outputPixels == null || outputPixels.length != outputLength) {
            outputPixels = new byte[outputLength];
        }
        // Each chunk is converted; the buffer is reused while the chunks keep their length.
        convert(data, outputPixels);
        dataLoader.process(rectangle.Clone(), outputPixels, start.Clone(), end.Clone());
    }

    /**
     * Not supported.
     *
     * @param rectangle The given rectangle.
     * @param data The source raw data.
     * @param start The starting point.
     * @param end The ending point.
     * @param loadOptions The load options.
     */
    @Override
    public final void process(Rectangle rectangle, byte[] data, Point start, Point end, LoadOptions loadOptions) {
        throw new NotImplementedException();
    }

    /**
     * Gets the required amount of memory that required by this writer.
     *
     * @param pixelsCount The specified amount of pixels.
     * @return The required amount of memory in bytes.
     */
    @Override
    public final long getRequiredAmountOfMemory(long pixelsCount) {
        int rgbChannelsCount = 3;
        // This counts the 3-byte RGB source plus the target channels per pixel. For CMYK, 1000
        // pixels need 7000 bytes.
        return pixelsCount * (rgbChannelsCount + targetPixelSettings.getChannelsCount());
    }

    protected abstract void convert(byte[] data, byte[] outputpixels);

    protected abstract byte[] doConvert(int[] argbPixels);

    protected final byte[] convert(int[] argbPixels) {
        outputPixels = doConvert(argbPixels);

        return outputPixels;
    }

    private static void prepareOptionsProfiles(JpegOptions options) {
        // If profiles are not specified - use defaults.
        if (options.getRgbColorProfile() == null) {
            options.setRgbColorProfile(IccProfileHelper.getDefaultRgbProfile());
        }

        if (options.getCmykColorProfile() == null) {
            options.setCmykColorProfile(IccProfileHelper.getDefaultCmykProfile());
        }
    }

    protected IPartialRawDataLoader dataLoader;
    protected PixelDataFormat targetPixelSettings;

    /**
     * The last converted chunk, shared by both process paths; each call converts into it anew.
     */
    protected byte[] outputPixels =  null;


    public void updateDataLoader(IPartialRawDataLoader dataLoader) {
        this.dataLoader = dataLoader;
    }

    /**
     * This releases the buffer of the last converted chunk.
     */
    public void dispose() {
        outputPixels = null;
    }
}
