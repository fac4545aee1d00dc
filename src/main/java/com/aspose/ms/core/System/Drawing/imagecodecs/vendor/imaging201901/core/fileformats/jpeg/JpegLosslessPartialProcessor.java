/*
 * Decodes a requested rectangle of a lossless JPEG, converts its pixels to the caller's requested
 * pixel format and hands the result to a partial raw-data loader. The constructor fixes the target
 * settings and decides whether conversion is needed by comparing the decoder's pixel format with
 * the requested one. process checks an allocation limit, attaches the raw data reader, decodes the
 * rectangle's rows through the decoding controller and passes the controller's image data to
 * convertColorFormat. That method picks a converter: ICC-based for CMYK or YCCK sources, a factory
 * converter for other differing formats, and a DimensionColorConverter when no conversion is
 * needed.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.OutOfMemoryException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.BufferHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.IJpegImageContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.IccProfileHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RawDataSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.SyncStreamProvider;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters.CmykToRgbIccConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters.ColorConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters.ColorConverterFactory;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters.DimensionColorConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters.YcckToRgbIccConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers.JpegLosslessDecodingController;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialRawDataLoader;
import com.aspose.ms.lang.Operators;

/**
 * Partial processor for lossless Jpeg.
 */
public class JpegLosslessPartialProcessor implements IPartialProcessor {
    /**
     * Jpeg lossless decoding controller.
     */
    private final JpegLosslessDecodingController decodingController;

    /**
     * Partial raw data loader.
     */
    private final IPartialRawDataLoader rawDataLoader;

    /**
     * Jpeg image container.
     */
    private final IJpegImageContainer jpegContainer;

    /**
     * Raw data settings.
     */
    private final RawDataSettings rawDataSettings;

    /**
     * Conversion needed flag.
     */
    private final boolean conversionNeeded;

    /**
     * The venture product license(internal).
     */
    private Object ventureLicense;

    /**
     * Initializes a new instance of the {@link JpegLosslessPartialProcessor} class.
     *
     * @param decodingController Jpeg decoding controller.
     * @param rawDataLoader      Partial raw data loader.
     * @param rawDataSettings    Raw data settings.
     * @param jpegContainer      Jpeg image container.
     * @param loadOptions        Load options
     */
    public JpegLosslessPartialProcessor(
            final JpegLosslessDecodingController decodingController,
            final IPartialRawDataLoader rawDataLoader,
            final RawDataSettings rawDataSettings,
            final IJpegImageContainer jpegContainer,
            LoadOptions loadOptions) {
        this.decodingController = decodingController;
        this.rawDataLoader = rawDataLoader;
        this.jpegContainer = jpegContainer;
        // When no settings are given, the decoder's own settings become the target, so the formats
        // match by construction and conversion is skipped.
        if (rawDataSettings == null) {
            this.rawDataSettings = this.decodingController.getRawDataSettings();
            this.conversionNeeded = false;
        } else {
            this.rawDataSettings = rawDataSettings;
            // Only the pixel format is compared, not channel bit depths, so a request that differs
            // only in bits per channel still takes the DimensionColorConverter path in
            // getJpegColorConverter.
            this.conversionNeeded = this.decodingController.getRawDataSettings().getPixelDataFormat().getPixelFormat()
                    != rawDataSettings.getPixelDataFormat().getPixelFormat();
        }

        // Without load options ventureLicense stays null, and every converter receives null as its
        // last initialize argument.
        if (loadOptions != null) {
            initVenture(loadOptions);
        }
    }

    /**
     * Processes the image data of the specified rectangle.
     *
     * @param areaToProcess Area to process.
     */
    @Override
    public final void process(final Rectangle areaToProcess) {
        // The size check runs only when a positive allocation limit is set; a limit of zero or
        // less disables it. For a 100 x 50 area the total is 5000 times the value of
        // Operators.sizeof(9), and the call throws before any decoding if that exceeds the limit.
        if (BufferHelper.getMaxAllowedAllocation() > 0) {
            int total = areaToProcess.getWidth() * areaToProcess.getHeight() * Operators.sizeof(9);
            if (total > BufferHelper.getMaxAllowedAllocation()) {
                throw new OutOfMemoryException();
            }
        }

        // The reader is attached before decodeRowsRange reads from it, and the same reader
        // instance is passed on to the controller.
        this.decodingController.getDecoderState().getRawDataReader().attachFile();
        this.decodingController.decodeRowsRange(
                this.decodingController.getDecoderState().getRawDataReader(),
                areaToProcess.Clone());

        // The same rectangle is passed as both the process rectangle and the buffer rectangle, so
        // the offset in convertColorFormat cancels out and the converter reads the decoded buffer
        // from its origin.
        this.convertColorFormat(
                this.decodingController.getImageData(),
                areaToProcess.Clone(), areaToProcess.Clone());
    }

