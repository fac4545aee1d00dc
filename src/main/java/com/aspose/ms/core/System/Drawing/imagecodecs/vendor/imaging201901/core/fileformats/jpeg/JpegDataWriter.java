package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.IccProfileHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.ProfileHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.datawriters.CmykWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.datawriters.GrayscaleWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.datawriters.RgbWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.datawriters.YCbCrWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.datawriters.YcckWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.imageoptions.JpegOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialArgb32PixelLoaderInfo;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialRawDataLoader;

/**
 * Class to write jpeg by pixel data.
 */
public abstract class JpegDataWriter implements IPartialArgb32PixelLoader, IPartialRawDataLoader, IPartialArgb32PixelLoaderInfo {
    /**
     * The data loader
     */
    protected IPartialRawDataLoader dataLoader;
    /**
     * The target pixel settings
     */
    protected PixelDataFormat targetPixelSettings;

    /**
     * Gets specific jpeg data saver.
     *
     * @param rawDataAccumulator The raw data accumulator.
     * @param options            The options.
     * @return New jpeg data saver.
     */
    @SuppressWarnings("resource")
    public static JpegDataWriter getWriter(IPartialRawDataLoader rawDataAccumulator, JpegOptions options) {
        // A color type of 4 is written as YCbCr (case 1) whenever a JFIF header is requested, so
        // RgbWriter is only chosen when JFIF is null.
        int colorType = (options.getColorType() == 4 && (options.getJfif() != null)) ? 1 : options.getColorType();
        JpegDataWriter res;
        switch (colorType) {
            case 1:
                res = new YCbCrWriter(rawDataAccumulator);
                break;
            case 4:
                res = new RgbWriter(rawDataAccumulator);
                break;
            case 0:
                res = new GrayscaleWriter(rawDataAccumulator);
                break;
            case 2: {
                // Fills in default RGB and CMYK profiles on the options object itself, so the
                // caller's options keep them after this call and both profile checks below take
                // their non-null branch.
                prepareOptionsProfiles(options);
                // Each writer gets its own copy of the profile stream, so the writer never reads
                // from the stream held by the options.
                Stream rgbStream = options.getRgbColorProfile() != null
                        ? ProfileHelper.copyStream(options.getRgbColorProfile().getStream(), true)
                        : null;
                Stream cmykStream = options.getCmykColorProfile() != null
                        ? ProfileHelper.copyStream(options.getCmykColorProfile().getStream(), true)
                        : null;
                res = new CmykWriter(rawDataAccumulator, rgbStream, cmykStream);
                break;
            }
            case 3: {
                // Same profile preparation as the CMYK case; YCCK needs both the RGB and CMYK
                // profiles as well.
                prepareOptionsProfiles(options);
                Stream rgbStream = options.getRgbColorProfile() != null
                        ? ProfileHelper.copyStream(options.getRgbColorProfile().getStream(), true)
                        : null;
                Stream cmykStream = options.getCmykColorProfile() != null
                        ? ProfileHelper.copyStream(options.getCmykColorProfile().getStream(), true)
                        : null;
                res = new YcckWriter(rawDataAccumulator, rgbStream, cmykStream);
                break;
            }
            default:
                // Any color type outside 0 to 4 is rejected here, before a writer or profile
                // stream is created.
                throw new ArgumentOutOfRangeException();
        }
        return res;
    }

    /**
     * Loads pixels from the source array and converts the pixels to the destination pixel format.
     *
     * @param pixelsRectangle    <see cref="T:System.Drawing.Rectangle" /> structure that specifies the portion of the Argb32 pixel data contained in the array that to be converted.
     * @param pixels             An array of integers that contains Argb32 pixel data from the image.
     * @param destinationPoint   <see cref="T:Aspose.Imaging.Point" /> structure that specifies the upper-left corner of the region of the destination image to be written.
     * @param originalSizePoint1 An original size of the image.
     */
    public final void process(Rectangle pixelsRectangle, int[] pixels, Point destinationPoint, Point originalSizePoint1) {
        // The Argb32 input is first converted to the target layout by the subclass, and only the
        // converted bytes reach the data loader.
        byte[] outputpixels = convert(pixels);
        // Rectangle and points are passed as clones, so the loader cannot change the caller's
        // values.
        dataLoader.process(pixelsRectangle.Clone(), outputpixels, destinationPoint.Clone(), originalSizePoint1.Clone());
    }

    /**
     * Loads pixels from the source array and converts the pixels to the destination pixel format.
     *
     * @param pixelsRectangle    <see cref="T:System.Drawing.Rectangle" /> structure that specifies the portion of the pixel data in the source image to be converted.
     * @param pixels             An array of bytes that contains pixel data from the image.
     * @param destinationPoint   <see cref="T:Aspose.Imaging.Point" /> structure that specifies the upper-left corner of the region of the destination image to be written.
     * @param originalSizePoint1 An original size of the image.
     */
    public final void process(Rectangle pixelsRectangle, byte[] pixels, Point destinationPoint, Point originalSizePoint1) {
        // Byte input is forwarded unchanged, because it is taken to be already in the target
        // layout.
        dataLoader.process(pixelsRectangle.Clone(), pixels, destinationPoint.Clone(), originalSizePoint1.Clone());
    }

    /**
     * Loads the specified bytes from the source array.
     *
     * @param pixelsRectangle    <see cref="T:System.Drawing.Rectangle" /> structure that specifies the portion of the pixel data in the source image to be converted.
     * @param pixels             An array of bytes that contains pixel data from the image.
     * @param destinationPoint   <see cref="T:Aspose.Imaging.Point" /> structure that specifies the upper-left corner of the region of the destination image to be written.
     * @param originalSizePoint1 An original size of the image.
     * @param options            Load options.
     */
    public final void process(Rectangle pixelsRectangle, byte[] pixels, Point destinationPoint, Point originalSizePoint1, LoadOptions options) {
        // This overload with load options is not supported and always throws.
        throw new NotImplementedException();
    }

    /**
     * Gets the requirement amount of memory for process all pixels.
     *
     * @param pixelsCount Count of pixels.
     * @return Size in bytes.
     */
    public final long getRequiredAmountOfMemory(long pixelsCount) {
        // Each pixel needs 3 RGB source bytes plus one byte per target channel; for example 1000
        // pixels into 4-channel CMYK need 1000 * (3 + 4) = 7000 bytes.
        int rgbChannelsCount = 3;
        // The product is done in long, so large pixel counts do not overflow int.
        return pixelsCount * (rgbChannelsCount + targetPixelSettings.getChannelsCount());
    }

    /**
     * Convert pixels to target.
     *
     * @param source Source pixels.
     * @param target Target pixels.
     */
    protected abstract void convert(byte[] source, byte[] target);

    /**
     * Convert pixels to target.
     *
     * @param source Source pixels.
     * @return Target pixels.
     */
    protected abstract byte[] convert(int[] source);

    /**
     * Mutates the options passed in: a missing profile is replaced with the default from
     * IccProfileHelper, and an existing one is kept.
     */
    private static void prepareOptionsProfiles(JpegOptions options) {
        if (options.getRgbColorProfile() == null) {
            options.setRgbColorProfile(IccProfileHelper.getDefaultRgbProfile());
        }
        if (options.getCmykColorProfile() == null) {
            options.setCmykColorProfile(IccProfileHelper.getDefaultCmykProfile());
        }
    }
}
