/*
 * Represents one TIFF frame as a cached raster image. Its pixels come from a loader built from a
 * stream, a file path or another raster image, and its tag settings live in a TiffOptions object
 * that also answers resolution, palette, background and alpha queries. Saving goes through the
 * static save method: it copies and completes the options, streams pixels through a PartialSaver,
 * whose codec encodes them and whose PartialWriter records strip offsets and byte counts, then
 * seeks back to write the tag directory with the final values. Old-style JPEG (compression 6) uses
 * subclasses that also buffer the encoded bytes to find the SOS marker, and CMYK raw data skips
 * ARGB conversion through RawDataLoader.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Text.Encoding;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.AlphaBlendingProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.DisposableObject;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PartialCropOrExpandArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PartialPixelSaver;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RasterCachedImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RasterImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RasterImagePixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RawDataSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.SyncStreamProvider;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.TransparentColorRenderProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.FrameworkException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.exif.ExifData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.builders.TiffImageTagsBuilder;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.builders.factories.TiffImageTagsBuilderFactory;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.builders.factories.TiffProcessingTagsIdListStrategyFactory;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.builders.processors.TiffTagsProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.builders.strategies.ITiffProcessingTagsIdListStrategy;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffStreamFactory;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffStreamWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffLongType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffUndefinedType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IAdvancedBufferProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IColorPalette;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialRawDataLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IRasterImageArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.loaders.JpegLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpPacketWrapper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.tiff.MsTiffDataWriter;
import com.aspose.ms.lang.Operators;

import java.io.InputStream;

/**
 * Width and height are held in this class's own fields rather than read from the loader, so
 * updateDimensions must keep them current after a resize. frameOptions is cleared on dispose, and
 * getFrameOptions checks disposal before returning it.
 */
public class TiffFrame extends RasterCachedImage {
    /**
     * Holds the very TiffOptions instance passed to the constructor, not a copy, so edits made
     * through either reference are seen by both.
     */
    private TiffOptions frameOptions;
    private int height;
    private int width;
    /**
     * EXIF and XMP metadata are written by save as extra tag blocks; initialize fills them only
     * when the source image is a TiffImage.
     */
    private ExifData exifData;
    private XmpPacketWrapper xmpData;

    /**
     * Wraps the Java stream and delegates to the Stream constructor, which uses a default
     * TiffOptions.
     */
    public TiffFrame(InputStream stream) {
        this(Stream.fromJava(stream));
    }

    TiffFrame(Stream stream) {
        this(stream, new TiffOptions(0));
    }

    public TiffFrame(InputStream stream, TiffOptions options) {
        this(Stream.fromJava(stream), options);
    }

    /**
     * Options must be non-null because the option-backed getters dereference them without a check.
     */
    TiffFrame(Stream stream, TiffOptions options) {
        if (options == null) {
            throw new ArgumentNullException("options");
        }
        initialize(new RasterImagePixelLoader(stream), options);
    }

    public TiffFrame(String path) {
        this(path, new TiffOptions(0));
    }

    public TiffFrame(String path, TiffOptions options) {
        if (options == null) {
            throw new ArgumentNullException("options");
        }
        initialize(new RasterImagePixelLoader(path), options);
    }

    public TiffFrame(RasterImage image) {
        this(image, new TiffOptions(0));
    }

    public TiffFrame(RasterImage image, TiffOptions options) {
        if (options == null) {
            throw new ArgumentNullException("options");
        }
        initialize(new RasterImagePixelLoader(image), options);
    }

    /**
     * Creates a frame with a size but no data loader; its pixels have to be supplied afterwards,
     * as createFrameFrom does through a PartialPixelSaver.
     */
    public TiffFrame(TiffOptions options, int width, int height) {
        if (options == null) {
            throw new ArgumentNullException("options");
        }

        this.frameOptions = options;
        this.width = width;
        this.height = height;
    }

    /**
     * Reachable only through createInstance. A null dataReader leaves the frame without a loader,
     * the same state the public width/height constructor produces.
     */
    private TiffFrame(TiffOptions options, int width, int height, IRasterImageArgb32PixelLoader dataReader) {
        if (options == null) {
            throw new ArgumentNullException("options");
        }
        this.frameOptions = options;
        this.width = width;
        this.height = height;

        if (dataReader != null) {
            this.setDataLoader_Rename_Namesake(dataReader);
        }
    }

    @Override
    public Color getBackgroundColor() {
        return getFrameOptions().getBackgroundColor();
    }


    @Override
    public void setBackgroundColor(Color value) {
        getFrameOptions().setBackgroundColor(value.Clone());
    }


    @Override
    public boolean hasAlpha() {
        // Alpha is reported only when extra samples exist and alpha storage is any non-zero value.
        // save relies on storage 0 to decide whether to blend pixels onto the background.
        return getFrameOptions().isExtraSamplesPresent() && (getFrameOptions().getAlphaStorage() != 0);
    }

    @Override
    public boolean hasTransparentColor() {
        // A narrower case than hasAlpha: the alpha storage value must be exactly 1.
        return getFrameOptions().isExtraSamplesPresent() && (getFrameOptions().getAlphaStorage() == 1);
    }