    /**
     * Keeps the license object from the load options only so it can be passed unchanged to each
     * converter's initialize call.
     */
    private void initVenture(LoadOptions loadOptions) {
        ventureLicense = loadOptions.getVentureLicense();
    }

    /**
     * Converts color format of decoded part of image.
     *
     * @param imageData           Jpeg decoded data.
     * @param processRect         Process rectangle.
     * @param imageDataBufferRect Image data rectangle.
     */
    private void convertColorFormat(final byte[][] imageData, final Rectangle processRect,
                                    final Rectangle imageDataBufferRect) {
        // The process rectangle is expressed relative to the buffer rectangle; for example, a
        // process rectangle (10, 20, 30, 40) with a buffer at (10, 20) gives (0, 0, 30, 40).
        Rectangle desiredRectangle = processRect.Clone();
        desiredRectangle.offset(-imageDataBufferRect.getX(), -imageDataBufferRect.getY());
        JpegColorConverter conv = this.getJpegColorConverter(processRect.Clone(), imageDataBufferRect.Clone());
        byte[] convertedData = conv.convert(imageData, desiredRectangle.Clone());
        // The loader receives the original rectangle together with its top-left point and its
        // right/bottom point, which lies one past the last column and row, and data already in the
        // destination format.
        this.rawDataLoader.process(
                processRect.Clone(),
                convertedData, processRect.getLocation().Clone(),
                new Point(processRect.getRight(), processRect.getBottom()));
    }

