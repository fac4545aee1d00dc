package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PixelDataFormat;

/**
 * Base class for 16 bit converters. Only distincts conversion of 565 and 555
 */
public abstract class Rgb16BaseConverter extends ColorConverter {
    /**
     * The size of individual sample in bytes
     */
    protected static final int SampleSize = 2;
    /**
     * Flag specifying whether conversion is specifically Rgb565. if not -
     * Rgb555 conversion is performed.
     */
    private boolean is565 = false;

    @Override
    protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine) {
        // The format is chosen once, in initializeInternal. Any format other than Rgb16Bpp565 is
        // treated as 555.
        if (!is565) {
            convert555(data, offset, bitStart, samplesCount, linesCount, outputData, outputOffset, destinationBytesPerLine);
        } else {
            convert565(data, offset, bitStart, samplesCount, linesCount, outputData, outputOffset, destinationBytesPerLine);
        }
    }

    /**
     * Converts specific line(s) from Rgb555 format.
     *
     * @param data The source data.
     * @param offset The source data offset.
     * @param bitStart The source bit start offset.
     * @param samplesCount The source samples count.
     * @param linesCount The source lines count to process.
     * @param outputData The destination data.
     * @param outputOffset The destination offset for data.
     * @param destinationBytesPerLine Count of the destination bytes per line in buffer.
     */
    protected abstract void convert555(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine);

    /**
     * Converts specific line(s) from Rgb565 format.
     *
     * @param data The source data.
     * @param offset The source data offset.
     * @param bitStart The source bit start offset.
     * @param samplesCount The source samples count.
     * @param linesCount The source lines count to process.
     * @param outputData The destination data.
     * @param outputOffset The destination offset for data.
     * @param destinationBytesPerLine Count of the destination bytes per line in buffer.
     */
    protected abstract void convert565(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine);

    @Override
    protected void initializeInternal() {
        // This must run before convert. Until it does, is565 stays false and the 555 path is used.
        is565 = PixelDataFormat.op_Equality(SourceFormat, PixelDataFormat.getRgb16Bpp565());
    }
}