    @Override
    public void setTransparentColor(boolean value) {
    }


    @Override
    public XmpPacketWrapper getXmpData() {
        return xmpData;
    }

    @Override
    public void setXmpData(XmpPacketWrapper value) {
        this.xmpData = value;
    }


    @Override
    public int getBitsPerPixel() {
        // Read from the options rather than from the loaded pixels, so the value reflects the
        // format that will be written.
        verifyNotDisposed();
        return getFrameOptions().getBitsPerPixel();
    }


    public final TiffOptions getFrameOptions() {
        verifyNotDisposed();
        return frameOptions;
    }


    @Override
    public int getHeight() {
        return height;
    }


    @Override
    public int getWidth() {
        return width;
    }


    public final ExifData getExifData() {
        return exifData;
    }

    public final void setExifData(ExifData value) {
        exifData = value;
    }


    @Override
    public double getHorizontalResolution() {
        // Falls back to the base class when there are no options or when the options have no
        // XResolution rational.
        TiffRational res = null;
        if (frameOptions != null) {
            res = frameOptions.getXresolution();
        }

        if (res != null) {
            return res.getValueD();
        }

        return super.getHorizontalResolution();
    }

    @Override
    public void setHorizontalResolution(double value) {
        if (frameOptions != null) {
            // Stored as a TIFF rational through approximateFraction. When there are no options,
            // the base class keeps the value instead.
            frameOptions.setXresolution(TiffRational.approximateFraction(value));
        } else {
            super.setHorizontalResolution(value);
        }
    }


    @Override
    public double getVerticalResolution() {
        // Same fallback rules as the horizontal getter, applied to YResolution.
        TiffRational res = null;
        if (frameOptions != null) {
            res = frameOptions.getYresolution();
        }

        if (res != null) {
            return res.getValueD();
        }

        return super.getVerticalResolution();
    }


    @Override
    public void setVerticalResolution(double value) {
        if (frameOptions != null) {
            frameOptions.setYresolution(TiffRational.approximateFraction(value));
        } else {
            super.setVerticalResolution(value);
        }
    }


    /**
     * Builds a loaderless frame of the same size with the new options, then streams the source's
     * full bounds as ARGB into it through a PartialPixelSaver.
     */
    public static TiffFrame createFrameFrom(TiffFrame tiffFrame, TiffOptions options) {
        if (tiffFrame == null) {
            throw new ArgumentNullException("tiffFrame");
        }
        if (options == null) {
            throw new ArgumentNullException("options");
        }

        TiffFrame newFrame = new TiffFrame(options, tiffFrame.width, tiffFrame.height);
        tiffFrame.loadPartialArgb32Pixels(tiffFrame.getBounds().Clone(), new PartialPixelSaver(newFrame));
        return newFrame;
    }

    /**
     * Has an effect only when the loader is a TiffDataReader. The reader receives a new
     * TiffOptions built from the current ones rather than the same object, so later edits to
     * frameOptions need another call before the reader sees them.
     */
    final void updateLoaderOptions() {
        TiffDataReader dataReader = Operators.as(this.getDataLoader_Rename_Namesake(), TiffDataReader.class);
        if (dataReader != null) {
            dataReader.setCompressedDataOptions(new TiffOptions(this.getFrameOptions()));
        }
    }

    /**
     * The dataReader may be null, which gives a frame with no loader.
     */
    public static TiffFrame createInstance(TiffOptions options, int width, int height, IRasterImageArgb32PixelLoader dataReader) {
        return new TiffFrame(options, width, height, dataReader);
    }

