package com.aspose.slides.export.pdf.writer.filters.streams;

import com.aspose.ms.System.IO.Stream;
import com.aspose.slides.export.halftone.PaintSource;

/**
 * Each writeBytes call builds a new encoder and encodes the buffer as a whole. No encoder state
 * carries over between calls.
 */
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

        encoder.encode(buffer, columns, scale, rows, inner);
    }
}
