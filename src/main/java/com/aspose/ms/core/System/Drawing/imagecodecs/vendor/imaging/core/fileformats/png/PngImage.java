/*
 * Models a PNG raster image whose state is held in one PngFileSettings object: width, height,
 * color type, bit depth, resolution, transparency, background and palette. The overridden
 * accessors read and write that object, and installing it also pushes its palette into the base
 * image. The static savePng builds fresh settings from PngOptions plus the source image's size and
 * color flags. It then writes the signature and chunks in PNG order and streams pixels through
 * PngImageAccumulator into a PngSaver, using either raw data or converted ARGB32 pixels. saveData
 * turns this image's own settings back into options and calls savePng.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RasterCachedImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RasterImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RawDataSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ResolutionSetting;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.FrameworkException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.imageformats.PngImageException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks.ColorBackgroundChunk;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks.FileEndChunk;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks.GrayPaletteBackgroundChunk;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks.HeaderChunk;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks.PaletteBackgroundChunk;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks.PaletteChunk;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks.PixelSizeChunk;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks.PngChunk;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks.TransparencyChunk;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.coder.PngImageAccumulator;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.coder.PngImagePixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.coder.PngSaver;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.colorconverters.GrayscaleAlphaPngColorConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.colorconverters.GrayscalePngColorConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.colorconverters.PalettePngColorConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.colorconverters.PngColorConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.colorconverters.RGBAPngColorConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.colorconverters.RGBPngColorConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.imageoptions.PngOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorPalette;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialRawDataLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IRasterImageArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.loaders.PngLoader;
import com.aspose.ms.lang.Operators;

/// <summary>
    /// Represents *.png image.
    /// </summary>
    public class PngImage extends RasterCachedImage {
        /**
         * Holds all per-image PNG state, so every getter below reads it and every setter writes
         * it; it must be assigned by a constructor before any accessor runs.
         */
        private PngFileSettings pngFileSettings;

        /**
         Initializes a new instance of the PngImage class.

         *@param width
         *@param height
         */
        public PngImage(int width, int height) {
            // Defaults to PNG color type 2 (truecolor RGB, no alpha).
            this(width, height, 2);
        }

        /**
         Initializes a new instance of the PngImage class.

         *@param width
         *@param height
         *@param colorType
         */
        public PngImage(int width, int height, int colorType) {
            // Goes through the validating initializer, so non-positive dimensions throw before any
            // settings exist.
            initialize(width, height, colorType);
        }

        /**
         Initializes a new instance of the PngImage class.

         *@param pngOptions
         *@param width
         *@param height
         */
        public PngImage(PngOptions pngOptions, int width, int height) {
            // Settings come from the options first; the explicit width and height then override
            // whatever size the options implied.
            setPngFileSettings(new PngFileSettings(pngOptions));
            getPngFileSettings().setWidth(Operators.castToUInt32(width, 9));
            getPngFileSettings().setHeight(Operators.castToUInt32(height, 9));
            // Routes through setPngFileSettings so the base image's palette matches the settings'
            // palette.
            initialize(getPngFileSettings());
        }

        /**
         Initializes a new instance of the PngImage class with the given settings and pixel loader.

         *@param fileSettings
         *@param loader
         */
        public PngImage(PngFileSettings fileSettings, IRasterImageArgb32PixelLoader loader) {
            // The loader is set before the settings, and the settings are used as given: nothing
            // here checks their dimensions.
            setDataLoader(loader);
            initialize(fileSettings);
        }

        /**
         Gets Bits per pixel (bpp) count used for easy conversion between image size in pixels and image size in bytes.

         <value>The bits per pixel.</value>
         */
        @Override
        public int getBitsPerPixel() {
            // Multiplies the bit depth by the number of samples per pixel for the PNG color type,
            // e.g. type 6 (RGBA) at depth 8 gives 8 * 4 = 32 and type 4 (gray plus alpha) gives
            // 16.
            switch (pngFileSettings.getColorType()) {
                case 3:
                    return Operators.castToInt32(getPngFileSettings().getBitDepth(), 6);
                case 2:
                    return (Operators.castToInt32(getPngFileSettings().getBitDepth(), 6) * 3);
                case 6:
                    return (Operators.castToInt32(getPngFileSettings().getBitDepth(), 6) * 4);
                case 0:
                    return Operators.castToInt32(getPngFileSettings().getBitDepth(), 6);
                case 4:
                    return (Operators.castToInt32(getPngFileSettings().getBitDepth(), 6) * 2);
                default:
                    // Unrecognized color types fall back to one sample per pixel, unlike
                    // getRawDataFormat, which throws for them.
                    return Operators.castToInt32(getPngFileSettings().getBitDepth(), 6);
            }
        }

        /**
         Gets the image height.

         <value>The height.</value>
         */
        @Override
        public int getHeight() {
            // Settings keep the size as an unsigned 32-bit value; it is converted back to int
            // here.
            return Operators.castToInt32(getPngFileSettings().getHeight(), 10);
        }

        /**
         Gets or sets the horizontal resolution, in dots per inch, of the image.

         <value>The horizontal resolution.</value>
         */
        @Override
        public double getHorizontalResolution() {
            // The settings' resolution is reported only after a resolution setter has enabled
            // writing it; until then the base image's value is returned.
            if (getPngFileSettings().getWriteResolution()) {
                return getPngFileSettings().getHorizontalResolution();
            }

            return super.getHorizontalResolution();
        }

        @Override
        public void setHorizontalResolution(double value) {
            // Setting either axis enables resolution output, after which both getters read from
            // the settings, including an axis never set explicitly.
            getPngFileSettings().setHorizontalResolution(value);
            getPngFileSettings().setWriteResolution(true);
        }

        /**
         Gets raw data format of underlying pixels data, chosen by the PNG color type.

         <value>The raw data format.</value>
         */
        @Override
        public PixelDataFormat getRawDataFormat() {
            // Maps PNG color types 3, 2, 6, 0 and 4 to the raw format writePixelData requests for
            // the same type, so reading and writing agree on the layout.
            switch (getPngFileSettings().getColorType()) {
                case 3:
                    return PixelDataFormat.getRgbIndexed8Bpp();
                case 2:
                    return PixelDataFormat.getRgb24BppPng();
                case 6:
                    return PixelDataFormat.getRgba32Bpp();
                case 0:
                    return PixelDataFormat.getGrayscale();
                case 4:
                    return PixelDataFormat.getGrayscaleAlpha();
                default:
                    // Any other color type has no raw layout and is rejected.
                    throw new ArgumentOutOfRangeException();
            }
        }

        /**
         Gets or sets the vertical resolution, in dots per inch, of the image.

         <value>The vertical resolution.</value>
         */
        @Override
        public double getVerticalResolution() {
            // Same gating as getHorizontalResolution: settings values apply only once writing
            // resolution is enabled.
            return getPngFileSettings().getWriteResolution() ? getPngFileSettings().getVerticalResolution() :
                    super.getVerticalResolution();
        }

        @Override
        public void setVerticalResolution(double value) {
            // Like the horizontal setter, this turns on pHYs output for saving.
            getPngFileSettings().setVerticalResolution(value);
            getPngFileSettings().setWriteResolution(true);
        }

        /**
         Gets image width.

         <value>The width.</value>
         */
        @Override
        public int getWidth() {
            return Operators.castToInt32(getPngFileSettings().getWidth(), 10);
        }

        /**
         Gets a value indicating whether image has transparent color information.

         <value><c>true</c> if this instance has transparent color; otherwise <c>false</c>.</value>
         */
        @Override
        public boolean hasTransparentColor() {
            // savePng reads this flag and getTransparentColor from the source image, so these
            // settings decide whether a tRNS chunk is written.
            return pngFileSettings.getWriteTransparentColor();
        }

        /**
         Sets the value indicating whether image has transparent color information.

         *@param value If set to <c>true</c> will save transparent color for image.
         */
        @Override
        public void setTransparentColor(boolean value) {
            // Only the flag changes here; the color itself is kept separately by
            // setTransparentColor(int).
            pngFileSettings.setWriteTransparentColor(value);
        }

        /**
         Gets the transparent color.

         *@return The transparent color.
         */
        @Override
        public int getTransparentColor() {
            return pngFileSettings.getTransparentColor();
        }

        /**
         Sets the transparent color.

         *@param value The value.
         */
        @Override
        public void setTransparentColor(int value) {
            pngFileSettings.setTransparentColor(value);
        }

        /**
         Gets a value indicating whether image has background color information.

         <value><c>true</c> if this instance has background color; otherwise <c>false</c>.</value>
         */
        @Override
        public boolean hasBackgroundColor() {
            // Read by savePng to decide whether a bKGD chunk is emitted.
            return pngFileSettings.hasBackgroundColor();
        }

        /**
         Sets a value indicating whether image has background color information.

         *@param value If set to <c>true</c> will save background color for image.
         */
        @Override
        public void setBackgroundColor(boolean value) {
            // The boolean overload toggles whether a background is written, while the int overload
            // stores the ARGB color.
            pngFileSettings.setBackgroundColor(value);
        }

        /**
         Gets the background color.

         *@return The background color.
         */
        @Override
        public int getBackgroundColor() {
            return pngFileSettings.getBackgroundColor();
        }

        /**
         Sets the background color.

         *@param value The value.
         */
        @Override
        public void setBackgroundColor(int value) {
            pngFileSettings.setBackgroundColor(value);
        }

        /**
         Gets the PNG file settings.

         <value>The PNG file settings.</value>
         */
        PngFileSettings getPngFileSettings() {
            return pngFileSettings;
        }

        public void setPngFileSettings(PngFileSettings value) {
            pngFileSettings = value;
            // Replacing the settings also resets the base image's palette to the one they carry,
            // so a palette set earlier on the image is overwritten; value must be non-null because
            // it is dereferenced at once.
            setPalette(pngFileSettings.getPalette());
        }

        /**
         Saves the PNG.

         *@param stream        The stream.
         *@param image         The image.
         *@param pngOptions
         */
        public static void savePng(Stream stream, RasterImage image, PngOptions pngOptions) {
            // Options are validated before anything is written, so invalid options fail with the
            // stream untouched.
            pngOptions.validate();

            // Color type, bit depth, resolution and interlacing come from the options; only
            // transparency, background and size are taken from the image below.
            PngFileSettings fileSettings = new PngFileSettings(pngOptions);

            //Transparent color
            fileSettings.setWriteTransparentColor(image.hasTransparentColor());
            // The transparent color written is the one the source image reports.
            if (fileSettings.getWriteTransparentColor()) {
                fileSettings.setTransparentColor(image.getTransparentColor());
            }


            //Background color
            fileSettings.setBackgroundColor(image.hasBackgroundColor());
            // Mirrors the transparency handling: the flag and the ARGB color both come from the
            // source image.
            if (fileSettings.hasBackgroundColor()) {
                fileSettings.setBackgroundColor(image.getBackgroundColor());
            }

            // Dimensions always come from the image being saved, overriding any size carried by
            // the options.
            fileSettings.setWidth(Operators.castToUInt32(image.getWidth(), 9));
            fileSettings.setHeight(Operators.castToUInt32(image.getHeight(), 9));

            PngStream pngStream = new PngStream(stream);
            byte[] signature = PngLoader.getSignature();

            // The PNG signature must come first; a decoder checks it before reading any chunk.
            pngStream.write(signature, 0, signature.length);

            // Write IHDR
            HeaderChunk headerChunk = new HeaderChunk(fileSettings);
            // IHDR has to be the first chunk after the signature; it is built from the settings
            // filled in above.
            headerChunk.save(pngStream);

            // Write IDX colors
            if (fileSettings.getColorType() == 3) {
                // PLTE is written only for indexed images, and before tRNS, bKGD and the pixel
                // data as PNG requires; a missing palette throws here.
                writeChunksForPaletteImage(pngStream, fileSettings);
            }


            // Write resolution information
            if (fileSettings.getWriteResolution()) {
                PixelSizeChunk resultionChunk = new PixelSizeChunk();
                // Inches per meter, because pHYs stores pixels per meter.
                double InchToMeter = 39.3701;
                // For example, 96 dpi becomes 96 * 39.3701 ≈ 3779.5 pixels per meter before the
                // integer conversion.
                resultionChunk.setPPUx(Operators.castToInt32(fileSettings.getHorizontalResolution() * InchToMeter, 14));
                resultionChunk.setPPUy(Operators.castToInt32(fileSettings.getVerticalResolution() * InchToMeter, 14));
                // Unit 1 marks the pHYs values as pixels per meter rather than an unspecified
                // aspect ratio.
                resultionChunk.setUnit(1);
                resultionChunk.save(pngStream);
            }

            //Write transparentcolor if needed
            if (fileSettings.getWriteTransparentColor() &&
                    (fileSettings.getColorType() == 0
                            || fileSettings.getColorType() == 2
                            || fileSettings.getColorType() == 3)) {
                // tRNS is limited to color types 0, 2 and 3; types 4 and 6 already carry an alpha
                // channel per pixel.
                TransparencyChunk transparencyChunk = new TransparencyChunk();
                byte[] chunkdata = null;

                int argb = fileSettings.getTransparentColor();
                // Splits the ARGB value into channels, e.g. 0xFF306048 gives r = 0x30, g = 0x60, b
                // = 0x48; the alpha byte is ignored.
                byte r = Operators.castToByte(argb >> 16 & 0xff, 9);
                byte g = Operators.castToByte(argb >> 8 & 0xff, 9);
                byte b = Operators.castToByte(argb & 0xff, 9);
                if (fileSettings.getColorType() == 0) {
                    // Grayscale tRNS holds one 16-bit gray sample with its high byte left at zero.
                    chunkdata = new byte[2];
                    chunkdata[0] = 0;
                    // The gray level is the plain average of the three channels, e.g. (48 + 96 +
                    // 72) / 3 = 72 for the color above.
                    chunkdata[1] = Operators.castToByte((Operators.castToInt32(r, 6)
                            + Operators.castToInt32(g, 6)
                            + Operators.castToInt32(b, 6)) / 3, 9);
                }

                if (fileSettings.getColorType() == 2) {
                    // Truecolor tRNS holds three 16-bit samples; only the low bytes at odd offsets
                    // are filled, so each high byte stays zero.
                    chunkdata = new byte[6];
                    chunkdata[1] = r;
                    chunkdata[3] = g;
                    chunkdata[5] = b;
                }

                if (fileSettings.getColorType() == 3) {
                    if (fileSettings.getPalette() == null) {
                        // Without a palette, the low byte of the transparent color value is
                        // written as a single alpha byte for palette index 0.
                        chunkdata = new byte[1];
                        chunkdata[0] = (byte) fileSettings.getTransparentColor();
                    } else {
                        IColorPalette palette = fileSettings.getPalette();
                        int[] entries = palette.getArgb32Entries();
                        // With a palette, one alpha byte per entry is written, taken from bits 24
                        // to 31 of each ARGB entry, so per-entry transparency comes from the
                        // palette itself rather than from the transparent color.
                        chunkdata = new byte[entries.length];
                        for (int ind = 0; ind < entries.length; ind++) {
                            chunkdata[ind] = (byte) (entries[ind] >> 24 & 0xff);
                        }
                    }
                }

                transparencyChunk.setBytes(chunkdata);
                transparencyChunk.save(pngStream);
            }

            //Write background color
            if (fileSettings.hasBackgroundColor()) {
                PngChunk backgroundColorChunk = null;

                // The bKGD layout depends on the color type: a full RGB color for types 2 and 6, a
                // palette index for type 3, and a gray level for types 0 and 4.
                switch (fileSettings.getColorType()) {
                    case 6:
                    case 2: {
                        ColorBackgroundChunk colorchunk = new ColorBackgroundChunk();
                        colorchunk.setBackgroundColor(fileSettings.getBackgroundColor());
                        backgroundColorChunk = colorchunk;
                        break;
                    }
                    case 3: {
                        PaletteBackgroundChunk idxChunk = new PaletteBackgroundChunk();
                        IColorPalette colorPalette = fileSettings.getPalette();
                        if (colorPalette == null) {
                            throw new FrameworkException(StringExtensions.Empty,
                                    new PngImageException("You need to specify color palette."));
                        }

                        // The background is stored as the index of the palette entry closest to
                        // the requested ARGB color, so an exact match is not required.
                        idxChunk.setBackgroundIndex(
                                colorPalette.getNearestColorIndex(fileSettings.getBackgroundColor()));
                        backgroundColorChunk = idxChunk;
                        break;
                    }
                    case 0:
                    case 4: {
                        GrayPaletteBackgroundChunk graychunk = new GrayPaletteBackgroundChunk();
                        int argb = fileSettings.getBackgroundColor();
                        // The gray level is the average of the RGB channels, e.g. 0xFF808080 gives
                        // (128 + 128 + 128) / 3 = 128.
                        graychunk.setGrayLevel(
                                Operators.castToUInt16(((argb >> 16 & 255) + (argb >> 8 & 255) + (argb & 0xff)) / 3, 9));
                        backgroundColorChunk = graychunk;
                        break;
                    }
                    default:
                        // Unknown color types fail here, after the header and earlier chunks have
                        // already been written to the stream.
                        throw new ArgumentOutOfRangeException();
                }

                // Written after tRNS and before the pixel data, matching PNG chunk order.
                backgroundColorChunk.save(pngStream);
            }

            //write image data
            writePixelData(pngStream, image, fileSettings);

            //Write end chunk
            FileEndChunk endChunk = new FileEndChunk();
            // IEND is written last, after the pixel data has been flushed.
            endChunk.save(pngStream);
        }

        /**
         Saves image data to the specified stream

         *@param stream
         */
        @Override
        protected void saveData(Stream stream) {
            // Rebuilds options from this image's current settings so the shared savePng path can
            // write it.
            PngOptions options = new PngOptions();
            options.setColorType(getPngFileSettings().getColorType());
            // Resolution is passed on only when writing it was enabled, so savePng writes pHYs
            // under the same condition.
            if (getPngFileSettings().getWriteResolution()) {
                options.setResolutionSettings(
                        new ResolutionSetting(getPngFileSettings().getHorizontalResolution(),
                                getPngFileSettings().getVerticalResolution()));
            }

            // An interlace method of 1 (Adam7) in the settings maps to a progressive save.
            options.setProgressive((Operators.castToInt32(Byte.valueOf(getPngFileSettings().getInterlace()), 6)) == 1);
            // Passes this image as the source, so the hasTransparentColor and hasBackgroundColor
            // overrides above supply the color data.
            PngImage.savePng(stream, this, options);
        }

        /**
         This method is called when one of image dimensions (width/height) is about to change.

         *@param newWidth The new image width.
         *@param newHeight The new image height.
         */
        @Override
        protected void updateDimensions(int newWidth, int newHeight) {
            // Keeps the stored size in step with the resized pixels so getWidth, getHeight and the
            // next IHDR report the new dimensions.
            getPngFileSettings().setHeight(Operators.castToUInt32(newHeight, 9));
            getPngFileSettings().setWidth(Operators.castToUInt32(newWidth, 9));
        }

        private static void writeChunksForPaletteImage(PngStream pngStream, PngFileSettings pngFileSettings) {
            // Write color palette
            IColorPalette colorPalette = pngFileSettings.getPalette();
            // Indexed images cannot be encoded without a palette, so the save stops before PLTE is
            // written.
            if (colorPalette == null) {
                throw new FrameworkException(StringExtensions.Empty,
                        new PngImageException("You need to specify color palette."));
            }

            PaletteChunk paletteChunk = new PaletteChunk(colorPalette);
            paletteChunk.save(pngStream);
        }

        private static void writePixelData(PngStream pngStream, RasterImage image, PngFileSettings fileSettings) {
            // One saver receives the pixel output of either branch and is flushed at the end.
            PngSaver saver = new PngSaver(pngStream, fileSettings);

            // If the image can hand out raw data, it is asked for data already in the target PNG
            // layout; otherwise ARGB32 pixels are converted per color type.
            if (image.isRawDataAvailable()) {
                RawDataSettings settings = new RawDataSettings();
                switch (fileSettings.getColorType()) {
                    case 3:
                        settings.setPixelDataFormat(PixelDataFormat.getRgbIndexed8Bpp());
                        settings.setColorPalette(fileSettings.getPalette());
                        break;
                    case 2:
                        settings.setPixelDataFormat(PixelDataFormat.getRgb24BppPng());
                        break;
                    case 6:
                        settings.setPixelDataFormat(PixelDataFormat.getRgba32Bpp());
                        break;
                    case 0:
                        settings.setPixelDataFormat(PixelDataFormat.getGrayscale());
                        break;
                    case 4:
                        settings.setPixelDataFormat(PixelDataFormat.getGrayscaleAlpha());
                        break;
                    default:
                        throw new ArgumentOutOfRangeException();
                }

                // The converter, dithering method and fallback index come from the source image's
                // raw settings, so any color reduction follows the image's own preferences.
                settings.setCustomColorConverter(image.getRawDataSettings().getCustomColorConverter());
                settings.setDitheringMethod(image.getRawDataSettings().getDitheringMethod());
                settings.setFallbackIndex(image.getRawDataSettings().getFallbackIndex());
                // The byte length of one row, e.g. width 100 in a 24-bit format gives 100 * 24 / 8
                // = 300.
                settings.setLineSize(
                        image.getWidth() * settings.getPixelDataFormat().getBitsPerPixel() / 8);
                PngImageAccumulator accumulator = new PngImageAccumulator(fileSettings, saver);
                // The accumulator receives the raw rows for the full image bounds and passes them
                // to the saver.
                image.loadRawData(image.getBounds().Clone(), settings, accumulator);
            } else {
                // In this branch the accumulator sits behind a color converter, which turns ARGB32
                // pixels into the sample layout of the chosen color type.
                IPartialRawDataLoader dataLoader = new PngImageAccumulator(fileSettings, saver);
                PngColorConverter colorConverter;
                switch (fileSettings.getColorType()) {
                    case 3:
                        // Indexed output needs the palette to map each ARGB pixel to an index.
                        colorConverter = new PalettePngColorConverter(dataLoader,
                                fileSettings.getPalette());
                        break;
                    case 2:
                        colorConverter = new RGBPngColorConverter(dataLoader);
                        break;
                    case 6:
                        colorConverter = new RGBAPngColorConverter(dataLoader);
                        break;
                    case 0:
                        colorConverter = new GrayscalePngColorConverter(dataLoader);
                        break;
                    case 4:
                        colorConverter = new GrayscaleAlphaPngColorConverter(dataLoader);
                        break;
                    default:
                        throw new ArgumentOutOfRangeException();
                }
                // The image pushes ARGB32 pixels for its full bounds into the converter, which
                // forwards the converted data to the accumulator.
                image.loadPartialArgb32Pixels(image.getBounds().Clone(), colorConverter);
            }

            // Runs once, after either branch has handed over the whole image, so the saver can
            // write what it still holds before IEND follows.
            saver.flushData();
        }

        /**
         *@param rasterImagePixelLoader
         *@param width
         *@param height
         *@param colorType
         */
        private void initialize(IRasterImageArgb32PixelLoader rasterImagePixelLoader, int width, int height,
                                int colorType) {
            setDataLoader(rasterImagePixelLoader);
            if (rasterImagePixelLoader != null
                    && Operators.is(rasterImagePixelLoader, PngImagePixelLoader.class)) {
                setPngFileSettings(((PngImagePixelLoader) rasterImagePixelLoader).getPngFileSettings());
            } else {
                initialize(width, height, colorType);
            }
        }

        /**
         *@param width
         *@param height
         *@param colorType
         */
        private void initialize(int width, int height, int colorType) {
            // Height is checked before width, so when both are invalid the height message is the
            // one reported.
            if (height <= 0) {
                throw new PngImageException("The height should be positive.");
            }
            if (width <= 0) {
                throw new PngImageException("The width should be positive.");
            }

            // A fresh settings object is used, so no palette, resolution, transparency or
            // background carries over.
            setPngFileSettings(new PngFileSettings());
            getPngFileSettings().setColorType(colorType);
            getPngFileSettings().setHeight(Operators.castToUInt32(height, 9));
            getPngFileSettings().setWidth(Operators.castToUInt32(width, 9));
            // Bit depth is fixed at 8 regardless of color type, e.g. 24 bits per pixel for type 2.
            getPngFileSettings().setBitDepth((byte) 8);
            initialize(getPngFileSettings());
        }

        /**
         Initializes the specified file settings.

         *@param fileSettings The file settings.
         */
        private void initialize(PngFileSettings fileSettings) {
            // Shared by the constructors; going through the setter keeps the base image's palette
            // matched to the settings.
            setPngFileSettings(fileSettings);
        }
    }