    /**
     * Writes one image directory and its pixel data at the writer's current position. It copies
     * the options, fills in size and strip tags, builds the tag list and reserves room for it by
     * estimating its size, streams the pixels after that room, then seeks back and writes the tags
     * with the real strip offsets and counts. When destImageBounds is empty it is filled in place
     * with the source bounds, so the caller's Rectangle is changed.
     */
    public static void save(RasterImage imageToLoadPixelsFrom, TiffStreamWriter fileStream, boolean isLastFrame, TiffOptions frameOptions, ExifData exifData, XmpPacketWrapper xmpData, Rectangle destImageBounds) {
        final TiffOptions srcFrameOptions = frameOptions;
        // The copy is taken while holding the caller's options monitor, so code that synchronizes
        // on the same object cannot change it mid-copy. All later edits touch only the copy, and
        // the outer finally disposes it.
        synchronized (srcFrameOptions) {
            frameOptions = new TiffOptions(srcFrameOptions);
        }

        try {
            frameOptions.validate();

            // Empty bounds mean the whole source image; the source bounds are copied into
            // destImageBounds itself.
            if (destImageBounds.isEmpty()) {
                imageToLoadPixelsFrom.getBounds().CloneTo(destImageBounds);
            }

            // Masking keeps the width and height as unsigned 32-bit values inside the long tag
            // fields.
            frameOptions.setImageWidth(destImageBounds.getWidth() & 0xFFFFFFFFL);
            frameOptions.setImageLength(destImageBounds.getHeight() & 0xFFFFFFFFL);
            // A RowsPerStrip of 0xFFFFFFFF is replaced by the frame height, so a 100-row image
            // with that value becomes one strip of 100 rows.
            frameOptions.setRowsPerStrip((frameOptions.getRowsPerStrip() == 0xFFFFFFFFL) ? destImageBounds.getHeight() & 0xFFFFFFFFL : frameOptions.getRowsPerStrip());

            // compression 7: JPEG
            if (frameOptions.getCompression() == 7) {
                // JPEG forces a single strip spanning the full height. Subsampling gets a default
                // only when tag 530 is absent: 2x2 for YCbCr and 1x1 otherwise.
                frameOptions.setRowsPerStrip(destImageBounds.getHeight() & 0xFFFFFFFFL);
                // photometric 6: YCbCr; tag 530: YCbCrSubSampling
                if (frameOptions.getPhotometric() == 6) {
                    if (!frameOptions.isTagPresent(530)) {
                        frameOptions.setYCbCrSubsampling(new int[]{2, 2});
                    }
                } else {
                    if (!frameOptions.isTagPresent(530)) {
                        frameOptions.setYCbCrSubsampling(new int[]{1, 1});
                    }
                }
                // tag 284: PlanarConfiguration
                if (!frameOptions.isTagPresent(284)) {
                    // Planar configuration defaults to 1 only when the tag is not already set.
                    frameOptions.setPlanarConfiguration(1);
                }
            }

            // compression 6: old-style JPEG; tags 513/514: JPEGInterchangeFormat/JPEGInterchangeFormatLength
            if (frameOptions.getCompression() == 6) {
                // Old-style JPEG also uses one full-height strip. The two interchange tags are
                // added with placeholder zeros so they exist in the initial tag set; they are
                // patched after the pixels are written.
                frameOptions.setRowsPerStrip(destImageBounds.getHeight() & 0xFFFFFFFFL);
                final TiffLongType jpegInterchangeFormat = new TiffLongType(513);
                jpegInterchangeFormat.setValues(new long[]{0});
                frameOptions.addTag(jpegInterchangeFormat);
                final TiffLongType jpegInterchangeFormatLength = new TiffLongType(514);
                jpegInterchangeFormatLength.setValues(new long[]{0});
                frameOptions.addTag(jpegInterchangeFormatLength);
            }

            // This check runs for any compression, so YCbCr output with a non-JPEG compression
            // also gets a 2x2 default when tag 530 is missing.
            if ((frameOptions.getPhotometric() == 6) && !frameOptions.isTagPresent(530)) {
                frameOptions.setYCbCrSubsampling(new int[]{2, 2});
            }

            // Single-entry placeholder strip arrays make these tags present before the tag size is
            // estimated; the writer's real arrays replace them after encoding.
            frameOptions.setStripByteCounts(new long[]{0});
            frameOptions.setStripOffsets(new long[]{0});

            // tag 278: RowsPerStrip
            if (!frameOptions.isTagPresent(278)) {
                // When the tag was never set, 0xFFFFFFFF is written. PartialWriter then computes
                // 100 / 0xFFFFFFFF = 0 with a non-zero remainder, which gives one strip for a
                // 100-row image.
                frameOptions.setRowsPerStrip(0xFFFFFFFFL);
            }

            // The strategy selects which tag ids to process, and the builder derives tag values
            // from the options, the source image and the bounds. Processing fills the builder, and
            // its combined prepared tags then replace the options' tag list.
            final ITiffProcessingTagsIdListStrategy tagsIdListStrategy = TiffProcessingTagsIdListStrategyFactory.getStrategy(frameOptions);
            final TiffImageTagsBuilder tagBuilder = TiffImageTagsBuilderFactory.createBuilder(frameOptions, imageToLoadPixelsFrom, destImageBounds.Clone());
            final TiffTagsProcessor tagProcessor = new TiffTagsProcessor(tagBuilder, tagsIdListStrategy, true);
            tagProcessor.process(frameOptions);

            frameOptions.setTags(tagBuilder.getCombinedPreparedTags(false).toArray(new TiffDataType[0]));

            // EXIF and GPS tags are handed to TiffTagsSaver as separate blocks and stay null when
            // no ExifData is given.
            TiffDataType[] exifTags = null;
            TiffDataType[] gpsTags = null;

            if (exifData != null) {
                exifTags = exifData.getExifTags();
                gpsTags = exifData.getGPSTags();
            }

            TiffDataType[] xmpTags = null;

            if (xmpData != null) {
                // tag 700: XMP packet
                final TiffUndefinedType xmpTag = new TiffUndefinedType(700);
                // The XMP packet is stored as its XML text encoded as UTF-8 bytes.
                final String xml = xmpData.getXmlValue();
                final byte[] xmpBytes = Encoding.getUTF8().getBytes(xml);
                xmpTag.setData(xmpBytes);
                xmpTags = new TiffDataType[]{xmpTag};
            }

            final TiffTagsSaver tiffTagSaver = new TiffTagsSaver(frameOptions.getTags(), exifTags, gpsTags, xmpTags);
            // The directory goes at the current position, and pixel data starts right after the
            // estimated tag size. For example, position 8 with 200 bytes of tags puts the first
            // strip at offset 208.
            final long tagsOffset = fileStream.getPosition();
            final long commonTagsSize = tiffTagSaver.estimateTagsInfoSize();

            // The saver's writer begins at the computed data offset and sizes its strip arrays
            // from the options' RowsPerStrip.
            PartialSaver partialSaver = createPartialSaver(frameOptions, (tagsOffset + commonTagsSize) & 0xFFFFFFFFL, fileStream, destImageBounds.getWidth(), destImageBounds.getHeight());
            try {
                // Pixels are loaded only for the part of destImageBounds that the source covers.
                // The crop-or-expand loader is given the full destination bounds and forwards its
                // output to the saver.
                final Rectangle actualRect = Rectangle.intersect(destImageBounds.Clone(), imageToLoadPixelsFrom.getBounds().Clone()).Clone();
                final PartialCropOrExpandArgb32PixelLoader cropOrExpandLoader = new PartialCropOrExpandArgb32PixelLoader(imageToLoadPixelsFrom, destImageBounds.Clone(), partialSaver, imageToLoadPixelsFrom.getPalette(), true);
                try {
                    // With no overlap nothing is read from the source, but finish on the
                    // crop-or-expand loader still runs below.
                    if ((actualRect.getWidth() > 0) && (actualRect.getHeight() > 0)) {
                        // photometric 5: separated (CMYK)
                        if (imageToLoadPixelsFrom.isRawDataAvailable() && imageToLoadPixelsFrom.getUseRawData() && (frameOptions.getPhotometric() == 5) && (imageToLoadPixelsFrom.getRawDataFormat() != null) && (PixelDataFormat.op_Equality(imageToLoadPixelsFrom.getRawDataFormat(), PixelDataFormat.getCmyka()) || PixelDataFormat.op_Equality(imageToLoadPixelsFrom.getRawDataFormat(), PixelDataFormat.getCmyk()))) {
                            // This raw path is taken only when the source holds CMYK or CMYKA raw
                            // data, raw use is enabled and the output is separated. The bytes go
                            // to the codec as CMYK without passing through the crop-or-expand
                            // loader. The line size is channels times width, for example 4 x 300 =
                            // 1200 bytes.
                            RawDataSettings settings = new RawDataSettings();
                            settings.setPixelDataFormat(PixelDataFormat.getCmyk());
                            settings.setLineSize(settings.getPixelDataFormat().getChannelsCount() * imageToLoadPixelsFrom.getWidth());
                            final RawDataLoader loader = new RawDataLoader(partialSaver, settings);
                            imageToLoadPixelsFrom.loadRawData(imageToLoadPixelsFrom.getBounds().Clone(), settings, loader);

                        } else {
                            // Wrappers are stacked around the crop-or-expand loader. Pixels enter
                            // the outermost wrapper, which is alpha blending when it is present,
                            // and reach the crop-or-expand loader last.
                            IPartialArgb32PixelLoader processor = cropOrExpandLoader;
                            if (imageToLoadPixelsFrom.hasTransparentColor()) {
                                final TransparentColorRenderProcessor transparentColorRender = new TransparentColorRenderProcessor(imageToLoadPixelsFrom.getTransparentColor().toArgb(), imageToLoadPixelsFrom.getBackgroundColor().toArgb(), processor);
                                processor = transparentColorRender;
                            }
                            // Alpha is flattened onto the output background colour only when the
                            // output stores no alpha (storage 0).
                            if (imageToLoadPixelsFrom.hasAlpha() && (frameOptions.getAlphaStorage() == 0)) {
                                final AlphaBlendingProcessor alphaBlendingProcessor = new AlphaBlendingProcessor(frameOptions.getBackgroundColor().toArgb(), processor);
                                processor = alphaBlendingProcessor;
                            }
                            imageToLoadPixelsFrom.loadPartialArgb32Pixels(actualRect.Clone(), processor);
                        }
                    }
                    cropOrExpandLoader.finish();
                } finally {
                    if (cropOrExpandLoader != null) {
                        ((IDisposable) cropOrExpandLoader).dispose();
                    }
                }

                // The writer's real strip layout replaces the placeholders. For old-style JPEG
                // these getters are overridden to shift the first strip to the SOS marker.
                frameOptions.setStripByteCounts(partialSaver.getStripByteCountsArray());
                frameOptions.setStripOffsets(partialSaver.getStripOffsetsArray());
                frameOptions.setRowsPerStrip(partialSaver.getWriter().getRowsPerStrip());

                // tags 278, 279, 273: RowsPerStrip, StripByteCounts, StripOffsets
                final List<TiffDataType> tagsToUpdate = new List<TiffDataType>();
                // Only these tags are sent back to the tag saver; their slots were sized earlier
                // from the placeholder values.
                tagsToUpdate.addItem(frameOptions.getTagByType(278));
                tagsToUpdate.addItem(frameOptions.getTagByType(279));
                tagsToUpdate.addItem(frameOptions.getTagByType(273));

                if (frameOptions.getCompression() == 6) {
                    // The interchange format points at the start of the encoded data, and its
                    // length runs to the end of the first strip. For example, data at 208 and a
                    // first strip at 508 with 1000 bytes gives 508 - 208 + 1000 = 1300.
                    final long initialDataOffset = (tagsOffset + commonTagsSize) & 0xFFFFFFFFL;
                    final TiffLongType jpegInterchangeFormat = Operators.as(frameOptions.getTagByType(513), TiffLongType.class);
                    if (jpegInterchangeFormat != null && jpegInterchangeFormat.getValues() != null) {
                        jpegInterchangeFormat.getValues()[0] = initialDataOffset;
                    }
                    final TiffLongType jpegInterchangeFormatLength = Operators.as(frameOptions.getTagByType(514), TiffLongType.class);
                    if (jpegInterchangeFormatLength != null && jpegInterchangeFormatLength.getValues() != null) {
                        (jpegInterchangeFormatLength.getValues())[0] = (((((frameOptions.getStripOffsets()[0] & 0xFFFFFFFFL) - (initialDataOffset & 0xFFFFFFFFL)) & 0xFFFFFFFFL) + (frameOptions.getStripByteCounts()[0] & 0xFFFFFFFFL)) & 0xFFFFFFFFL);
                    }
                    tagsToUpdate.addItem(jpegInterchangeFormat);
                    tagsToUpdate.addItem(jpegInterchangeFormatLength);
                }

                // replaceTags swaps in the final values. The writer's final data offset, just past
                // the last pixel byte, is passed to writeTags with the directory.
                tiffTagSaver.replaceTags(tagsToUpdate.toArray(new TiffDataType[0]));
                final long additionalDataOffset = partialSaver.getWriter().getDataOffset();
                // Locks the same sync root that PartialWriter.processBuffer uses, so this
                // seek-and-write is not interleaved with other writes on the shared stream.
                synchronized (fileStream.getSyncRoot()) {
                    fileStream.setPosition(tagsOffset);
                    tiffTagSaver.writeTags(fileStream, additionalDataOffset & 0xFFFFFFFFL, isLastFrame);
                }
            } finally {
                if (partialSaver != null) {
                    partialSaver.dispose();
                }
            }
        } finally {
            // This disposes only the private copy made at the top, never the caller's options.
            if (frameOptions != null) {
                frameOptions.dispose();
            }
        }
    }


