/*
 * Filters image rows before LZW compression. decode splits the input into rows of rowBytes bytes
 * and chooses a predictor for each row. For PNG_DEFAULT, pickBestPredictor makes the choice. Each
 * byte then goes through unfilterByte, which either keeps it or subtracts a value predicted from
 * neighbouring bytes. Each output row is a one-byte tag followed by the filtered bytes. currentRow
 * and previousRow carry state between rows, so predictions always use the raw bytes of the row
 * above.
 */
package com.aspose.slides.export.pdf.writer.filters.streams;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.slides.chars.console.MathHelper;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.slides.export.pdf.writer.filters.PredictorKind;

class PngPredictor {
    private int predictorType;
    private int colors;
    private int columns;
    private int bitsPerComponent;
    private int bytesPerPixel;
    private int rowBytes;
    private int activePredictor;
    private byte[] currentRow;
    private byte[] previousRow;

    public PngPredictor(int predictorType, int colors, int columns, int bitsPerComponent) {
        checkColorParams(colors, bitsPerComponent);

        this.colors = colors;
        this.columns = columns;
        this.bitsPerComponent = bitsPerComponent;
        this.predictorType = predictorType;
    }

    public MemoryStream decode(MemoryStream encodedStream) {
        // Capacity is an estimate that adds roughly one byte per row for the tags: 300 input bytes
        // with 3 colors and 100 columns give 300 + 1 = 301.
        MemoryStream data = new MemoryStream((int) (encodedStream.getLength() + MathHelper.roundToEvenDouble((double) encodedStream.getLength() / (colors * columns))));
        encodedStream.setPosition(0);
        data.setPosition(0);

        // Examples: 3 colors at 8 bits give 3 bytes per pixel, and 100 columns give 300 row bytes.
        // 1 color at 1 bit gives 1 byte per pixel (the max keeps it at least 1), and 10 columns
        // give (10 + 7) / 8 = 2 row bytes.
        bytesPerPixel = Math.max(1, (colors * bitsPerComponent + 7) / 8);
        rowBytes = (colors * bitsPerComponent * columns + 7) / 8;
        currentRow = new byte[rowBytes];
        previousRow = new byte[rowBytes];
        for (int g = 0; g < bytesPerPixel; g++) {
            previousRow[g] = 0;
        }

        byte[] predicted = new byte[rowBytes];
        while (encodedStream.getPosition() < encodedStream.getLength()) {
            for (int h = 0; h < rowBytes; h++) {
                int next = encodedStream.readByte();
                if (next == -1) {
                    break;
                }
                currentRow[h] = (byte) next;
            }

            // Only predictor values 10 to 14 pass both unfilterByte and predictorTag, so a fixed
            // type outside that range ends in an exception.
            activePredictor = (predictorType == PredictorKind.PNG_DEFAULT) ? pickBestPredictor() : predictorType;

            for (int f = 0; f < rowBytes; f++) {
                predicted[f] = unfilterByte(activePredictor, currentRow[f] & 0xff, f);
            }

            // The raw row, not the filtered one, becomes the row above for the next iteration.
            for (int f = 0; f < rowBytes; f++) {
                previousRow[f] = currentRow[f];
            }

            // Each row is prefixed with the tag of the predictor used for it.
            data.writeByte(predictorTag(activePredictor));
            data.writeBytes(predicted, 0, rowBytes);
        }

        return data;
    }

    private static byte predictorTag(int type) {
        switch (type) {
            case PredictorKind.PNG_OPTIMUM:
                return 0;
            case PredictorKind.PNG_UP:
                return 1;
            case PredictorKind.PNG_AVERAGE:
                return 2;
            case PredictorKind.PNG_PAETH:
                return 3;
            case PredictorKind.TIFF_PREDICTOR:
                return 4;
            default:
                throw new ArgumentException("Unsupported predictor type");
        }
    }

