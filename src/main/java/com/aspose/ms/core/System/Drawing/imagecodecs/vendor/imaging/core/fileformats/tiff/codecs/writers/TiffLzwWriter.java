/*
 * Writes TIFF image data compressed with variable-width LZW, one strip at a time. The first encode
 * call builds a color converter and an LZW encoder bound to the given partial-data writer, and
 * later calls reuse both, so only the writer passed on that first call receives output. The
 * converter turns color data into raw bytes and hands them, with notices of finished rows, to the
 * inner buffer processor. That processor feeds the encoder and closes and reopens it at each strip
 * boundary.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs.writers;

import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.compressors.LzwVariableWidthTiffEncoder;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IAdvancedBufferProcessor;

public class TiffLzwWriter extends TiffByteConverterWriter {
    private TiffByteConverterWriter.ColorConverter colorToRawDataConverter;
    private BufferProcessor bufferProcessor;
    private int bitsPerSample;
    /**
     * Passed to the LZW encoder when the first encode call creates it, so it must be set before
     * that call; later changes do not reach the running encoder.
     */
    private int codeLength;
    private boolean packBits;
    private int predictor;
    private int rowSize;
    private int samplesPerPixel;

    public TiffLzwWriter(TiffOptions options, int width, int height) {
        super(options, width, height);
    }

    public int getBitsPerSample() {
        return this.bitsPerSample;
    }

    public void setBitsPerSample(int value) {
        this.bitsPerSample = value;
    }

    public int getCodeLength() {
        return this.codeLength;
    }

    public void setCodeLength(int value) {
        this.codeLength = value;
    }

    public boolean getPackBits() {
        return this.packBits;
    }

    public void setPackBits(boolean value) {
        this.packBits = value;
    }

    public int getPredictor() {
        return this.predictor;
    }

    public void setPredictor(int value) {
        this.predictor = value;
    }

    public int getRowSize() {
        return this.rowSize;
    }

    public void setRowSize(int value) {
        this.rowSize = value;
    }

    public int getSamplesPerPixel() {
        return this.samplesPerPixel;
    }

    public void setSamplesPerPixel(int value) {
        this.samplesPerPixel = value;
    }

    @Override
    public void encode(int[] colorData, Rectangle area, IAdvancedBufferProcessor partialDataWriter) {
        // Setup happens once: a null converter means the converter, encoder and buffer processor
        // have not been created yet, and all three are created together here.
        if (colorToRawDataConverter == null) {
            colorToRawDataConverter = getColorConverter(getOptions(), getWidth(), getHeight(), getRowsPerStrip());

            final LzwVariableWidthTiffEncoder encoder = new LzwVariableWidthTiffEncoder(partialDataWriter, codeLength);
            // Opens the first strip; the buffer processor opens every later strip itself.
            encoder.startEncoding();
            bufferProcessor = new BufferProcessor(encoder, getHeight(), getRowsPerStrip());
        }

        this.colorToRawDataConverter.convert(colorData, bufferProcessor);
    }

    /**
     * Counts the rows still expected in the current strip and passes raw bytes straight to the
     * encoder.
     */
    private static class BufferProcessor implements IAdvancedBufferProcessor {
        private final LzwVariableWidthTiffEncoder encoder;
        private final int rowsPerStrip;
        private int height;
        private int stripLeft;

        @SuppressWarnings("SameParameterValue")
        public BufferProcessor(LzwVariableWidthTiffEncoder encoder, int height, int rowsPerStrip) {
            this.rowsPerStrip = rowsPerStrip;
            this.encoder = encoder;
            this.height = height;
            this.stripLeft = rowsPerStrip;
        }

        @Override
        public void finishRow() {
            this.finishRows(1);
        }

        @Override
        public void finishRows(int rowsCount) {
            // A strip closes when the count reaches exactly zero. With 8 rows per strip and a
            // height of 20, strips close after 8, 8 and 4 rows while the remaining height goes 20,
            // 12, 4 and then -4, so no further strip is opened.
            this.stripLeft -= rowsCount;
            if (this.stripLeft == 0) {
                this.encoder.finishEncoding(msMath.min(this.rowsPerStrip, this.height));
                this.height -= this.rowsPerStrip;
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
}