    @Override
    public IColorPalette getFormatSpecificPalette() {
        // The base palette takes priority; when it is null, the palette held in the options is
        // returned.
        IColorPalette palette = super.getFormatSpecificPalette();
        if (palette == null) {
            if (this.getFrameOptions() != null) {
                return this.getFrameOptions().getPalette();
            }
        }

        return palette;
    }


    @Override
    public boolean setFormatSpecificPalette(IColorPalette newPalette) {
        // When the base class does not take the palette, it goes into the options only if they
        // already hold one. The result tells whether either place accepted it.
        boolean hasPalette = super.setFormatSpecificPalette(newPalette);
        if (!hasPalette) {
            hasPalette = this.getFrameOptions().getPalette() != null;
            if (hasPalette) {
                this.getFrameOptions().setPalette(newPalette);
            }
        }

        return hasPalette;
    }


    @Override
    protected void releaseManagedResources() {
        // After the reference is dropped, the resolution getters and setters fall back to the base
        // class because they test frameOptions for null.
        frameOptions = null;
        super.releaseManagedResources();
    }


    @Override
    protected void saveData(Stream stream) {
        // Writes this frame as a complete single-frame file: save runs with isLastFrame set and
        // the frame's full bounds.
        verifyNotDisposed();
        // set byte order from contained TiffImage; 18761 (0x4949) is little-endian
        int byteOrder = 18761;
        // The byte order is taken from a containing TiffImage when there is one, so a frame saved
        // alone matches its parent's byte order.
        if (Operators.is(this.getContainer(), TiffImage.class)) {
            byteOrder = Operators.as(this.getContainer(), TiffImage.class).getByteOrder();
        }

        final StreamContainer sc = new StreamContainer(stream);
        try {
            final TiffStreamWriter tiffStreamWriter = TiffStreamFactory.getTiffWriter(sc, byteOrder);
            save(this, tiffStreamWriter, true, frameOptions, exifData, getXmpData(), this.getBounds().Clone());
        } finally {
            if (sc != null) {
                ((IDisposable) sc).dispose();
            }
        }
    }


