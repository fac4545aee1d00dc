/*
 * Decodes JPEG-compressed TIFF image data into ARGB32 pixels for a requested rectangle. decode
 * picks a strip or tile loader from IsTiled and passes it with the rectangle to PartialProcessor.
 * Each strip or tile is read as its own JPEG stream at its stored offset. The shared tables bytes,
 * when set, are parsed again for every strip or tile into entropy and quantization tables on fresh
 * JpegLoadOptions. Pixels come out of the JPEG reader in strip- or tile-local coordinates, and
 * JpegStripShifter moves them into image coordinates before the caller's loader sees them.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.readers;

import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PartialProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.extensions.TiffUtils;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.EntropyTable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.QTable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers.JpegDecodingController;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffCodecDataReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.tile.ITileLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.tile.TileProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffStreamReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.imageloadoptions.JpegLoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.loaders.JpegLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.loaders.JpegLoaderInfo;

public class TiffJpegReader extends TiffCodecDataReader {

    /**
     * Only its venture license is used, copied onto every JPEG load; null here means a null
     * license is passed on.
     */
    private final LoadOptions loadOptions;
    /**
     * Shared JPEG tables bytes; when null, no entropy or quantization tables are preset on the
     * load options.
     */
    private byte[] tablesData;

    public TiffJpegReader(TiffOptions options, int width, int height, LoadOptions loadOptions) {
        super(options, width, height);
        this.loadOptions = loadOptions;
    }

    public final byte[] getTablesData() {
        return tablesData;
    }

    /**
     * Must be set before decode, because each loader captures the array reference when it is
     * constructed.
     */
    public final void setTablesData(byte[] value) {
        tablesData = value;
    }

    @Override
    public void decode(TiffStreamReader stream, Rectangle rectangle, IPartialArgb32PixelLoader partialLoader) {
        // Tiled images go through the tile grid; all others are treated as vertically stacked
        // strips.
        IPartialProcessor jpegFrameLoader = IsTiled ? new TiffJpegReader.TilePartialLoader(this, stream, partialLoader, tablesData)
                : new TiffJpegReader.PartialLoader(this, stream, partialLoader, tablesData);
        PartialProcessor.process(rectangle.Clone(), jpegFrameLoader);
    }

    /**
     * Decodes strips one after another, stacking them from the top of the image.
     */
    private static class PartialLoader implements IPartialProcessor {
        private final IPartialArgb32PixelLoader partialLoader;
        private final TiffStreamReader tiffStreamReader;
        private final byte[] tables;
        private final int tiffPhotometrics;
        private final TiffJpegReader tiffJpegReader;

        public PartialLoader(TiffJpegReader tiffJpegReader, TiffStreamReader stream, IPartialArgb32PixelLoader partialLoader, byte[] data) {
            this.tiffJpegReader = tiffJpegReader;
            this.tiffStreamReader = stream;
            this.partialLoader = partialLoader;
            this.tables = data;
            this.tiffPhotometrics = tiffJpegReader.getOptions().getPhotometric();
        }

        @Override
        public final void process(Rectangle areaToProcess) {
            // Top row of the current strip in image coordinates, grown by each strip's decoded
            // JPEG height rather than a fixed row count; strips of heights 16, 16 and 8 start at
            // rows 0, 16 and 32.
            int stripPos = 0;
            for (int stripOffsetIdx = 0; stripOffsetIdx < this.tiffJpegReader.Offsets.length; stripOffsetIdx++) {
                // The mask keeps only the low 32 bits of the offset, so it is read as an unsigned
                // 32-bit file position.
                long stripOffset = this.tiffJpegReader.Offsets[stripOffsetIdx] & 0xffffffffL;

                // Fresh options per strip, so color mode and tables are applied anew for each JPEG
                // stream.
                JpegLoadOptions loadOptions = new JpegLoadOptions();
                loadOptions.setColorMode(TiffUtils.tiffPhotometricToJpegColorSpace(this.tiffPhotometrics));

                if (tables != null) {
                    // Two separate streams over the same bytes, so the entropy parser and the
                    // quantization parser each start reading at the first byte.
                    JpegStream jpegStream1 = new JpegStream(new MemoryStream(tables), true);
                    try {
                        JpegStream jpegStream2 = new JpegStream(new MemoryStream(tables), true);
                        try {

                            EntropyTable[] entropyTables = JpegDecodingController.readEntropyTables(jpegStream1);
                            QTable[] qtables = JpegDecodingController.readQuantTables(jpegStream2);

                            loadOptions.setEntropyTables(entropyTables);
                            loadOptions.setQuantTables(qtables);

                        } finally {
                            if (jpegStream2 != null) {
                                ((IDisposable) jpegStream2).dispose();
                            }
                        }
                    } finally {
                        if (jpegStream1 != null) {
                            ((IDisposable) jpegStream1).dispose();
                        }
                    }
                }

                StreamContainer streamContainer = this.tiffStreamReader.toStreamContainer(stripOffset);
                try {
                    // The container's sync root lock is held while the header is read, the pixels
                    // are decoded and stripPos is advanced.
                    synchronized (streamContainer.getSyncRoot()) {
                        loadOptions.setVentureLicense((this.tiffJpegReader.loadOptions != null) ? this.tiffJpegReader.loadOptions.getVentureLicense() : null);

                        JpegLoaderInfo info = JpegLoader.getJpegInfo(streamContainer, loadOptions);
                        try {
                            // Compression mode 2 is lossless JPEG.
                            if ((info.getJpegDataReader().getCompressionMode() == 2) && (this.tiffJpegReader.getOptions().getPlanarConfiguration() == 2)) {
                                throw new NotSupportedException("Separate planar configuration is not supported for strips compressed with lossless JPEG.");
                            }

                            // The strip's extent in image coordinates, using the width and height
                            // from its own JPEG header.
                            Rectangle currentRectangle = new Rectangle(0, stripPos, info.getWidth(), info.getHeight());

                            TiffJpegReader.PartialLoader.JpegStripShifter shifter = new TiffJpegReader.PartialLoader.JpegStripShifter(new Point(0, stripPos), this.partialLoader);

                            // Strips outside the requested area are not decoded, but their header
                            // was still read so stripPos can advance past them.
                            if (currentRectangle.intersectsWith(areaToProcess.Clone())) {
                                Rectangle area = Rectangle.intersect(currentRectangle.Clone(), areaToProcess.Clone()).Clone();

                                // Converts to strip-local rows: with the strip at row 16 and the
                                // area covering rows 20 to 29, local rows 4 to 13 are decoded and
                                // the shifter adds 16 back.
                                Rectangle processArea = new Rectangle(area.getX(), area.getLocation().getY() - stripPos, area.getWidth(),
                                        area.getHeight());

                                info.getJpegDataReader().loadPartialArgb32Pixels(processArea.Clone(), shifter);
                            }

                        } finally {
                            // Thumbnails decoded from EXIF or JFIF data are disposed whether
                            // decoding succeeded or threw.
                            if ((info.getExifData() != null) && (info.getExifData().getThumbnail() != null)) {
                                info.getExifData().getThumbnail().dispose();
                            }
                            if ((info.getJfifData() != null) && (info.getJfifData().getThumbnail() != null)) {
                                info.getJfifData().getThumbnail().dispose();
                            }
                        }

                        // Advances for every strip, decoded or skipped; an exception ends the loop
                        // before this point.
                        stripPos += info.getHeight();
                    }
                } finally {
                    if (streamContainer != null)
                        ((IDisposable) streamContainer).dispose();
                }
            }
        }

        /**
         * Moves strip- or tile-local pixel coordinates back into image coordinates before passing
         * them on.
         */
        private static class JpegStripShifter implements IPartialArgb32PixelLoader {
            /**
             * Offset added to every rectangle and point passed through, for example (0, 16) for a
             * strip starting at row 16.
             */
            private final Point rectangleShift = new Point();
            private final IPartialArgb32PixelLoader finalLoader;

            public JpegStripShifter(Point rectangleOffset, IPartialArgb32PixelLoader pixelLoader) {
                rectangleOffset.CloneTo(this.rectangleShift);
                this.finalLoader = pixelLoader;
            }

            @Override
            public final void process(Rectangle pixelsRectangle, int[] pixels, Point start, Point end) {
                // The offset calls change the received rectangle and points before they are handed
                // on; a local rectangle (0, 4, w, 10) becomes (0, 20, w, 10) for a shift of (0,
                // 16).
                pixelsRectangle.offset(this.rectangleShift.Clone());
                start.offset(rectangleShift.Clone());
                end.offset(rectangleShift.Clone());
                this.finalLoader.process(pixelsRectangle.Clone(), pixels, start.Clone(), end.Clone());
            }
        }
    }

    /**
     * Serves tiled images: TileProcessor walks the tile grid for the requested area and calls load
     * back for each tile it needs.
     */
    private static class TilePartialLoader implements IPartialProcessor, ITileLoader {
        private final IPartialArgb32PixelLoader partialLoader;
        private final TiffStreamReader tiffStreamReader;
        private final long[] offsets;
        private final byte[] tables;
        private final int tiffPhotometrics;
        private final int imageWidth;
        private final int tileWidth;
        private final int tileHeight;
        private final TiffJpegReader tiffJpegReader;

        public TilePartialLoader(TiffJpegReader tiffJpegReader, TiffStreamReader stream, IPartialArgb32PixelLoader partialLoader, byte[] data) {
            this.tiffJpegReader = tiffJpegReader;
            this.tiffStreamReader = stream;
            this.partialLoader = partialLoader;
            this.tables = data;
            this.offsets = tiffJpegReader.Offsets;
            this.imageWidth = tiffJpegReader.getWidth();
            this.tileWidth = tiffJpegReader.TileWidth;
            this.tileHeight = tiffJpegReader.TileHeight;
            this.tiffPhotometrics = tiffJpegReader.getOptions().getPhotometric();
        }

        @Override
        public final void process(Rectangle areaToProcess) {
            // Built per call from the image width, tile size and the caller's pixel loader.
            TileProcessor tileProcessor = new TileProcessor(this.imageWidth, this.tileWidth, this.tileHeight, this.partialLoader);

            tileProcessor.execute(areaToProcess.Clone(), this);
        }

        /**
         * x and y are the tile's column and row, so its origin is x times tileWidth and y times
         * tileHeight; with 256 by 256 tiles, x 2 and y 1 give (512, 256). tileArea is used as is,
         * in tile-local coordinates.
         */
        @Override
        public final int[] load(int tileIndex, int x, int y, Rectangle tileArea) {
            int tileX = x * this.tileWidth;
            int tileY = y * this.tileHeight;

            // Same table setup as the strip path, repeated for each tile, with two streams so that
            // each parser reads from the start.
            JpegLoadOptions loadOptions = new JpegLoadOptions();
            loadOptions.setColorMode(TiffUtils.tiffPhotometricToJpegColorSpace(this.tiffPhotometrics));

            if (tables != null) {
                JpegStream entropyStream = new JpegStream(new MemoryStream(tables), true);
                try {
                    JpegStream quanttablesStream = new JpegStream(new MemoryStream(tables), true);
                    try {
                        EntropyTable[] entropyTables = JpegDecodingController.readEntropyTables(entropyStream);
                        QTable[] qtables = JpegDecodingController.readQuantTables(quanttablesStream);

                        loadOptions.setEntropyTables(entropyTables);
                        loadOptions.setQuantTables(qtables);

                    } finally {
                        if (quanttablesStream != null)
                            ((IDisposable) quanttablesStream).dispose();
                    }
                } finally {
                    if (entropyStream != null)
                        ((IDisposable) entropyStream).dispose();
                }
            }

            // tileIndex selects the tile's offset; only the low 32 bits are kept, as an unsigned
            // position.
            long tileOffset = this.offsets[tileIndex] & 0xffffffffL;
            StreamContainer streamContainer = this.tiffStreamReader.toStreamContainer(tileOffset);
            try {
                loadOptions.setVentureLicense((this.tiffJpegReader.loadOptions != null) ? this.tiffJpegReader.loadOptions.getVentureLicense() : null);

                JpegLoaderInfo info = JpegLoader.getJpegInfo(streamContainer, loadOptions);
                try {
                    info.getJpegDataReader().setContainer(this.tiffJpegReader);

                    // The shifter is given the tile origin, so tile-local pixels reach the caller
                    // in image coordinates.
                    TiffJpegReader.PartialLoader.JpegStripShifter shifter = new TiffJpegReader.PartialLoader.JpegStripShifter(new Point(tileX, tileY), this.partialLoader);

                    info.getJpegDataReader().loadPartialArgb32Pixels(tileArea.Clone(), shifter);

                } finally {
                    if ((info.getExifData() != null) && (info.getExifData().getThumbnail() != null)) {
                        info.getExifData().getThumbnail().dispose();
                    }
                    if ((info.getJfifData() != null) && (info.getJfifData().getThumbnail() != null)) {
                        info.getJfifData().getThumbnail().dispose();
                    }
                }

            } finally {
                if (streamContainer != null) {
                    ((IDisposable) streamContainer).dispose();
                }
            }

            // Pixels have already gone to the caller's loader through the shifter, so no array is
            // returned.
            return null;
        }
    }
}