    /**
     * Gets color converter to convert from decoded jpeg image format to user requested.
     *
     * @param processRect         Process rectangle.
     * @param imageDataBufferRect Image data rectangle.
     */
    private JpegColorConverter getJpegColorConverter(final Rectangle processRect, final Rectangle imageDataBufferRect) {
        // The same relative rectangle as in convertColorFormat is computed again here, because the
        // converters are initialized with it as their source region.
        Rectangle desiredRect = processRect.Clone();
        desiredRect.offset(-imageDataBufferRect.getX(), -imageDataBufferRect.getY());

        // The source format comes from the decoder and the destination format from the target
        // settings chosen in the constructor.
        PixelDataFormat srcFormat = this.decodingController.getRawDataSettings().getPixelDataFormat();
        PixelDataFormat dstFormat = this.rawDataSettings.getPixelDataFormat();

        // Every source channel is declared as 8 bits for the converter, whatever the decoded bit
        // depth is, while the pixel format and caption are kept; a 3-channel source becomes {8, 8,
        // 8}.
        int[] channelBits = new int[srcFormat.getChannelsCount()];
        for (int i = 0; i < channelBits.length; i++) {
            channelBits[i] = 8;
        }

        // Init color converter
        srcFormat = new PixelDataFormat(channelBits, srcFormat.getPixelFormat(), srcFormat.getCaption());
        if (this.conversionNeeded) {
            // CMYK source
            if (srcFormat.getPixelFormat() == 4) {
                // The embedded CMYK profile is used unless it is absent or the container ignores
                // embedded profiles; otherwise the default CMYK profile from IccProfileHelper is
                // used. The RGB destination profile is chosen the same way.
                Stream srcProfile = (this.jpegContainer.getCmykColorProfile() != null &&
                        !this.jpegContainer.getIgnoreEmbeddedColorProfile())
                        ? this.jpegContainer.getCmykColorProfile().getStream()
                        : IccProfileHelper.getDefaultCmykProfile().getStream();
                Stream dstProfile = (this.jpegContainer.getRgbColorProfile() != null &&
                        !this.jpegContainer.getIgnoreEmbeddedColorProfile())
                        ? this.jpegContainer.getRgbColorProfile().getStream()
                        : IccProfileHelper.getDefaultRgbProfile().getStream();

                // The profile streams are wrapped in containers so that the finally block can
                // release them through SyncStreamProvider, whether or not converter setup throws.
                StreamContainer srcIcc = new StreamContainer(srcProfile);
                StreamContainer dstIcc = new StreamContainer(dstProfile);

                try {
                    CmykToRgbIccConverter cmykRgb = new CmykToRgbIccConverter();
                    // The source stride is buffer width times source channel count, which is bytes
                    // per row at 8 bits per channel. The destination stride is desired width times
                    // destination channel count. Example: a 100-pixel-wide buffer with 4 CMYK
                    // channels gives 400, and a desired width of 30 with 3 destination channels
                    // gives 90.
                    cmykRgb.initialize(
                            imageDataBufferRect.getWidth(),
                            imageDataBufferRect.getHeight(),
                            imageDataBufferRect.getWidth() * srcFormat.getChannelsCount(),
                            null,
                            srcFormat,
                            desiredRect.Clone(),
                            null,
                            dstFormat,
                            desiredRect.getWidth() * dstFormat.getChannelsCount(),
                            0, null, null, 0, this.ventureLicense);
                    cmykRgb.initializeIccColorConverter(srcIcc, dstIcc, true, true);

                    // The wrapper gets the destination channel count and the full buffer width,
                    // not the desired width.
                    return new JpegColorConverter(cmykRgb, dstFormat.getChannelsCount(), imageDataBufferRect.getWidth());

                } finally {
                    // The finally block runs after the return value is built, so both containers
                    // are disposed once the converter has been initialized from them.
                    SyncStreamProvider provider =
                            (SyncStreamProvider) SyncStreamProvider.getInstance();

                    provider.disposeStreamContainer(srcIcc);
                    provider.disposeStreamContainer(dstIcc);
                }
            } else if (this.decodingController.getRawDataSettings().getPixelDataFormat().getPixelFormat()
                    == 5) {
                // YCCK source
                Stream srcProfile = (this.jpegContainer.getCmykColorProfile() != null &&
                        !this.jpegContainer.getIgnoreEmbeddedColorProfile())
                        ? this.jpegContainer.getCmykColorProfile().getStream()
                        : IccProfileHelper.getDefaultCmykProfile().getStream();
                Stream dstProfile = (this.jpegContainer.getRgbColorProfile() != null &&
                        !this.jpegContainer.getIgnoreEmbeddedColorProfile())
                        ? this.jpegContainer.getRgbColorProfile().getStream()
                        : IccProfileHelper.getDefaultRgbProfile().getStream();

                StreamContainer srcIcc = new StreamContainer(srcProfile);
                StreamContainer dstIcc = new StreamContainer(dstProfile);

                try {
                    // The YCCK path makes the same profile choices as the CMYK path, embedded CMYK
                    // and RGB profiles or the defaults, and differs only in the converter class.
                    // Its branch test reads the decoder's format directly, which has the same
                    // pixel format as srcFormat.
                    YcckToRgbIccConverter ycckRgb = new YcckToRgbIccConverter();
                    ycckRgb.initialize(
                            imageDataBufferRect.getWidth(),
                            imageDataBufferRect.getHeight(),
                            imageDataBufferRect.getWidth() * srcFormat.getChannelsCount(),
                            null,
                            srcFormat,
                            desiredRect.Clone(),
                            null,
                            dstFormat,
                            desiredRect.getWidth() * dstFormat.getChannelsCount(),
                            0, null, null, 0, this.ventureLicense);
                    ycckRgb.initializeIccColorConverter(srcIcc, dstIcc, true, true);

                    return new JpegColorConverter(ycckRgb, dstFormat.getChannelsCount(), imageDataBufferRect.getWidth());

                } finally {
                    SyncStreamProvider provider =
                            (SyncStreamProvider) SyncStreamProvider.getInstance();

                    provider.disposeStreamContainer(srcIcc);
                    provider.disposeStreamContainer(dstIcc);
                }
            } else {
                // Any other differing source format gets its converter from the factory. This is
                // the only path that passes the target palette from rawDataSettings.
                ColorConverter converter = ColorConverterFactory.getConverter(
                        imageDataBufferRect.getWidth(),
                        imageDataBufferRect.getHeight(),
                        srcFormat.getChannelsCount() * imageDataBufferRect.getWidth(), null, srcFormat, desiredRect.Clone(),
                        this.rawDataSettings.getColorPalette(),
                        dstFormat,
                        desiredRect.getWidth() * dstFormat.getChannelsCount(),
                        0, null, null, 0, this.ventureLicense);

                return new JpegColorConverter(converter, dstFormat.getChannelsCount(), imageDataBufferRect.getWidth());
            }
        }

        // Reached only when conversion is not needed. The converter is initialized with the same
        // strides and relative rectangle as the other paths, but without a palette.
        ColorConverter converter = new DimensionColorConverter();
        converter.initialize(
                imageDataBufferRect.getWidth(),
                imageDataBufferRect.getHeight(),
                imageDataBufferRect.getWidth() * srcFormat.getChannelsCount(), null, srcFormat, desiredRect.Clone(),
                null,
                dstFormat,
                desiredRect.getWidth() * dstFormat.getChannelsCount(),
                0, null, null, 0, this.ventureLicense);

        return new JpegColorConverter(converter, dstFormat.getChannelsCount(), imageDataBufferRect.getWidth());
    }
}
