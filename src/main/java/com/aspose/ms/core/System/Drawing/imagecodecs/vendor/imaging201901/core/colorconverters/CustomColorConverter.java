package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

import com.aspose.ms.System.ArgumentNullException;

/**
 * This class provides a way to convert colors through an external color converter.
 */
public class CustomColorConverter extends ColorConverter
{
    /**
     * Initializes internal values of the concrete converter. This
     * method is called after all main values have been initialized.
     */
    protected void initializeInternal()
    {
        // This is checked at initialization, so a missing external converter fails before any
        // conversion is attempted.
        if (this.CustomColorConverter == null)
        {
            throw new ArgumentNullException("customColorConverter");
        }
    }

    /**
     * Converts a raw data to equivalent rgb values.
     *
     * @param data                   The source data.
     * @param offset                 The source data offset in elements.
     * @param bitStart               Offset in elements that defines the start of the data related to the required conversion area.
     * @param samplesPerLine         The amount of pixels to convert in a line.
     * @param linesCount             The amount of lines to convert.
     * @param outputData             The output data.
     * @param outputOffset           The output data offset in elements.
     * @param destinationBytesPerLine Length in elements of the target line.
     */
    protected void convert(byte[] data, int offset, int bitStart, int samplesPerLine, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine)
    {
        // Strides and destinationBytesPerLine are not forwarded. The external converter decides
        // its own output layout.
        this.CustomColorConverter.convert(
            this.SourceFormat,
            data,
            offset,
            bitStart,
            samplesPerLine,
            linesCount,
            this.DestinationFormat,
            outputData, outputOffset);
    }
}
