/*
 * Writes TIFF image data compressed with PackBits run-length encoding, strip by strip. The first
 * encode call builds a color converter, a PackBits encoder bound to the given partial-data writer,
 * and a buffer processor; later calls reuse them. Raw row bytes from the converter pass through
 * the buffer processor into the encoder, which packs each row into an output array for the current
 * strip. When all rows of a strip are finished, the packed strip goes to the partial-data writer
 * as one buffer along with its row count, and a new array is started for the next strip.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs.writers;

import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.imageformats.TiffImageException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IAdvancedBufferProcessor;

public class TiffPackBitsWriter extends TiffByteConverterWriter {
    private TiffByteConverterWriter.ColorConverter colorToRawDataConverter;
    private BufferProcessor bufferProcessor;

    public TiffPackBitsWriter(TiffOptions tiffOptions, int width, int height) {
        super(tiffOptions, width, height);
    }

    @Override
    public void encode(int[] colorData, Rectangle area, IAdvancedBufferProcessor partialDataWriter) {
        if (colorToRawDataConverter == null) {
            final int rowsPerStrip = getRowsPerStrip();
            colorToRawDataConverter = getColorConverter(getOptions(), getWidth(), getHeight(), rowsPerStrip);

            final PackBitsEncoder encoder = new PackBitsEncoder(partialDataWriter, rowsPerStrip, getOptions().getBitsPerPixel(), getWidth());
            encoder.startEncoding();
            bufferProcessor = new BufferProcessor(encoder, getHeight(), rowsPerStrip);
        }

        colorToRawDataConverter.convert(colorData, bufferProcessor);
    }

    private static class BufferProcessor implements IAdvancedBufferProcessor {
        private final PackBitsEncoder encoder;
        private final int rowsPerStrip;
        private int height;
        private int stripLeft;

        public BufferProcessor(PackBitsEncoder encoder, int height, int rowsPerStrip) {
            this.encoder = encoder;
            this.rowsPerStrip = rowsPerStrip;
            this.height = height;
            this.stripLeft = rowsPerStrip;
        }

        @Override
        public void finishRow() {
            // A single finished row counts as one row of the current strip.
            this.finishRows(1);
        }

        @Override
        public void finishRows(int rowsCount) {
            this.stripLeft -= rowsCount;
            if (this.stripLeft == 0) {
                // The last strip may be shorter. With 8 rows per strip and a height of 20, strips
                // carry 8, 8 and 4 rows, and the height drops to zero, so no new strip is opened.
                final int affectRows = msMath.min(this.rowsPerStrip, this.height);
                this.encoder.finishEncoding(affectRows);
                this.height -= affectRows;
                if (this.height > 0) {
                    this.stripLeft = msMath.min(this.rowsPerStrip, this.height);
                    this.encoder.startEncoding();
                }
            }
        }

        @Override
        public void processBuffer(byte[] buffer, int bufferLength) {
            this.encoder.encode(buffer, bufferLength);
        }
    }

    /**
     * Packs each row into one array per strip, sized for the worst case, and flushes that array to
     * the partial-data writer when the strip ends.
     */
    private static class PackBitsEncoder {
        private final IAdvancedBufferProcessor partialDataWriter;
        private final int bytesInRow;
        private final int outputSize;
        private byte[] output;
        private int outputIndex;

        public PackBitsEncoder(IAdvancedBufferProcessor partialDataWriter, int rowsPerStrip, int bitsPerPixel, int width) {
            this.partialDataWriter = partialDataWriter;

            final int bytesPerRow = (bitsPerPixel * width + 7) / 8;
            // Reserves one header byte for every started block of 128 bytes, which covers rows
            // made only of literal runs. At 24 bits per pixel and width 10, a row is (240 + 7) / 8
            // = 30 bytes and at most 30 + 1 = 31 packed bytes.
            final int bytesPerRow2 = bytesPerRow + (bytesPerRow + 127) / 128;

            this.outputSize = bytesPerRow2 * rowsPerStrip;
            this.bytesInRow = bytesPerRow;
        }

        public void startEncoding() {
            // Each strip gets its own array, and writing starts again at offset zero.
            this.output = new byte[this.outputSize];
            this.outputIndex = 0;
        }

        public void finishEncoding(int rowsCount) {
            // Only the first outputIndex bytes hold packed data; they are handed on before the
            // strip's row count is reported.
            this.partialDataWriter.processBuffer(this.output, this.outputIndex);
            this.partialDataWriter.finishRows(rowsCount);
        }

        public void encode(byte[] buffer, int bufferLength) {
            int leftBytes = bufferLength;
            int offset = 0;

            // The buffer must hold whole rows. Each pass packs exactly bytesInRow bytes, and any
            // remainder leaves leftBytes nonzero, which raises TiffImageException after the full
            // rows are already packed.
            do {
                this.outputIndex = PackBitsEncoder.packBits(buffer, offset, this.bytesInRow, this.output,
                        this.outputIndex);
                offset += this.bytesInRow;
                leftBytes -= this.bytesInRow;
            }
            while (leftBytes >= this.bytesInRow);

            if (leftBytes != 0) {
                throw new TiffImageException("The strip has corrupt data and cannot be decoded.");
            }
        }

        // PackBits run-length encoding of one row; returns the next output offset.
        private static int packBits(byte[] input, int inOffset, int inCount, byte[] output, int outOffset) {
            // inMax is the index of the row's last byte; inMaxMinus1 bounds the two-ahead lookup
            // in the literal loop.
            final int inMax = inOffset + inCount - 1;
            final int inMaxMinus1 = inMax - 1;

            while (inOffset <= inMax) {
                int run = 1;
                final byte replicate = input[inOffset];
                // Counts equal neighbouring bytes, up to 127, and leaves inOffset on the last byte
                // of the run.
                for (; run < 127 && inOffset < inMax && (input[inOffset] & 0xff) == (input[inOffset + 1] & 0xff);
                     run++, inOffset++) {
                }

                if (run > 1) {
                    inOffset++;
                    // A replicate run of n bytes is stored as the header -(n-1) followed by the
                    // byte, so three equal bytes become 0xFE and the byte. The preceding increment
                    // steps past the run's last byte.
                    output[outOffset++] = (byte) (-(run - 1) & 0xff);
                    output[outOffset++] = replicate;
                }

                run = 0;
                final int saveOffset = outOffset;
                // A literal run continues while the current byte differs from either of the next
                // two bytes. It therefore stops only before three equal bytes or near the row end,
                // and it holds at most 128 bytes. outOffset moves ahead before each copy so that
                // saveOffset stays free for the header.
                while (run < 128 &&
                        (inOffset < inMax && (input[inOffset] & 0xff) != (input[inOffset + 1] & 0xff) ||
                                inOffset < inMaxMinus1 && (input[inOffset] & 0xff) != (input[inOffset + 2] &
                                        0xff))) {
                    run++;
                    outOffset++;
                    output[outOffset] = input[inOffset++];
                }

                if (run > 0) {
                    // The literal header is the byte count minus one.
                    output[saveOffset] = (byte) (run - 1 & 0xff);
                    outOffset++;
                }

                // Both loops can leave the row's final byte unwritten. It joins the literal run if
                // that run has room, and otherwise gets its own header 0. For A A A B C the output
                // is FE A, then 01 B C.
                if (inOffset == inMax) {
                    if (run > 0 && run < 128) {
                        output[saveOffset]++;
                        output[outOffset++] = input[inOffset++];
                    } else {
                        output[outOffset++] = 0;
                        output[outOffset++] = input[inOffset++];
                    }
                }
            }

            return outOffset;
        }
    }
}
