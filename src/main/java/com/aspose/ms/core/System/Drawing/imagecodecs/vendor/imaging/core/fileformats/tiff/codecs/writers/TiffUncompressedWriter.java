/*
 * Writes TIFF image data without compression. The color converter is built once in the constructor
 * from the options, image size and rows per strip. Each encode call converts the color data and
 * passes the raw bytes straight to the partial-data writer, and a null color array is ignored.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs.writers;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IAdvancedBufferProcessor;

public class TiffUncompressedWriter extends TiffByteConverterWriter {
    private final TiffByteConverterWriter.ColorConverter converter;

    public TiffUncompressedWriter(TiffOptions options, int width, int height) {
        super(options, width, height);
        converter = getColorConverter(getOptions(), width, height, getRowsPerStrip());
    }

    @Override
    public void encode(int[] colorData, Rectangle area, IAdvancedBufferProcessor partialDataWriter) {
        if (colorData != null)
            converter.convert(colorData, partialDataWriter);
    }
}