    @Override
    protected void updateDimensions(int newWidth, int newHeight) {
        // A resize only records the new size and marks the image changed; save recomputes the
        // image width and length tags from the bounds.
        width = newWidth;
        height = newHeight;
        setImageChanged(true);
    }

    /**
     * Installs the loader and reads the size and palette from its raster image once, at
     * construction. EXIF and XMP are inherited only when that image is a TiffImage.
     */
    private void initialize(RasterImagePixelLoader pixelLoader, TiffOptions options) {
        setDataLoader_Rename_Namesake(pixelLoader);
        frameOptions = options;
        width = pixelLoader.getRasterImage().getWidth();
        height = pixelLoader.getRasterImage().getHeight();
        setPalette(pixelLoader.getRasterImage().getPalette());

        TiffImage tiffImage = Operators.as(pixelLoader.getRasterImage(), TiffImage.class);
        if (tiffImage != null) {
            setExifData(tiffImage.getExifData());
            setXmpData(tiffImage.getXmpData());
        }
    }

    /**
     * Compression 6 gets the old-style JPEG saver, which also buffers the encoded stream; every
     * other compression uses the base saver.
     */
    protected static PartialSaver createPartialSaver(TiffOptions options, long dataOffset, TiffStreamWriter fileStream, int width, int height) {
        PartialSaver partialSaver;
        switch (options.getCompression()) {
            case 6:
                partialSaver = new TiffOJpegPartialSaver(options, dataOffset, fileStream, width, height);
                break;
            default:
                partialSaver = new PartialSaver(options, dataOffset, fileStream, width, height);
                break;
        }

        return partialSaver;
    }

