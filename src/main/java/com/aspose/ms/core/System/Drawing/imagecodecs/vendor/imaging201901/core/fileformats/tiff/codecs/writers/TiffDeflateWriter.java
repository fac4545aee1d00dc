/*
 * Compresses TIFF pixel rows with Deflate, using one separate compressed stream per strip. The
 * first encode call builds a chain: a color converter turns pixels into raw bytes and hands them
 * to BufferProcessor, which writes them into DeflateCompressStreamWrapper and counts finished
 * rows. When a strip's rows are finished, the wrapper closes its stream, hands the compressed
 * bytes and row count to the caller's buffer processor, and a new stream starts for the next
 * strip. Later calls reuse the same chain, so rows must arrive in order.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.writers;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RawDataSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.compressors.DeflateCompressStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IAdvancedBufferProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IReinitializable;

public class TiffDeflateWriter extends TiffByteConverterWriter {
    /**
     * Passed unchanged to every DeflateCompressStream created for a strip.
     */
    private final boolean withRfc1950Header;
    private BufferProcessor bufferProcessor;
    private int bitsPerSample;
    private boolean packBits;
    private int rowSize;
    private int samplesPerPixel;

    private TiffColorConverter colorToRawDataConverter;
    /**
     * Fixed at 6 and handed to every stream; nothing in this class changes it.
     */
    private int compressionLevel = 6;

    public TiffDeflateWriter(TiffOptions options, int width, int height, boolean withRfc1950Header) {
        super(options, width, height);
        this.withRfc1950Header = withRfc1950Header;
    }

    public final int getBitsPerSample() {
        return bitsPerSample;
    }

    public final void setBitsPerSample(int value) {
        bitsPerSample = value;
    }

    public final int getRowSize() {
        return rowSize;
    }

    public final void setRowSize(int value) {
        rowSize = value;
    }

    public final int getSamplesPerPixel() {
        return samplesPerPixel;
    }

    public final void setSamplesPerPixel(int value) {
        samplesPerPixel = value;
    }

    @Override
    public void encode(int[] colorData, Rectangle area, IAdvancedBufferProcessor partialDataWriter) {
        // The chain is built once and keeps the partialDataWriter of the first call; writers
        // passed on later calls are not used.
        if (colorToRawDataConverter == null) {
            int rowsPerStrip = getRowsPerStrip();

            colorToRawDataConverter = getColorConverter(getOptions(), getWidth(), getHeight(), rowsPerStrip);

            DeflateCompressStreamWrapper encoder = new DeflateCompressStreamWrapper(rowsPerStrip, partialDataWriter, compressionLevel, withRfc1950Header);

            bufferProcessor = new BufferProcessor(encoder, getHeight(), rowsPerStrip);
        }

        colorToRawDataConverter.convert(colorData, bufferProcessor);
    }

    @Override
    public void encode(byte[] colorData, Rectangle area, IAdvancedBufferProcessor partialDataWriter, RawDataSettings rawDataSettings) {
        throw new NotImplementedException();
    }

    /**
     * Counts finished rows per strip and has the wrapper close a strip when its count runs out.
     */
    private static class BufferProcessor implements IAdvancedBufferProcessor, IReinitializable {
        private final DeflateCompressStreamWrapper encoder;

        private int rowsPerStrip;
        private int height;
        private int stripLeft;
        private final int initialRowsPerStrip;
        private final int initialHeight;

        public BufferProcessor(DeflateCompressStreamWrapper encoder, int height, int rowsPerStrip) {
            this.initialRowsPerStrip = rowsPerStrip;
            this.encoder = encoder;
            this.initialHeight = height;
            reInitialize();
        }

        @Override
        public final void finishRow() {
            finishRows(1);
        }

        @Override
        public final void finishRows(int rowsCount) {
            // A strip closes when stripLeft reaches zero. E.g. height 10 with 4 rows per strip
            // gives strips of 4, 4 and 2 rows, and no new stream is started after the last one.
            this.stripLeft -= rowsCount;
            if (this.stripLeft == 0) {
                int affectRows = msMath.min(this.rowsPerStrip, this.height);
                this.encoder.finishEncoding(affectRows);
                this.height -= affectRows;
                if (this.height > 0) {
                    this.stripLeft = msMath.min(this.rowsPerStrip, this.height);
                    this.encoder.startEncoding();
                }
            }
        }

        @Override
        public final void processBuffer(byte[] buffer, int bufferLength) {
            this.encoder.processBuffer(buffer, bufferLength);
        }

        /**
         * Restores the starting height and strip size and opens a new stream. The constructor
         * calls it, so the first strip's stream exists before any data arrives.
         */
        @Override
        public final void reInitialize() {
            rowsPerStrip = initialRowsPerStrip;
            height = initialHeight;
            stripLeft = rowsPerStrip;
            encoder.startEncoding();
        }
    }

    /**
     * Collects one strip's compressed bytes in memory and passes them on when the strip ends.
     */
    private static class DeflateCompressStreamWrapper {
        private final int rowsPerStrip;
        private final IAdvancedBufferProcessor advancedBufferProcessor;
        private final int compressionLevel;
        private final boolean withRfc1950Header;
        private MemoryStream outputStream;
        private DeflateCompressStream deflateCompressStream;

        public DeflateCompressStreamWrapper(int rowsPerStrip, IAdvancedBufferProcessor advancedBufferProcessor, int compressionLevel, boolean withRfc1950Header) {
            this.rowsPerStrip = rowsPerStrip;
            this.advancedBufferProcessor = advancedBufferProcessor;
            this.compressionLevel = compressionLevel;
            this.withRfc1950Header = withRfc1950Header;
        }

        /**
         * Each strip gets its own MemoryStream and compressor, so no compressor state carries over
         * from one strip to the next.
         */
        public final void startEncoding() {
            this.outputStream = new MemoryStream();
            this.deflateCompressStream = new DeflateCompressStream(this.outputStream, this.compressionLevel, this.withRfc1950Header, false);
        }

        /**
         * The buffer is read only after flush and dispose, so bytes the compressor emits on
         * closing are included. The bytes are sent before finishRows reports the strip's row
         * count.
         */
        public final void finishEncoding(int rowsCount) {
            this.deflateCompressStream.flush();
            this.deflateCompressStream.dispose();
            byte[] buffer = this.outputStream.toArray();
            advancedBufferProcessor.processBuffer(buffer, buffer.length);
            advancedBufferProcessor.finishRows(rowsCount);
        }

        public final void processBuffer(byte[] buffer, int bufferLength) {
            this.deflateCompressStream.write(buffer, 0, bufferLength);
        }
    }
}
