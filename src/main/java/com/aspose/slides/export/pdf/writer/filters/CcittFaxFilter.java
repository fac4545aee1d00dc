/*
 * Configures CCITT fax compression for a PDF image. createStream wraps the output in a
 * CcittEncodingStream sized from the image. writeFilterParams writes the matching /Filter entry
 * and the /DecodeParms dictionary.
 */
package com.aspose.slides.export.pdf.writer.filters;

import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.IO.Stream;
import com.aspose.slides.core.callout.pdf.PdfWriter;
import com.aspose.slides.halftone.ImageSize;

public class CcittFaxFilter extends PdfFilter {
    private final int compression;
    private final ImageSize imageParams;

    public CcittFaxFilter(int compression, ImageSize imageParams) {
        this.compression = compression;
        this.imageParams = imageParams;
    }

    @Override
    public Stream createStream(Stream stream) {
        int columns = compression == 7 ? 3 : 4;
        return new com.aspose.slides.export.pdf.writer.filters.streams.CcittEncodingStream(stream, columns, (float) imageParams.getDpiY(), imageParams.getWidth());
    }

    @Override
    public void writeFilterParams(PdfWriter writer) {
        writer.writeEntry("/Filter", "/CCITTFaxDecode");

        writer.writeRaw("/DecodeParms <<");
        writer.writeIntEntry("/K", getK());
        writer.writeIntEntry("/Columns", imageParams.getWidth());
        writer.writeIntEntry("/Rows", imageParams.getHeight());
        writer.writeRaw(">>");
    }

    /**
     * Maps compression 7 to K 0 and compression 8 to K -1. In the PDF CCITTFaxDecode parameters,
     * these select one-dimensional Group 3 coding and Group 4 coding. Any other compression value
     * throws here, so writeFilterParams fails for it even though createStream does not.
     */
    private int getK() {
        switch (compression) {
            case 7:
                return 0;
            case 8:
                return -1;
            default:
                throw new InvalidOperationException("Unexpected compression.");
        }
    }
}
