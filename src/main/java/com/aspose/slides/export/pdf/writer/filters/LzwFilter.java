/*
 * Configures LZW compression for a PDF stream, optionally with a predictor. Setters record colors,
 * columns, bits per component and the early-change flag, each with a flag saying it was given.
 * fixEarlyChange turns those into a predictor choice. createStream and writeFilterParams both call
 * it first, so the encoding stream and the /DecodeParms dictionary agree on the predictor. With
 * the predictor at PNG_NONE, the data is plain LZW and no /DecodeParms is written.
 */
package com.aspose.slides.export.pdf.writer.filters;

import com.aspose.ms.System.IO.Stream;
import com.aspose.slides.core.callout.pdf.PdfWriter;

public class LzwFilter extends PdfFilter {
    /**
     * Starts at PNG_OPTIMUM and keeps that value if no setter is ever called. In that case the
     * stream filters rows with 1 color, 1 column and 8 bits, and the dictionary holds only
     * /Predictor 10.
     */
    private int predictor = PredictorKind.PNG_OPTIMUM;
    private int colors = COLORS_DEFAULT;
    private boolean colorsSet;
    private int columns = COLORS_DEFAULT;
    private boolean columnsSet;
    private int bitsPerComponent = BITS_DEFAULT;
    private boolean bitsPerComponentSet;
    private boolean earlyChange;
    private boolean earlyChangeSet;

    @Override
    public Stream createStream(Stream stream) {
        fixEarlyChange();

        return predictor == PredictorKind.PNG_NONE
                ? new com.aspose.slides.export.pdf.writer.filters.streams.LzwEncodingStream(stream)
                : new com.aspose.slides.export.pdf.writer.filters.streams.LzwEncodingStream(stream, predictor, colors, columns, bitsPerComponent);
    }

    @Override
    public void writeFilterParams(PdfWriter writer) {
        fixEarlyChange();

        writer.writeEntry("/Filter", "/LZWDecode");
        if (predictor != PredictorKind.PNG_NONE) {
            writer.writeKey(DECODE_PARMS_KEY);

            writer.beginDict();
            writer.writeIntEntry(PREDICTOR_KEY, predictor);
            if (colorsSet) {
                writer.writeIntEntry(COLORS_KEY, colors);
            }
            if (columnsSet) {
                writer.writeIntEntry(COLUMNS_KEY, columns);
            }
            if (bitsPerComponentSet) {
                writer.writeIntEntry(BITS_PER_COMPONENT_KEY, bitsPerComponent);
            }
            writer.endDict();
        }
    }

    private void fixEarlyChange() {
        // Example: setColors(3) without early change gives PNG_DEFAULT. setBitsPerComponent(4)
        // with colors still at 1 gives PNG_NONE, so the output becomes plain LZW.
        if (earlyChangeSet || colorsSet || bitsPerComponentSet || columnsSet) {
            if (earlyChange) {
                if (colors >= 3) {
                    predictor = PredictorKind.TIFF_PREDICTOR;
                } else {
                    predictor = PredictorKind.PNG_NONE;
                }
            } else if (colors >= 3) {
                predictor = PredictorKind.PNG_DEFAULT;
            } else {
                predictor = PredictorKind.PNG_NONE;
            }
        }
    }

    public int getColors() {
        return colors;
    }

    /**
     * A value equal to the default of 1 is ignored entirely: it is neither stored nor marked, so
     * /Colors is not written for it.
     */
    public void setColors(int colors) {
        if (colors != COLORS_DEFAULT) {
            this.colors = colors;
            colorsSet = true;
        }
    }

    public int getColumns() {
        return columns;
    }

    /**
     * Compared against the same default of 1, so a value of 1 is ignored and /Columns is left out.
     */
    public void setColumns(int columns) {
        if (columns != COLORS_DEFAULT) {
            this.columns = columns;
            columnsSet = true;
        }
    }

    public int getBitsPerComponent() {
        return bitsPerComponent;
    }

    public void setBitsPerComponent(int bitsPerComponent) {
        if (bitsPerComponent != BITS_DEFAULT) {
            this.bitsPerComponent = bitsPerComponent;
            bitsPerComponentSet = true;
        }
    }

    public void setEarlyChange(boolean earlyChange) {
        this.earlyChange = earlyChange;
        earlyChangeSet = true;
    }

    private static final int
            PREDICTOR_NONE = 1,
            COLORS_DEFAULT = 1,
            BITS_DEFAULT = 8;

    private static final String
            DECODE_PARMS_KEY = "/DecodeParms",
            PREDICTOR_KEY = "/Predictor",
            COLORS_KEY = "/Colors",
            BITS_PER_COMPONENT_KEY = "/BitsPerComponent",
            COLUMNS_KEY = "/Columns";
}
