/*
 * Compresses each written block as a CCITT image through a new PaintSource encoder, which writes
 * its result straight to the wrapped stream.
 */
package com.aspose.slides.export.pdf.writer.filters.streams;

import com.aspose.ms.System.IO.Stream;
import com.aspose.slides.export.halftone.PaintSource;

import java.util.Arrays;

public class CcittEncodingStream extends EncodingStream {
    private final int columns, rows;
    private final float scale;

    public CcittEncodingStream(Stream stream, int columns, float scale, int rows) {
        super(stream);

        this.columns = columns;
        this.scale = scale;
        this.rows = rows;
    }

    @Override
    public void writeBytes(byte[] buffer, int offset, int count) {
        PaintSource encoder = new PaintSource();
        encoder.setK(1);
        encoder.setEncodedByteAlign(false);
        encoder.setBlackIs1(false);

        // The whole array is passed as is; any other slice is copied first, so the encoder sees
        // exactly count bytes.
        byte[] data = (offset == 0 && count == buffer.length) ? buffer : Arrays.copyOfRange(buffer, offset, offset + count);
        encoder.encode(data, columns, scale, rows, inner);
    }
}
