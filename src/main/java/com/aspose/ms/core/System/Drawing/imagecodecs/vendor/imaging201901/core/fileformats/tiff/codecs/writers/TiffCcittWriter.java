/*
 * Encodes 32-bit RGB pixels into CCITT bilevel code words for TIFF strips. It uses one-dimensional
 * run coding, Group 3 or Group 4, depending on the compression value. Each pixel's weighted gray
 * level is compared with the ColorChanger's reference gray, and a difference above 255*50 ends the
 * current run. encodeRle writes runs directly, while encodeCcitt3 passes them to updateReference,
 * which compares them with the previous row's runs to choose pass, vertical or horizontal codes.
 * Each row's run lengths are stored in an array that becomes the reference line for the next row.
 * Column, run and pending-horizontal state live in fields, so a row can be split over several
 * encode calls, provided the calls arrive in pixel order.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.writers;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.EnumExtensions;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RawDataSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffCodecDataWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.ccitt.CcittFaxEncode;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.ccitt.ColorChanger;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.ccitt.StripWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.consts.TiffConsts;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums.TiffCompressions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IAdvancedBufferProcessor;

public class TiffCcittWriter extends TiffCodecDataWriter {
    /**
     * Java runs field initializers after the superclass constructor returns, so getWidth and
     * getOptions already hold the values passed to super; the second argument is whether the
     * photometric value is 0.
     */
    private final ColorChanger colorChanger = new ColorChanger(getWidth(), getOptions().getPhotometric() == 0);


    /**
     * Run lengths of the reference row, in the order the runs end; sized width + 1 when allocated
     * here, except the one-entry line used at a Group 4 strip start.
     */
    private int[] currentChanges;
    /**
     * Runs collected for the row being coded in 2D mode; after each slice it is assigned to
     * currentChanges, so the next row reads it as its reference.
     */
    private int[] nextChanges;
    /**
     * Next free slot in nextChanges; reset to 0 whenever a new nextChanges array is allocated.
     */
    private int nextChangeIndex;
    /**
     * Read position in currentChanges during 2D coding and write position during encodeRle; reset
     * to 0 at every row start in Group 3 and Group 4.
     */
    private int currentChangeIndex;
    /**
     * Total pixels encoded over all calls; its remainders by width and by width times rows per
     * group decide where a row starts and which coding it gets.
     */
    private int pixelsEncoded;
    /**
     * Column reached within the current row; returns to 0 when it equals width.
     */
    private int currentLineWidth;
    /**
     * Length of the run still open when the last call ended, carried into the next call.
     */
    private int currentRunLength;
    /**
     * Position on the reference line that updateReference has advanced to for the current row;
     * reset to 0 at each row end.
     */
    private int referenceValue;
    /**
     * A run that updateReference sent to horizontal mode waits here with horizontalPending set,
     * because it is written together with the following run, which may arrive in a later call.
     */
    private int pendingHorizontalRun;
    private boolean horizontalPending;

    /**
     * Created on the first encode call and reused afterwards, so the bit position and any partly
     * written byte carry over between calls.
     */
    private StripWriter stripWriter;

    public TiffCcittWriter(TiffOptions options, int width, int height) {
        super(options, width, height);
    }

    /**
     * Codes one finished run of the current row against the reference row. startPos is where the
     * run begins, runLength[0] its length, refPos[0] the reference position reached so far, and
     * changesArray the reference run lengths read from changesArrayIndex[0]. All arrays are in-out
     * parameters. The method returns true when neither pass nor vertical mode fits, so the caller
     * must use horizontal mode.
     */
    private static boolean updateReference(int startPos, int[] runLength, int[] refPos, int[] changesArray, int[] changesArrayIndex, StripWriter stripWriter) {
        boolean isHorizontal = false;
        int endPos = startPos + runLength[0];

        boolean cycleAgain = true;
        while (cycleAgain) {
            cycleAgain = false;
            if (changesArrayIndex[0] < changesArray.length) {
                refPos[0] += changesArray[changesArrayIndex[0]++];
            }
            // Steps back two runs at a time while the position would still lie past startPos;
            // moving in pairs keeps the position at the end of a run of the same color parity.
            while (refPos[0] > startPos && changesArrayIndex[0] > 2 && refPos[0] - changesArray[changesArrayIndex[0] - 1] - changesArray[changesArrayIndex[0] - 2] > startPos) {
                refPos[0] -= changesArray[changesArrayIndex[0] - 1] + changesArray[changesArrayIndex[0] - 2];
                changesArrayIndex[0] -= 2;
            }

            // Skips forward in pairs until the position passes startPos; a run starting at column
            // 0 takes the first reference change as is.
            while (startPos > 0 && refPos[0] <= startPos && changesArrayIndex[0] < changesArray.length - 1) {
                refPos[0] += changesArray[changesArrayIndex[0]++];
                refPos[0] += changesArray[changesArrayIndex[0]++];
            }

            // nextRefPos is the change after refPos; with no entries left it equals refPos.
            int nextRefPos = refPos[0];
            if (changesArrayIndex[0] < changesArray.length) {
                nextRefPos += changesArray[changesArrayIndex[0]];
            }

            // Pass mode: both reference changes fall before the run's end. E.g. startPos 0, run
            // 10, reference runs {3, 4, 5}: refPos 3 and nextRefPos 7 < 10 give a pass code,
            // runLength 3 and startPos 7; the next round reaches refPos 12 and writes vertical
            // difference 2.
            if (nextRefPos < endPos) {
                stripWriter.writeFaxEntry(CcittFaxEncode.getPassMode());
                runLength[0] -= nextRefPos - startPos;
                startPos = refPos[0] = nextRefPos;
                changesArrayIndex[0]++;
                // in case there are few changes in a row
                cycleAgain = true;
            }
        }

        int diff = refPos[0] - endPos; // only -3, -2, -1, 0, 1, 2, 3 can be written in vertical mode
        if (diff >= -3 && diff <= 3) {
            CcittFaxEncode enc = CcittFaxEncode.getVerticalDifference(diff);
            stripWriter.writeFaxEntry(enc);
        } else {
            // Undoes the last single step on the reference line before the caller switches to
            // horizontal coding.
            refPos[0] -= changesArray[--changesArrayIndex[0]];
            isHorizontal = true;
        }

        return isHorizontal;
    }

    /**
     * Writes the horizontal-mode code, then runFirst with the color from getNextColorIndex and
     * runSecond with the color from getCurrentColorIndex. Callers invoke it before switching
     * color.
     */
    private static void writeHorizontalCode(StripWriter stripWriter, ColorChanger colorChanger, int runFirst, int runSecond) {
        stripWriter.writeFaxEntry(CcittFaxEncode.getHorizontalMode());
        writeEncodedData(stripWriter, colorChanger.getNextColorIndex(), runFirst);
        writeEncodedData(stripWriter, colorChanger.getCurrentColorIndex(), runSecond);
    }

    /**
     * Codes pixels startIndex to endIndex - 1 two-dimensionally against changesArray and returns
     * the number of pixels consumed. A non-null newChangesArray receives this row's runs for use
     * as the next reference. alignAtRowEnd pads the output to a byte at each row end. The caller
     * copies the index arrays back into fields.
     */
    private int encodeCcitt3(int[] colorData, int startIndex, int endIndex, int width, StripWriter stripWriter, int[] changesArray, int[] changesArrayIndex, int[] newChangesArray, int[] nextChangeIndex, boolean alignAtRowEnd) {

        int lastColorGrayscale = colorChanger.getReferenceColorGrayscaleValue();

        // Restores the run and pending-horizontal state left by the previous call, so a row split
        // across calls continues where it stopped.
        int runLength = currentRunLength;

        int lastHorizontal = pendingHorizontalRun;

        boolean isHorizontal = horizontalPending;

        for (int i = startIndex; i < endIndex; i++) {
            int color = colorData[i];
            int r = (color >> 16) & 0xFF;
            int g = (color >> 8) & 0xFF;
            int b = (color) & 0xFF;
            // The weights 30/59/11 sum to 100, so gray values span 0..25500 and a change needs a
            // difference above 12750; e.g. pixel (255,255,255) gives 25500.
            int diff = msMath.abs(r * 30 + g * 59 + b * 11 - lastColorGrayscale);
            if (diff > 255 * 50) {
                if (newChangesArray != null) {
                    newChangesArray[nextChangeIndex[0]++] = runLength;
                }
                // The run held for horizontal mode is written now, paired with the run that just
                // ended.
                if (isHorizontal) {
                    writeHorizontalCode(stripWriter, colorChanger, lastHorizontal, runLength);
                    isHorizontal = false;
                } else {
                    int[] referenceToRunLength = {runLength};
                    int[] referenceToReferenceValue = {referenceValue};
                    // currentLineWidth counts the pixels before this one, so subtracting runLength
                    // gives the column where the ended run began.
                    isHorizontal = updateReference(currentLineWidth - referenceToRunLength[0], referenceToRunLength, referenceToReferenceValue, changesArray, changesArrayIndex, stripWriter);
                    runLength = referenceToRunLength[0];
                    referenceValue = referenceToReferenceValue[0];

                    if (isHorizontal) {
                        lastHorizontal = runLength;
                    }
                }

                colorChanger.changeCurrentColor();

                lastColorGrayscale = colorChanger.getReferenceColorGrayscaleValue();

                runLength = 0;
            }
            runLength++;
            currentLineWidth++;

            // Row end: the last run is coded the same way. A horizontal decision here has no
            // following run, so the color is switched and the run is written with a zero-length
            // second run.
            if (currentLineWidth == width) {
                if (newChangesArray != null) {
                    newChangesArray[nextChangeIndex[0]++] = runLength;
                }
                if (isHorizontal) {
                    writeHorizontalCode(stripWriter, colorChanger, lastHorizontal, runLength);
                    isHorizontal = false;
                } else {
                    int[] referenceToRunLength = {runLength};
                    int[] referenceToReferenceValue = {referenceValue};
                    isHorizontal = updateReference(currentLineWidth - referenceToRunLength[0], referenceToRunLength, referenceToReferenceValue, changesArray, changesArrayIndex, stripWriter);
                    runLength = referenceToRunLength[0];
                    referenceValue = referenceToReferenceValue[0];
                    if (isHorizontal) {
                        colorChanger.changeCurrentColor();
                        writeHorizontalCode(stripWriter, colorChanger, runLength, 0);
                        isHorizontal = false;
                    }
                }
                colorChanger.clearCurrentColor();

                lastColorGrayscale = colorChanger.getReferenceColorGrayscaleValue();

                // Group 4 passes false except on the last row of a strip or the image, so its
                // other rows are not byte-aligned.
                if (alignAtRowEnd) {
                    stripWriter.alignEncodingArray();
                }
                stripWriter.finishWriting();

                runLength = 0;

                currentLineWidth = 0;
                // Resetting referenceValue makes the next row scan its reference line from the
                // start.
                referenceValue = 0;
            }
        }
        // Saving this state lets the next call resume mid-row. The returned slice length is added
        // to pixelsEncoded by the caller.
        currentRunLength = runLength;
        pendingHorizontalRun = lastHorizontal;
        horizontalPending = isHorizontal;
        return endIndex - startIndex;
    }

    /**
     * One-dimensional coding; each row is padded to a byte. Runs are stored from changesArrayIndex
     * in the order they end, and the index reached is kept for a row split across calls.
     */
    private int encodeRle(int[] colorData, int startIndex, int endIndex, int width, StripWriter stripWriter, int[] changesArray, int changesArrayIndex)
            // changes will be stored in changesArray in their respective order
    {
        int lastColorGrayscale = colorChanger.getReferenceColorGrayscaleValue();

        int runLength = currentRunLength;

        for (int i = startIndex; i < endIndex; i++) {
            int color = colorData[i];
            int r = (color >> 16) & 0xFF;
            int g = (color >> 8) & 0xFF;
            int b = (color) & 0xFF;
            // Same gray test as in encodeCcitt3, with the absolute value taken by hand.
            int diff = r * 30 + g * 59 + b * 11 - lastColorGrayscale;
            if (diff < 0) diff = -diff;
            if (diff > 255 * 50) {
                if (changesArray != null) {
                    changesArray[changesArrayIndex++] = runLength;
                }

                // In 1D coding each finished run is written at once in its own color, with no
                // reference lookup.
                writeEncodedData(stripWriter, colorChanger.getCurrentColorIndex(), runLength);
                colorChanger.changeCurrentColor();

                lastColorGrayscale = colorChanger.getReferenceColorGrayscaleValue();

                runLength = 0;
            }
            runLength++;
            currentLineWidth++;

            // At row end the last run is written and the output is byte-aligned, whatever mode the
            // caller is in.
            if (currentLineWidth == width) {
                if (changesArray != null) {
                    changesArray[changesArrayIndex++] = runLength;
                }

                writeEncodedData(stripWriter, colorChanger.getCurrentColorIndex(), runLength);

                stripWriter.alignEncodingArray();
                stripWriter.finishWriting();

                colorChanger.clearCurrentColor();

                lastColorGrayscale = colorChanger.getReferenceColorGrayscaleValue();


                runLength = 0;

                currentLineWidth = 0;
            }
        }

        currentRunLength = runLength;
        currentChangeIndex = changesArrayIndex;

        return endIndex - startIndex;
    }

    /**
     * Writes an end-of-line code: value 1 in 12 bits. When option bit 1 is set, a 13th bit
     * follows: 1 on rows whose index is a multiple of paramK, else 0. E.g. with paramK 4, row 8
     * gives value 3 in 13 bits and row 9 gives value 2.
     */
    private void putEOL(StripWriter stripWriter, long options, int paramK, int rowIndex) {
        CcittFaxEncode codeToWrite = new CcittFaxEncode();
        codeToWrite.setCodeValue(0b1);
        codeToWrite.setCodeLength(12);
        if ((options & 1) == 1) {
            codeToWrite.setCodeValue(codeToWrite.getCodeValue() * 2);
            if (rowIndex % paramK == 0) {
                codeToWrite.setCodeValue(codeToWrite.getCodeValue() + 1);
            }
            codeToWrite.setCodeLength(codeToWrite.getCodeLength() + 1);
        }

        stripWriter.writeFaxEntry(codeToWrite);
    }

    /**
     * Writes one run of sectionCount pixels. First come repeated color-less entries at index 12,
     * then at most one other color-less entry, then at most one entry from the color's table at
     * index 64 or above, and last the terminating entry indexed by the remainder. The indexes use
     * count >> 6, the number of whole 64-pixel blocks: count 200 gives 3 blocks and color index
     * 66.
     */
    private static void writeEncodedData(StripWriter stripWriter, int colorIndex, int sectionCount) {
        int[] colorTable;
        // Color index 0 selects the white codes; any other index selects the black codes.
        if (colorIndex == 0) {
            colorTable = TiffConsts.getFaxWhiteCodes();
        } else {
            colorTable = TiffConsts.getFaxBlackCodes();
        }

        CcittFaxEncode hugeFaxTable = CcittFaxEncode.fromArray(TiffConsts.getFaxColorLessCodes(), 12);
        while (sectionCount >= hugeFaxTable.getPixelWidth()) {
            sectionCount -= hugeFaxTable.getPixelWidth();
            stripWriter.writeFaxEntry(hugeFaxTable);
        }

        CcittFaxEncode bigFaxTable = CcittFaxEncode.fromArray(TiffConsts.getFaxColorLessCodes(), 0);
        if (sectionCount >= bigFaxTable.getPixelWidth()) {
            int bigTableIndex = (sectionCount >> 6) - 28;
            bigFaxTable = CcittFaxEncode.fromArray(TiffConsts.getFaxColorLessCodes(), bigTableIndex);
            stripWriter.writeFaxEntry(bigFaxTable);
            sectionCount -= bigFaxTable.getPixelWidth();
        }

        CcittFaxEncode largeFaxTable = CcittFaxEncode.fromArray(colorTable, 64);
        if (sectionCount >= largeFaxTable.getPixelWidth()) {
            int largeTableIndex = (sectionCount >> 6) + 63;
            largeFaxTable = CcittFaxEncode.fromArray(colorTable, largeTableIndex);
            stripWriter.writeFaxEntry(largeFaxTable);
            sectionCount -= largeFaxTable.getPixelWidth();
        }

        CcittFaxEncode realColorTable = CcittFaxEncode.fromArray(colorTable, sectionCount);
        stripWriter.writeFaxEntry(realColorTable);
    }

    @Override
    public void encode(int[] colorData, Rectangle area, IAdvancedBufferProcessor partialDataWriter) {
        // The strip writer is bound to the partialDataWriter of the first call; later calls keep
        // using it.
        if (this.stripWriter == null) {
            this.stripWriter = new StripWriter(partialDataWriter, getWidth());
        }

        switch (getCompression()) {
            case 2: // CCITT RLE
                // Mode 2 codes every row in one dimension and keeps no reference runs.
                encodeRle(colorData, 0, colorData.length, getWidth(), stripWriter, null, 0);
                break;
            case 3: // CCITT Group 3 fax
                long group3Options = getOptions().getFaxT4Options();
                // Option bit 4 requests zero fill bits before each end-of-line code.
                boolean fillBits = (group3Options & 4) == 4;

                int paramK = 1; // every row is 1D encoded
                // Bit 2 is checked only when bit 1 is clear.
                if ((group3Options & 1) == 1) {
                    paramK = getRowsPerStrip(); // only one 1D encoded row at strip start
                } else if ((group3Options & 2) == 2) {
                    throw new NotSupportedException("The Uncompressed options are not supported by CCITT codec at the moment.");
                }

                // Pixels are fed in slices of one row width; pixelsEncoded, not the slice start,
                // decides row starts and coding.
                for (int currentIndex = 0; currentIndex < colorData.length; currentIndex += getWidth()) {
                    int nextIndex = msMath.min(colorData.length, currentIndex + getWidth());

                    // At each row start: optional fill bits, the end-of-line code, and a reset of
                    // the reference read position.
                    if (pixelsEncoded % getWidth() == 0) {
                        if (fillBits) {
                            int bit = stripWriter.getBitShift() % 8;
                            // padding is (bit - 4) mod 8, in the range 0..7; e.g. bit 2 gives 6
                            // zero bits, bit 6 gives 2, and bit 4 gives none.
                            int padding = bit - 4;
                            if (padding < 0) {
                                padding += 8;
                            }
                            CcittFaxEncode codeToWrite = new CcittFaxEncode();
                            codeToWrite.setCodeValue(0);
                            codeToWrite.setCodeLength(padding);
                            stripWriter.writeFaxEntry(codeToWrite);
                        }

                        putEOL(stripWriter, group3Options, paramK, pixelsEncoded / getWidth());
                        currentChangeIndex = 0;
                        // reference line starts with white
                    }

                    // The row's place in its group of paramK rows chooses the coding. The first
                    // row is 1D, middle rows are 2D and collect runs, and the last row is 2D
                    // without collecting, since no later row in the group reads them. With paramK
                    // 1 every row is 1D.
                    if ((pixelsEncoded % (getWidth() * paramK)) < getWidth()) // 1D fax encoding
                    {
                        if (pixelsEncoded % getWidth() == 0) {
                            // width + 1 slots hold every run of one row; the 1D row's runs become
                            // the reference for the following row.
                            currentChanges = new int[getWidth() + 1];
                        }

                        pixelsEncoded += encodeRle(colorData, currentIndex, nextIndex, getWidth(), stripWriter, currentChanges, currentChangeIndex);
                    } else if (pixelsEncoded % (getWidth() * paramK) < getWidth() * (paramK - 1)) // 2D fax encoding for rows before the last row of the strip
                    {
                        if (pixelsEncoded % getWidth() == 0) {
                            nextChanges = new int[getWidth() + 1];
                            nextChangeIndex = 0;
                        }

                        int[] referenceToThisCurrentChangeIndex = {currentChangeIndex};
                        int[] referenceToThisNextChangeIndex = {nextChangeIndex};
                        pixelsEncoded += encodeCcitt3(colorData, currentIndex, nextIndex, getWidth(), stripWriter, currentChanges, referenceToThisCurrentChangeIndex, nextChanges, referenceToThisNextChangeIndex, true);
                        currentChangeIndex = referenceToThisCurrentChangeIndex[0];
                        nextChangeIndex = referenceToThisNextChangeIndex[0];


                        currentChanges = nextChanges;
                    } else {
                        int[] referenceToThisCurrentChangeIndex = {currentChangeIndex};
                        int[] referenceToThisNextChangeIndex = {nextChangeIndex};
                        pixelsEncoded += encodeCcitt3(colorData, currentIndex, nextIndex, getWidth(), stripWriter, currentChanges, referenceToThisCurrentChangeIndex, null, referenceToThisNextChangeIndex, true);
                        currentChangeIndex = referenceToThisCurrentChangeIndex[0];
                        nextChangeIndex = referenceToThisNextChangeIndex[0];
                    }
                }
                break;
            case 4: // CCITT Group 4 fax
                int rowsPerStrip = getRowsPerStrip();
                for (int currentIndex = 0; currentIndex < colorData.length; currentIndex += getWidth()) {
                    if (pixelsEncoded % getWidth() == 0) {
                        currentChangeIndex = 0;
                        // reference line starts with white
                    }
                    int nextIndex = msMath.min(colorData.length, currentIndex + getWidth());

                    // begin of strip
                    if (pixelsEncoded % (getWidth() * rowsPerStrip) == 0) {
                        // fake reference line
                        currentChanges = new int[1];
                        // A single run as wide as the row, so each strip's first row is coded
                        // against a line with no change before its end.
                        currentChanges[0] = getWidth();
                    }

                    // two dimensional fax encoding but no rle alignment and no run length encoding
                    if (pixelsEncoded < (getHeight() - 1) * getWidth() && (pixelsEncoded % (getWidth() * rowsPerStrip)) < getWidth() * (rowsPerStrip - 1)) {
                        if (pixelsEncoded % getWidth() == 0) {
                            nextChanges = new int[getWidth() + 1];
                            nextChangeIndex = 0;
                        }

                        int[] referenceToThisCurrentChangeIndex = {currentChangeIndex};
                        int[] referenceToThisNextChangeIndex = {nextChangeIndex};
                        // alignAtRowEnd is false here, so these rows are written without byte
                        // padding.
                        pixelsEncoded += encodeCcitt3(colorData, currentIndex, nextIndex, getWidth(), stripWriter, currentChanges, referenceToThisCurrentChangeIndex, nextChanges, referenceToThisNextChangeIndex, false);
                        currentChangeIndex = referenceToThisCurrentChangeIndex[0];
                        nextChangeIndex = referenceToThisNextChangeIndex[0];

                        currentChanges = nextChanges;
                    }
                    // last row of strip or image: no new reference changes are collected
                    else {
                        int[] referenceToThisCurrentChangeIndex = {currentChangeIndex};
                        int[] referenceToThisNextChangeIndex = {nextChangeIndex};
                        // The last row of a strip or of the image collects no runs and is aligned
                        // at its end.
                        pixelsEncoded += encodeCcitt3(colorData, currentIndex, nextIndex, getWidth(), stripWriter, currentChanges, referenceToThisCurrentChangeIndex, null, referenceToThisNextChangeIndex, true);
                        currentChangeIndex = referenceToThisCurrentChangeIndex[0];
                        nextChangeIndex = referenceToThisNextChangeIndex[0];
                    }
                }
                break;
            default:
                throw new ArgumentOutOfRangeException(StringExtensions.format("Compression {0} is not supported", new Object[]{EnumExtensions.toString(TiffCompressions.class, getCompression())}));
        }
    }

    @Override
    public void encode(byte[] colorData, Rectangle area, IAdvancedBufferProcessor partialDataWriter, RawDataSettings rawDataSettings) {
        throw new NotImplementedException();
    }
}
