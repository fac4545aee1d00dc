/*
 * Represents a JPEG raster image and writes it out as a JPEG stream. Its comment, Exif, JFIF,
 * output color type and destination profiles live in a JpegOptions object, and the metadata
 * getters and setters forward to it. Resolution is read from Exif when both axes are set there,
 * and otherwise from JFIF. Saving runs from saveData to the static saveJpeg, which writes the
 * start marker, the metadata segments, any ICC and Adobe segments, the pixel data and the end
 * marker, in that order. getPixelDataFormat maps color types 0 to 4 to pixel formats and so also
 * decides bits per pixel.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.AdobeApp14Segment;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.IccSegment;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JFIFData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegStream;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Text.Encoding;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.IccProfileHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RasterCachedImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RasterImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RasterImagePixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RawDataSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.TransparentColorRenderProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.FrameworkException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.imageformats.JpegException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exif.JpegExifData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.internal.CacheImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.encodingcontrollers.JpegEncodingController;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffRational;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.filemanagement.TiffBigEndianStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.imageoptions.JpegOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IRasterImageArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.sources.StreamSource;
import com.aspose.ms.lang.Operators;

/// <summary>
/// This class represent JPEG image.
/// </summary>
public final class JpegImage extends RasterCachedImage {
    private int height;
    /**
     * Holds comment, Exif, JFIF, color type and destination profiles; it is null in the loader
     * constructor until initialize replaces it.
     */
    private JpegOptions jpegOptions;
    private int width;
    private boolean ignoreEmbeddedColorProfile;
    /**
     * Source profiles are kept on the image itself, separate from the destination profiles that
     * live on jpegOptions and are used on save.
     */
    private StreamSource rgbColorProfile;
    private StreamSource cmykColorProfile;

    /**
     * Uses default options, so the color type is whatever a new JpegOptions holds.
     */
    public JpegImage(int width, int height) {
        this(new JpegOptions(), width, height);
    }

    /**
     * The options object is kept by reference, so later changes the caller makes to it show
     * through this image's getters.
     */
    public JpegImage(JpegOptions jpegOptions, int width, int height) {
        this.jpegOptions = jpegOptions;
        this.width = width;
        this.height = height;
    }

    /**
     * Builds pixel data from a color array through a CacheImage; getWidth and getHeight are valid
     * here only because this(w, h) has already set the fields.
     */
    public JpegImage(int w, int h, int[] colors) {
        this(w, h);

        // create data reader:
        CacheImage newImage = new CacheImage(getWidth(), getHeight(), colors);
        newImage.setPalette(getPalette());
        replaceDataReader(newImage);
    }

    /**
     * initialize must run first because it creates the JpegOptions that the switch below sets the
     * color type on.
     */
    public JpegImage(int width, int height, int pixelFormat, IRasterImageArgb32PixelLoader jpegDataReader) {
        initialize(jpegDataReader, width, height);

        // map the pixel format to the jpeg color type
        switch (pixelFormat) {
            case 0:
                jpegOptions.setColorType(0);
                break;
            case 1:
                jpegOptions.setColorType(4);
                break;
            case 3:
                jpegOptions.setColorType(1);
                break;
            case 4:
                jpegOptions.setColorType(2);
                break;
            case 5:
                jpegOptions.setColorType(3);
                break;
            default:
                throw new ArgumentOutOfRangeException("pixelFormat");
        }
    }

    public JpegOptions getJpegOptions() {
        return jpegOptions;
    }

    @Override
    public int getBitsPerPixel() {
        // Eight bits per channel, so a three-channel format gives 24 and a four-channel one gives
        // 32.
        return 8 * getRawDataFormat().getChannelsCount();
    }

    /**
     * Gets the comment.
     * JPEG format supports comment metadata.
     */
    public String getComment() {
        return jpegOptions.getComment();
    }

    public void setComment(String value) {
        jpegOptions.setComment(value);
    }

    /**
     * Gets the Exif data.
     * The Exif (Exchangeable image file format) field specifies the structure and content
     * of metadata which can be embedded in this image.
     */
    public JpegExifData getExifData() {
        return jpegOptions.getExifData();
    }

    public void setExifData(JpegExifData value) {
        jpegOptions.setExifData(value);
    }

    /**
     * Gets image height.
     */
    @Override
    public int getHeight() {
        return height;
    }

    /**
     * Gets the horizontal resolution.
     */
    @Override
    public double getHorizontalResolution() {
        // Exif is used only when both X and Y resolutions are set; with either missing, JFIF
        // density is used, and 0 when there is no JFIF either.
        if (getExifData() != null && (getExifData().getXResolution() != null && getExifData().getYResolution() != null))
            return getExifData().getXResolution().getValueD();
        return getJfif() != null ? getJfif().getXDensity() : 0;
    }

    /**
     * Always throws; the resolution is stored in Jfif or ExifData.
     */
    @Override
    public void setHorizontalResolution(double value) {
        throw new JpegException("Use Jfif or ExifData for storing resolution.");
    }

    public JFIFData getJfif() {
        return jpegOptions.getJfif();
    }

    public void setJfif(JFIFData value) {
        jpegOptions.setJfif(value);
    }

    /**
     * Gets the raw pixel data format.
     */
    @Override
    public PixelDataFormat getRawDataFormat() {
        return getPixelDataFormat(this.jpegOptions.getColorType());

    }

    /**
     * Gets the vertical resolution.
     */
    @Override
    public double getVerticalResolution() {
        // Uses the same condition as the horizontal getter, so both axes come from the same
        // source.
        if (getExifData() != null && getExifData().getXResolution() != null
                && getExifData().getYResolution() != null) {
            return getExifData().getYResolution().getValueD();
        }

        return getJfif() != null ? getJfif().getYDensity() : 0;
    }

    /**
     * Always throws; the resolution is stored in Jfif or ExifData.
     */
    @Override
    public void setVerticalResolution(double value) {
        throw new FrameworkException("Use Jfif or ExifData for storing resolution.");
    }

    /**
     * Gets image width.
     */
    @Override
    public int getWidth() {
        return width;
    }

    public StreamSource getRGBColorProfile() {
        return rgbColorProfile;
    }

    public void setRGBColorProfile(StreamSource value) {
        rgbColorProfile = value;
    }

    public StreamSource getCMYKColorProfile() {
        return cmykColorProfile;
    }

    public void setCMYKColorProfile(StreamSource value) {
        cmykColorProfile = value;
    }

    public StreamSource getDestinationRGBColorProfile() {
        return jpegOptions.getRGBColorProfile();
    }

    public void setDestinationRGBColorProfile(StreamSource value) {
        jpegOptions.setRGBColorProfile(value);
    }

    public StreamSource getDestinationCMYKColorProfile() {
        return jpegOptions.getCMYKColorProfile();
    }

    public void setDestinationCMYKColorProfile(StreamSource value) {
        jpegOptions.setCMYKColorProfile(value);
    }

    public boolean getIgnoreEmbeddedColorProfile() {
        return ignoreEmbeddedColorProfile;
    }

    public void setIgnoreEmbeddedColorProfile(boolean value) {
        ignoreEmbeddedColorProfile = value;
    }

    /**
     * Rotates, flips, or rotates and flips the image according to Exif data Orientation tag
     * This method changes the value of Orientation tag to 1, e.g. no transformation
     */
    public void autoRotate() {
        // Without Exif there is no orientation, so nothing happens.
        if (getExifData() != null) {
            // Each Exif orientation from 2 to 8 maps to one rotateFlip code; a value outside 1 to
            // 8 throws before the tag is changed.
            switch (getExifData().getOrientation()) {
                case 1:
                    break;
                case 2:
                    rotateFlip(4);
                    break;
                case 3:
                    rotateFlip(12);
                    break;
                case 4:
                    rotateFlip(8);
                    break;
                case 5:
                    rotateFlip(5);
                    break;
                case 6:
                    rotateFlip(1);
                    break;
                case 7:
                    rotateFlip(9);
                    break;
                case 8:
                    rotateFlip(13);
                    break;
                default:
                    throw new ArgumentOutOfRangeException();
            }

            // Resetting the tag to 1 makes a second call do nothing and keeps the saved tag in
            // line with the rotated pixels.
            getExifData().setOrientation(1);
        }
    }

    /**
     * Builds the complete APP1 segment: two marker bytes, a big-endian length, a six-byte
     * identifier, then the serialized Exif.
     */
    static byte[] app1Data(JpegExifData exifData) {
        byte[] app1Data = exifData.serializeExifData();
        // The length field counts itself (2 bytes) and the identifier (6) as well as the data, so
        // 0xfff7 = 65527 data bytes gives 65535, the largest value an unsigned 16-bit field can
        // hold.
        if (app1Data.length > 0xfff7) {
            throw new JpegException(
                    "Exif segment is excessively big to be stored in jpeg file. Consider JpegExifData.SerializeExifData() method for result data size estimation.");
        }
        TiffBigEndianStream appContainer = new TiffBigEndianStream(new MemoryStream());
        appContainer.writeByte((byte) 0xff);
        appContainer.writeByte((byte) 0xe1);
        appContainer.writeUShort(Operators.castToUInt16(app1Data.length + 8, 9));

        // The six identifier bytes precede the Exif payload and are included in the length written
        // above.
        final byte[] exifMark = new byte[] {0x45, 0x78, 0x69, 0x66, 0x00, 0x00};
        appContainer.write(exifMark);
        appContainer.write(app1Data);
        return appContainer.toBytes();
    }

    /**
     * Writes segments in a fixed order: header, JFIF, Exif, comment, color-specific segments,
     * pixel data, tail. options must be non-null because its resolution settings are read first,
     * while exifData and jfifData may be null. Resolution settings change the passed Exif or JFIF
     * objects in place.
     */
    static void saveJpeg(RasterImage imageToSave, Stream stream, JFIFData jfifData, JpegExifData exifData,
            JpegOptions options) {
        // create the stream container
        JpegStream resultStream = new JpegStream(stream);

        // save the header segment
        saveJpegHeader(resultStream);

        // check resolution settings
        // set Exif resolution data if required

        if (options.getResolutionSettings() != null) {
            // With Exif present, resolution goes into it as whole-number rationals with unit 2, so
            // 96 dpi becomes 96/1 on both axes; JFIF density is then left untouched.
            if (exifData != null) {
                exifData.setXResolution(
                        new TiffRational(Operators.castToUInt32(Double.valueOf(options.getResolutionSettings()
                                .getHorizontalResolution()), 14), 1L));
                exifData.setYResolution(
                        new TiffRational(Operators.castToUInt32(Double.valueOf(options.getResolutionSettings()
                                .getVerticalResolution()), 14), 1L));
                exifData.setResolutionUnit(2);
            } else {
                // otherwise store resolution in JFIF segment
                if (jfifData == null) {
                    // A JFIF created here lasts only for this save and is not stored back into
                    // options.
                    jfifData = new JFIFData();
                }

                // Densities are narrowed to 16-bit signed values.
                jfifData.setXDensity(Operators.castToInt16(options.getResolutionSettings().getHorizontalResolution(), 14));
                jfifData.setYDensity(Operators.castToInt16(options.getResolutionSettings().getVerticalResolution(), 14));
            }
        }

        // JFIF is written only when it was passed in or created by the resolution step.
        if (jfifData != null) {
            JFIFData.write(jfifData, resultStream);
        }

        // save the Exif segment
        saveExif(resultStream, exifData);

        // save the comment segment if needed
        if (options != null && !StringExtensions.isNullOrEmpty(options.getComment())) {
            saveComment(resultStream, options.getComment());
        }

        // Color type 3 (Ycck) writes the CMYK ICC profile, falling back to the default one, then
        // an Adobe segment with transform 2. The chosen profile and a default RGB profile are then
        // stored in options, so the encoder built below sees both; this also changes the caller's
        // options.
        if (options.getColorType() == 3) {
            Stream icc = options.getCMYKColorProfile() != null ? options.getCMYKColorProfile().getStream()
                    : IccProfileHelper.getDefaultCmykProfile().getStream();

            IccSegment.writeIccSegments(icc, stream);

            AdobeApp14Segment app14Segment = new AdobeApp14Segment();
            app14Segment.setVersion(100);
            app14Segment.setFlags0(0);
            app14Segment.setFlags1(0);
            app14Segment.setTransform((byte) 2);
            AdobeApp14Segment.write(stream, app14Segment);

            options.setCMYKColorProfile(new StreamSource(icc));
            if (options.getRGBColorProfile() == null) {
                options.setRGBColorProfile(IccProfileHelper.getDefaultRGBProfile());
            }
        }

        // Color type 4 (RGB) gets an Adobe segment with transform 0.
        if (options.getColorType() == 4) {
            AdobeApp14Segment app14Segment = new AdobeApp14Segment();
            app14Segment.setVersion(100);
            app14Segment.setFlags0(0);
            app14Segment.setFlags1(0);
            app14Segment.setTransform((byte) 0);
            AdobeApp14Segment.write(stream, app14Segment);
        }


        // These settings describe the target pixel format and, on the raw path, the source's
        // converters and line size.
        RawDataSettings newRawDataSettings = new RawDataSettings();

        // save the data segment
        PixelDataFormat pixelDataFormat = getPixelDataFormat(options.getColorType());

        // create the encoding controller
        JpegEncodingController encoder =
                new JpegEncodingController(imageToSave.getBounds().Clone(), options, resultStream, pixelDataFormat);

        // create the saver with the prepared writer
        JpegSaver saver = new JpegSaver(resultStream, options, imageToSave, pixelDataFormat, encoder);

        newRawDataSettings.setPixelDataFormat(pixelDataFormat);

        // save the pixel data
        JpegDataWriter writer = JpegDataWriter.getWriter(saver, options);

        // Raw data is copied straight into the saver when the source offers it, except for color
        // type 3, which always takes the ARGB32 path. Line size is width times channels, so 100
        // pixels of three-channel YCbCr give 300 bytes.
        if (imageToSave.isRawDataAvailable() && options.getColorType() != 3) {
            newRawDataSettings.setColorPalette(null);
            newRawDataSettings.setCustomColorConverter(imageToSave.getRawCustomColorConverter());
            newRawDataSettings.setFallbackIndex(imageToSave.getRawFallbackIndex());
            newRawDataSettings.setIndexedColorConverter(imageToSave.getRawIndexedColorConverter());
            newRawDataSettings.setLineSize(imageToSave.getWidth() * newRawDataSettings.getPixelDataFormat().getChannelsCount());
            imageToSave.loadRawData(imageToSave.getBounds().Clone(), newRawDataSettings, saver);
        } else {
            // On the ARGB32 path the pixels go to the writer from JpegDataWriter.getWriter; when
            // the image has a transparent color, they first pass through a processor given the
            // transparent and background colors.
            if (imageToSave.hasTransparentColor()) {
                TransparentColorRenderProcessor renderProcessor =
                        new TransparentColorRenderProcessor(imageToSave.getTransparentColor(),
                                imageToSave.getBackgroundColor(), writer);
                imageToSave.loadPartialArgb32Pixels(imageToSave.getBounds().Clone(), renderProcessor);
            } else {
                imageToSave.loadPartialArgb32Pixels(imageToSave.getBounds().Clone(), writer);
            }
        }

        // write the tail
        writeImageTail(resultStream);
    }

    /**
     * Unknown color types throw, so getRawDataFormat, getBitsPerPixel and saving all fail when
     * options hold a value outside 0 to 4.
     */
    public static PixelDataFormat getPixelDataFormat(int colorType) {
        PixelDataFormat pixelDataFormat;
        switch (colorType) {
            case 0:
                pixelDataFormat = PixelDataFormat.getGrayscale();
                break;
            case 1:
                pixelDataFormat = PixelDataFormat.getYCbCr();
                break;
            case 2:
                pixelDataFormat = PixelDataFormat.getCMYK();
                break;
            case 3:
                pixelDataFormat = PixelDataFormat.getYcck();
                break;
            case 4:
                pixelDataFormat = PixelDataFormat.getRgb24Bpp();
                break;
            default:
                throw new ArgumentOutOfRangeException("colorType");
        }
        return pixelDataFormat;
    }

    @Override
    protected void saveData(Stream stream) {
        // Saves with this image's own options, JFIF and Exif, so resolution settings and
        // color-type handling in saveJpeg can change them.
        saveJpeg(this, stream, getJfif(), getExifData(), jpegOptions);
    }

    @Override
    protected void updateDimensions(int newWidth, int newHeight) {
        // Keeps the stored size in step when the base class changes dimensions, since the size
        // getters return these fields directly.
        this.width = newWidth;
        this.height = newHeight;
    }

    /**
     * Writes nothing when there is no Exif; otherwise it writes the whole APP1 segment built by
     * app1Data.
     */
    public static void saveExif(JpegStream stream, JpegExifData exifData) {
        if (exifData == null) {
            return;
        }

        byte[] data = app1Data(exifData);
        stream.write(data, 0, data.length);
    }

    /**
     * The start-of-image marker, which must come before every other segment.
     */
    public static void saveJpegHeader(JpegStream stream) {
        stream.writeByte((byte) 0xFF);
        stream.writeByte((byte) 0xD8);
    }

    /**
     * The end-of-image marker, written after the pixel data.
     */
    public static void writeImageTail(JpegStream resultStream) {
        resultStream.writeByte((byte) 0xFF);
        resultStream.writeByte((byte) 0xD9);
    }

    /**
     * Writes a COM segment of UTF-8 text whose length field covers itself plus the data, so the
     * data limit is 0xfffd = 65533 bytes; a null or empty comment writes nothing.
     */
    private static void saveComment(JpegStream stream, String comment) {
        if (StringExtensions.isNullOrEmpty(comment)) {
            return;
        }

        byte[] commentData = Encoding.getUTF8().getBytes(comment);
        if (commentData.length > 0xfffd) {
            throw new JpegException("Comment is excessively big to be stored in jpeg file.");
        }
        TiffBigEndianStream commentContainer = new TiffBigEndianStream(new MemoryStream());
        commentContainer.writeByte((byte) 0xFF);
        commentContainer.writeByte((byte) 0xFE);
        commentContainer.writeUShort(Operators.castToUInt16(commentData.length + 2, 9));
        commentContainer.write(commentData);
        byte[] data = commentContainer.toBytes();
        stream.write(data, 0, data.length);
    }

    /**
     * Takes the width and height from the loader's wrapped image.
     */
    private void initialize(RasterImagePixelLoader rasterPixelLoader) {
        initialize(rasterPixelLoader, rasterPixelLoader.getRasterImage().getWidth(),
                rasterPixelLoader.getRasterImage().getHeight());

    }

    /**
     * Replaces jpegOptions with fresh defaults; if the loader wraps another JpegImage, it takes
     * over that image's Exif, comment and JFIF objects so the metadata carries over. The color
     * type and profiles are not taken over.
     */
    private void initialize(IRasterImageArgb32PixelLoader rasterPixelLoader, int width, int height) {
        setDataLoader(rasterPixelLoader);

        this.width = width;
        this.height = height;
        jpegOptions = new JpegOptions();
        RasterImagePixelLoader rasterImagePixelLoader = Operators.as(rasterPixelLoader,
                RasterImagePixelLoader.class);
        if (rasterImagePixelLoader != null && rasterImagePixelLoader.getRasterImage() != null) {
            JpegImage jpegImage = Operators.as(rasterImagePixelLoader.getRasterImage(), JpegImage.class);
            if (jpegImage != null) {
                jpegOptions.setExifData(jpegImage.getExifData());
                jpegOptions.setComment(jpegImage.getComment());
                jpegOptions.setJfif(jpegImage.getJfif());
            }
        }
    }
}