    // Picks the predictor whose output row has the smallest mean byte value.
    private int pickBestPredictor() {
        int bestPredictor = PredictorKind.PNG_NONE;
        double minSum = Double.POSITIVE_INFINITY;
        byte[] unfiltered = new byte[rowBytes];
        // Tries each value from PNG_OPTIMUM to TIFF_PREDICTOR (10 to 14). A tie keeps the earlier
        // value because the comparison is strict.
        for (int p = PredictorKind.PNG_OPTIMUM; p != PredictorKind.PNG_DEFAULT; p++) {
            for (int t = 0; t < rowBytes; t++) {
                unfiltered[t] = currentRow[t];
            }

            for (int f = 0; f < rowBytes; f++) {
                unfiltered[f] = unfilterByte(p, unfiltered[f] & 0xff, f);
            }

            double sum = 0;
            for (int f = 0; f < rowBytes; f++) {
                sum += unfiltered[f] & 0xff;
            }
            sum /= rowBytes;

            if (sum < minSum) {
                bestPredictor = p;
                minSum = sum;
            }
        }

        return bestPredictor;
    }

    private byte unfilterByte(int predictorType, int actual, int index) {
        switch (predictorType) {
            case PredictorKind.PNG_NONE:
                return unfilterAverage(actual, index);
            case PredictorKind.PNG_OPTIMUM:
                return (byte) actual;
            case PredictorKind.PNG_UP:
                return unfilterSub(actual, index);
            case PredictorKind.PNG_AVERAGE:
                return unfilterUp(actual, index);
            case PredictorKind.PNG_PAETH:
                return unfilterAverage(actual, index);
            case PredictorKind.TIFF_PREDICTOR:
                return unfilterPaeth(actual, index);
            default:
                throw new InvalidOperationException("Please report exception.");
        }
    }

    private byte unfilterSub(int actual, int index) {
        // Subtracts the byte one pixel to the left, or 0 within the first pixel. Java's % keeps
        // the sign, but the byte cast wraps: actual 5 minus left 10 gives -5, stored as 251.
        return (byte) ((actual - ((index - bytesPerPixel >= 0) ? currentRow[index - bytesPerPixel] & 0xff : 0)) % 256);
    }

    private byte unfilterUp(int actual, int index) {
        return (byte) ((actual - (previousRow[index] & 0xff)) % 256);
    }

    private byte unfilterAverage(int actual, int index) {
        // Averages the left byte and the byte above, rounding down: left 7 and above 4 give 5, so
        // actual 9 becomes 4.
        int avg = ((((index - bytesPerPixel >= 0) ? currentRow[index - bytesPerPixel] & 0xff : 0) + (previousRow[index] & 0xff))) / 2;

        return (byte) (int) (MathHelper.floorDouble(actual - avg) % 256.0);
    }

    private byte unfilterPaeth(int actual, int index) {
        int b;
        int a;
        int predictor, least;

        // a is the byte to the left, b the byte above, and least the byte above-left. Positions
        // left of the first pixel count as 0, and the row above is all zeros for the first row.
        a = (((index - bytesPerPixel) >= 0) ? currentRow[index - bytesPerPixel] & 0xff : 0);
        b = (previousRow[index] & 0xff);
        least = (((index - bytesPerPixel) >= 0) ? previousRow[index - bytesPerPixel] & 0xff : 0);
        predictor = paethPredictor(a, b, least);

        return (byte) ((actual - predictor) % 256);
    }

    /**
     * Returns whichever of a, b, c is closest to a + b - c, preferring a and then b on ties.
     * Example: a 10, b 20, c 15 give p 15 and distances 5, 5, 0, so c wins.
     */
    private static int paethPredictor(int a, int b, int c) {
        int least;
        int p;
        int pa, pb, pc;
        p = (a + b) - c;
        pa = MathHelper.absInt(p - a);
        pb = MathHelper.absInt(p - b);
        pc = MathHelper.absInt(p - c);
        if ((pa <= pb) && (pa <= pc)) {
            least = a;
        } else if (pb <= pc) {
            least = b;
        } else {
            least = c;
        }

        return least;
    }

    /**
     * Accepts 1 to 4 colors and 1, 2, 4 or 8 bits per component; anything else throws
     * ArgumentException from the constructor.
     */
    private static void checkColorParams(int colors, int bitsPerComponent) {
        if (4 < colors || 1 > colors) {
            throw new ArgumentException("Invalid color.");
        }
        switch (bitsPerComponent) {
            case 1:
            case 2:
            case 4:
            case 8:
                return;
            default:
                throw new ArgumentException("Invalid bpp.");
        }
    }
}