    /**
     * Receives encoded bytes from the codec and writes them one after another starting at
     * dataOffset. It closes a strip whenever the row count reaches a multiple of rowsPerStrip or
     * of height, recording that strip's byte count and the start of the next strip.
     */
    protected static class PartialWriter implements IAdvancedBufferProcessor

    {
        private final TiffStreamWriter fileStream;
        private final long rowsPerStrip;
        private final long[] stripOffsetsArray;
        private final long[] stripByteCountsArray;
        private final long height;
        private final boolean isLsbFillOrder;
        /**
         * The next write position. It advances with every buffer and, after encoding, points just
         * past the last byte written.
         */
        private long dataOffset;
        private long writtenRowsCount;
        private long currentStripIndex;
        private long currentStripBytes;

        public PartialWriter(TiffOptions options, TiffStreamWriter fileStream, long dataOffset, long height, long rowsPerStrip, boolean isLsbFillOrder) {
            this.isLsbFillOrder = isLsbFillOrder;
            this.fileStream = fileStream;
            this.dataOffset = dataOffset;
            // A RowsPerStrip of 0 means one strip that holds the whole height.
            rowsPerStrip = ((rowsPerStrip & 0xFFFFFFFFL) == 0) ? height : rowsPerStrip;
            this.rowsPerStrip = rowsPerStrip;
            // The strip count is height divided by rowsPerStrip, rounded up. For example, 100 rows
            // at 16 per strip gives 6 with remainder 4, so 7 strips.
            long stripsCount = ((height & 0xFFFFFFFFL) / (rowsPerStrip & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
            if (((height & 0xFFFFFFFFL) % (rowsPerStrip & 0xFFFFFFFFL)) != 0) {
                stripsCount++;
            }

            // planar configuration 1 (contiguous) keeps one strip set; otherwise one per sample
            stripsCount = (options.getPlanarConfiguration() == 1) ? stripsCount : ((stripsCount & 0xFFFFFFFFL) * (options.getSamplesPerPixel() & 0xFFFFL)) & 0xFFFFFFFFL;

            // Only the first offset is known up front; each later offset is filled in when the
            // previous strip closes.
            stripOffsetsArray = new long[(int) (stripsCount & 0xFFFFFFFFL)];
            stripByteCountsArray = new long[(int) (stripsCount & 0xFFFFFFFFL)];
            stripOffsetsArray[0] = dataOffset;
            this.height = height;
        }

        public final long[] getStripOffsetsArray() {
            return stripOffsetsArray;
        }

        public final long[] getStripByteCountsArray() {
            return stripByteCountsArray;
        }

        public final long getRowsPerStrip() {
            return rowsPerStrip;
        }

        public final long getDataOffset() {
            return dataOffset;
        }

        static PartialWriter createPartialWriter(TiffOptions options, TiffStreamWriter fileStream, long dataOffset, long height, long rowsPerStrip, boolean isLsbFillOrder) {
            PartialWriter partialWriter;
            switch (options.getCompression()) {
                case 6:
                    partialWriter = new TiffOJpegPartialWriter(options, fileStream, dataOffset, height, rowsPerStrip, isLsbFillOrder);
                    break;
                default:
                    partialWriter = new PartialWriter(options, fileStream, dataOffset, height, rowsPerStrip, isLsbFillOrder);
                    break;
            }

            return partialWriter;
        }

        @Override
        public void processBuffer(byte[] buffer, int bufferLength) {
            // With fill order 2 from the codec options, the bits of each byte are reversed in
            // place before writing, so the caller's buffer is modified.
            if (isLsbFillOrder) {
                TiffCodec.reverseBits(buffer, 0, bufferLength);
            }
            // The writer seeks before every write because the tag writer and other users move the
            // position of the shared stream.
            synchronized (fileStream.getSyncRoot()) {
                fileStream.setPosition(dataOffset & 0xFFFFFFFFL);
                fileStream.write(buffer, 0, bufferLength);
            }
            dataOffset = (((dataOffset & 0xFFFFFFFFL) + (bufferLength & 0xFFFFFFFFL)) & 0xFFFFFFFFL);
            currentStripBytes = (((currentStripBytes & 0xFFFFFFFFL) + (bufferLength & 0xFFFFFFFFL)) & 0xFFFFFFFFL);
        }

        @Override
        public final void finishRow() {
            writtenRowsCount++;
            // The height test closes the short final strip. With 100 rows at 16 per strip, strips
            // close at 16, 32 and so on up to 96, and again at 100.
            if ((((writtenRowsCount & 0xFFFFFFFFL) % (rowsPerStrip & 0xFFFFFFFFL)) & 0xFFFFFFFFL) == 0 ||
                    (((writtenRowsCount & 0xFFFFFFFFL) % (height & 0xFFFFFFFFL)) & 0xFFFFFFFFL) == 0) {
                stripByteCountsArray[(int) currentStripIndex++] = currentStripBytes;
                // There is no next-offset slot after the last strip.
                if ((currentStripIndex & 0xFFFFFFFFL) < stripOffsetsArray.length) {
                    stripOffsetsArray[(int) currentStripIndex] = dataOffset;
                }

                currentStripBytes = 0;
            }
        }


        @Override
        public final void finishRows(int rowsCount) {
            writtenRowsCount = ((writtenRowsCount & 0xFFFFFFFFL) + (rowsCount & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
            if ((((writtenRowsCount & 0xFFFFFFFFL) % (rowsPerStrip & 0xFFFFFFFFL)) & 0xFFFFFFFFL) == 0 ||
                    (((writtenRowsCount & 0xFFFFFFFFL) % (height & 0xFFFFFFFFL)) & 0xFFFFFFFFL) == 0) {
                stripByteCountsArray[(int) currentStripIndex++] = currentStripBytes;
                if (((currentStripIndex & 0xFFFFFFFFL) < stripOffsetsArray.length)) {
                    stripOffsetsArray[(int) currentStripIndex] = dataOffset;
                }

                currentStripBytes = 0;
            }
        }
    }

    /**
     * Writes to the file like its base class and also keeps every encoded byte in memory, so the
     * old-style JPEG saver can later parse the stream to find the SOS marker.
     */
    private static class TiffOJpegPartialWriter extends PartialWriter implements IAdvancedBufferProcessor {
        private final MemoryStream jpegImageStream = new MemoryStream();

        public TiffOJpegPartialWriter(TiffOptions options, TiffStreamWriter fileStream, long dataOffset, long height, long rowsPerStrip, boolean isLsbFillOrder) {
            super(options, fileStream, dataOffset, height, rowsPerStrip, isLsbFillOrder);
        }

        final Stream getJpegStream() {
            return jpegImageStream;
        }


        @Override
        public final void processBuffer(byte[] buffer, int bufferLength) {
            super.processBuffer(buffer, bufferLength);
            jpegImageStream.write(buffer, 0, bufferLength);
        }
    }

    /**
     * Adapts pixel loaders to the TIFF codec: ARGB or raw rectangles are encoded and pushed into
     * the PartialWriter. The writer's height comes from the codec, and the codec's fill order
     * decides whether bits are reversed.
     */
    protected static class PartialSaver extends DisposableObject implements IPartialArgb32PixelLoader {
        private final PartialWriter writer;
        private TiffCodecDataWriter codec;
        private RawDataSettings rawDataSettings;

        public PartialSaver(TiffOptions frameOptions, long dataOffset, TiffStreamWriter fileStream, int width, int height) {
            codec = MsTiffDataWriter.createCompressionObject(frameOptions, width, height);
            final long rowsPerStrip = frameOptions.getRowsPerStrip();
            this.writer = PartialWriter.createPartialWriter(frameOptions, fileStream, dataOffset, codec.getHeight() & 0xFFFFFFFFL, rowsPerStrip, codec.getOptions().getFillOrder() == 2);
        }

        public long[] getStripOffsetsArray() {
            return this.writer.getStripOffsetsArray();
        }

        public long[] getStripByteCountsArray() {
            return this.writer.getStripByteCountsArray();
        }

        public final PartialWriter getWriter() {
            return writer;
        }

        public final RawDataSettings getRawDataSettings() {
            return rawDataSettings;
        }

        public final void setRawDataSettings(RawDataSettings value) {
            rawDataSettings = value;
        }


        @Override
        public final void process(Rectangle pixelsRectangle, int[] pixels, Point start, Point end) {
            try {
                // An out-of-memory error during encoding surfaces as a FrameworkException that
                // keeps the original error as its cause.
                codec.encode(pixels, pixelsRectangle.Clone(), writer);
            } catch (OutOfMemoryError exc) {
                throw new FrameworkException("Fatal error", exc);
            }
        }

        /**
         * Called by RawDataLoader for CMYK bytes; the given settings describe the byte layout the
         * codec reads.
         */
        public final void process(Rectangle pixelsRectangle, byte[] data, RawDataSettings rawDataSettings, Point start, Point end) {
            try {
                codec.encode(data, pixelsRectangle.Clone(), writer, rawDataSettings);
            } catch (OutOfMemoryError exc) {
                throw new FrameworkException("Fatal error", exc);
            }
        }


        @Override
        protected void releaseManagedResources() {
            // The codec is disposed only when it implements IDisposable, and the field is cleared
            // only in that case.
            final IDisposable disposable = Operators.as(codec, IDisposable.class);
            if (disposable != null) {
                disposable.dispose();
                codec = null;
            }
            super.releaseManagedResources();
        }
    }

    /**
     * For old-style JPEG, the first strip starts at the SOS marker. Its offset moves forward by
     * the SOS offset and its byte count shrinks by the same amount, so the bytes before SOS are
     * reached through the interchange format tags.
     */
    private static class TiffOJpegPartialSaver extends PartialSaver {
        private boolean isParsed = false;
        private int sosMarkerOffset = InvalidSosMarkerOffset;
        private static final int InvalidSosMarkerOffset = -1;

        public TiffOJpegPartialSaver(TiffOptions frameOptions, long dataOffset, TiffStreamWriter fileStream, int width, int height) {
            super(frameOptions, dataOffset, fileStream, width, height);
        }


        @Override
        public long[] getStripOffsetsArray() {
            // Works on a copy, so the writer's own array keeps the unshifted start. For example,
            // offset 208 with SOS at 300 becomes 508.
            long[] stripOffsets = new long[this.getWriter().getStripOffsetsArray().length];
            Array.copy(this.getWriter().getStripOffsetsArray(), 0, stripOffsets, 0, stripOffsets.length);
            stripOffsets[0] = ((stripOffsets[0] & 0xFFFFFFFFL) + (this.getSosOffset() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
            return stripOffsets;
        }


        @Override
        public long[] getStripByteCountsArray() {
            // The same shift applied to the count: 1000 bytes with SOS at 300 become 700.
            long[] stripByteCounts = new long[this.getWriter().getStripByteCountsArray().length];
            Array.copy(this.getWriter().getStripByteCountsArray(), 0, stripByteCounts, 0, stripByteCounts.length);
            stripByteCounts[0] = ((stripByteCounts[0] & 0xFFFFFFFFL) - (this.getSosOffset() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
            return stripByteCounts;
        }

        private int getSosOffset() {
            // Parses the buffered JPEG once and caches the first SOS offset, so it must be called
            // only after encoding has finished. If no SOS is found, isParsed stays false, the next
            // call parses again, and InvalidSosMarkerOffset is returned.
            if (!this.isParsed) {
                try {
                    TiffOJpegPartialWriter jpegWriter = Operators.as(this.getWriter(), TiffOJpegPartialWriter.class);
                    if (jpegWriter != null) {

                        JpegLoader loader = new JpegLoader();
                        // Rewinds to the start because the writes left the stream positioned at
                        // its end.
                        jpegWriter.getJpegStream().setPosition(0);
                        StreamContainer streamContainer = null;
                        try {
                            streamContainer = new StreamContainer(jpegWriter.getJpegStream());
                            JpegImage jpegFrame = (JpegImage) loader.load(streamContainer, null);
                            try {

                                Dictionary<Byte, List<Integer>> segmentsOffsets = loader.getJpegSegmentsOffsets();
                                // (byte) -38 is 0xDA, the SOS marker
                                List<Integer> offsets = JpegLoader.getMarkerOffsetsList((byte) -38, segmentsOffsets);
                                if ((offsets != null) && (offsets.size() != 0)) {
                                    sosMarkerOffset = offsets.get_Item(0);
                                    isParsed = true;
                                }
                            } finally {
                                if (jpegFrame != null) {
                                    ((IDisposable) jpegFrame).dispose();
                                }
                            }
                        } finally {
                            // The container is released through the shared SyncStreamProvider even
                            // when loading throws.
                            SyncStreamProvider provider = (SyncStreamProvider) SyncStreamProvider.getInstance();
                            provider.disposeStreamContainer(streamContainer);
                        }
                    }
                } catch (RuntimeException ex) {
                    // Any runtime failure while parsing is rethrown with a message about old-style
                    // compression, keeping the cause.
                    throw new FrameworkException("Failed to load JPEG image with old-style compression", ex);
                }
            }

            return sosMarkerOffset;
        }
    }

    /**
     * Bridges raw-data loading to PartialSaver and accepts only the CMYK and CMYKA formats; any
     * other format throws NotSupportedException.
     */
    private static class RawDataLoader implements IPartialRawDataLoader {
        private final PartialSaver saver;
        private final RawDataSettings settings;

        public RawDataLoader(PartialSaver saver, RawDataSettings settings) {
            this.saver = saver;
            this.settings = settings;
        }


        @Override
        public final void process(Rectangle rectangle, byte[] data, Point start, Point end) {
            // The overload without load options forwards with null load options and cloned
            // geometry.
            process(rectangle.Clone(), data, start.Clone(), end.Clone(), null);
        }


        @Override
        public final void process(Rectangle rectangle, byte[] data, Point start, Point end, LoadOptions loadOptions) {
            if (PixelDataFormat.op_Equality(settings.getPixelDataFormat(), PixelDataFormat.getCmyk()) || PixelDataFormat.op_Equality(settings.getPixelDataFormat(), PixelDataFormat.getCmyka())) {
                saver.process(rectangle.Clone(), data, settings, start.Clone(), end.Clone());
            } else {
                throw new NotSupportedException(StringExtensions.format("PixelDataFormat {0} not supported the raw loader", new Object[]{settings.getPixelDataFormat()}));
            }
        }
    }
}
