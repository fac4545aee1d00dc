/*
 * Encodes pixel rows into CCITT fax bit streams for TIFF compression codes 2 (one-dimensional run
 * lengths), 3 (Group 3, with optional two-dimensional rows) and 4 (Group 4, fully
 * two-dimensional). Each pixel is sorted into one of two colors by grayscale distance from the
 * colorChanger's reference. Runs of the same color then go either to Huffman run codes (encodeRle)
 * or to pass, vertical or horizontal mode codes measured against the reference row's recorded runs
 * (encodeCcitt3 with updateReference). Row position, run length and pending horizontal state live
 * in fields, so a row can be split across encode calls. All output goes through one StripWriter
 * created on the first call.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs.writers;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.TiffCodecDataWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs.ccitt.CcittFaxEncode;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs.ccitt.ColorChanger;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs.ccitt.StripWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.consts.TiffConsts;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IAdvancedBufferProcessor;
import com.aspose.ms.lang.Operators;

public class TiffCcittWriter extends TiffCodecDataWriter
{
	/**
	 * Holds the current color and its reference grayscale value; it is cleared at each row end so
	 * every row starts from the same color.
	 */
	private final ColorChanger colorChanger;
	/**
	 * Run lengths of the reference row: the previous row, or {width} as an imaginary one-run row
	 * at the start of a Group 4 strip.
	 */
	private int[] currentChanges;
	private int[] nextChanges;
	private int nextChangeIndex;
	private int currentChangeIndex;
	/**
	 * Total pixels encoded across all calls; its remainders by width and by width times k or
	 * rowsPerStrip place the next row within its line and strip.
	 */
	private int pixelsEncoded;
	private int currentLineWidth;
	/**
	 * A run still open when an encode call ends, carried over into the next call.
	 */
	private int currentRunLength;
	/**
	 * Running pixel position of b1 on the reference row, reset to 0 at each row end.
	 */
	private int referenceValue;
	private int pendingHorizontalRun;
	private boolean horizontalPending;
	private StripWriter stripWriter;

	public TiffCcittWriter(TiffOptions options, int width, int height) {
		super(options, width, height);
		// Tells the color changer whether the photometric interpretation is 0 (WhiteIsZero in
		// TIFF).
		colorChanger = new ColorChanger(getWidth(), getOptions().getPhotometric() == 0);
	}

	@Override
	public void encode(int[] colorData, Rectangle area, IAdvancedBufferProcessor partialDataWriter) {
		// Only the first call's partialDataWriter is used; later calls keep writing to this
		// StripWriter.
		if (stripWriter == null) {
			stripWriter = new StripWriter(partialDataWriter, getWidth());
		}

		switch (getCompression()) {
			case 2:
				encodeRle(colorData, 0, colorData.length, getWidth(), stripWriter, null, 0);
				break;
			case 3:
				boolean fillBits;
				int k;
				long group3Options = getOptions().getFaxT4Options();
				// Bit 2 of the T4 options turns on fill bits, and bit 0 selects two-dimensional
				// coding with k rows per block (here the strip's row count). Without bit 0, k
				// stays 1.
				fillBits = (group3Options & 4L) == 4L;
				k = 1;
				if ((group3Options & 1L) == 1L) {
					k = getRowsPerStrip();
				} else if ((group3Options & 2L) == 2L) {
					throw new NotSupportedException("The Uncompressed options are not supported by CCITT codec at the moment.");
				}

				// Steps one row at a time; the last step may be shorter when colorData does not
				// end on a row boundary.
				for (int currentIndex = 0; currentIndex < colorData.length; currentIndex += getWidth()) {
					int nextIndex = msMath.min(colorData.length, currentIndex + getWidth());
					if (pixelsEncoded % getWidth() == 0) {
						if (fillBits) {
							// The zero padding length comes from the writer's bit shift, for
							// example a shift of 2 gives 2-4+8 = 6 zero bits.
							int bit = stripWriter.getBitShift() % 8;
							int padding = bit - 4;
							if (padding < 0) {
								padding += 8;
							}

							CcittFaxEncode codeToWrite = new CcittFaxEncode();
							codeToWrite.setCodeValue(0);
							codeToWrite.setCodeLength(padding);
							stripWriter.writeFaxEntry(codeToWrite);
						}

						putEOL(stripWriter, group3Options, k, pixelsEncoded / getWidth());
						currentChangeIndex = 0;
					}

					// The first row of each k-row block is coded one-dimensionally but records its
					// runs in currentChanges so later rows can refer to it. With k = 1, every row
					// takes this path.
					if (pixelsEncoded % (getWidth() * k) < getWidth()) {
						if (pixelsEncoded % getWidth() == 0) {
							currentChanges = new int[getWidth() + 1];
						}
						pixelsEncoded += encodeRle(colorData, currentIndex, nextIndex, getWidth(), stripWriter, currentChanges, currentChangeIndex);
						continue;
					}

					// Middle rows of a block are coded two-dimensionally against currentChanges
					// while recording their own runs in nextChanges, which then becomes the next
					// row's reference.
					if (pixelsEncoded % (getWidth() * k) < getWidth() * (k - 1)) {
						if (pixelsEncoded % getWidth() == 0) {
							nextChanges = new int[getWidth() + 1];
							nextChangeIndex = 0;
						}
						int[] referenceToThisCurrentChangeIndex = {currentChangeIndex};
						int[] referenceToThisNextChangeIndex = {nextChangeIndex};
						pixelsEncoded += encodeCcitt3(colorData, currentIndex, nextIndex, getWidth(), stripWriter, currentChanges, referenceToThisCurrentChangeIndex, nextChanges, referenceToThisNextChangeIndex, true, false);
						currentChangeIndex = referenceToThisCurrentChangeIndex[0];
						nextChangeIndex = referenceToThisNextChangeIndex[0];
						currentChanges = nextChanges;
						continue;
					}

					//last line in strip
					int[] referenceToThisCurrentChangeIndex = {currentChangeIndex};
					// No new change list is recorded here, because the block ends and the next row
					// is coded one-dimensionally.
					int[] referenceToThisNextChangeIndex = {nextChangeIndex};
					pixelsEncoded += encodeCcitt3(colorData, currentIndex, nextIndex, getWidth(), stripWriter, currentChanges, referenceToThisCurrentChangeIndex, null, referenceToThisNextChangeIndex, true, true);
					currentChangeIndex = referenceToThisCurrentChangeIndex[0];
					nextChangeIndex = referenceToThisNextChangeIndex[0];
				}
				break;
			case 4:
				int rowsPerStrip = getRowsPerStrip();
				for (int currentIndex = 0; currentIndex < colorData.length; currentIndex += getWidth()) {
					if (pixelsEncoded % getWidth() == 0) {
						currentChangeIndex = 0;
					}

					int nextIndex = msMath.min(colorData.length, currentIndex + getWidth());
					// At each strip start the reference becomes a single white-width run, so the
					// first row is coded against an empty reference line.
					if (pixelsEncoded % (getWidth() * rowsPerStrip) == 0) {
						currentChanges = new int[1];
						currentChanges[0] = getWidth();
					}

					// Two-dimensional coding with recorded runs is used unless this is the image's
					// last row or the strip's last row.
					if (pixelsEncoded < (getHeight() - 1) * getWidth() && (pixelsEncoded % (getWidth() * rowsPerStrip) < getWidth() * (rowsPerStrip - 1))) {
						//previous runs exists
						if (pixelsEncoded % getWidth() == 0) {
							nextChanges = new int[getWidth() + 1];
							nextChangeIndex = 0;
						}
						int[] referenceToThisCurrentChangeIndex = {currentChangeIndex};
						int[] referenceToThisNextChangeIndex = {nextChangeIndex};
						pixelsEncoded += encodeCcitt3(colorData, currentIndex, nextIndex, getWidth(), stripWriter, currentChanges, referenceToThisCurrentChangeIndex, nextChanges, referenceToThisNextChangeIndex, false, false);
						currentChangeIndex = referenceToThisCurrentChangeIndex[0];
						nextChangeIndex = referenceToThisNextChangeIndex[0];
						currentChanges = nextChanges;
					} else {
						//last line in strip
						int[] referenceToThisCurrentChangeIndex = {currentChangeIndex};
						int[] referenceToThisNextChangeIndex = {nextChangeIndex};
						pixelsEncoded += encodeCcitt3(colorData, currentIndex, nextIndex, getWidth(), stripWriter, currentChanges, referenceToThisCurrentChangeIndex, null, referenceToThisNextChangeIndex, true, true);
						currentChangeIndex = referenceToThisCurrentChangeIndex[0];
						nextChangeIndex = referenceToThisNextChangeIndex[0];
					}
				}
				break;
			default:
				throw new ArgumentOutOfRangeException(StringExtensions.format("Compression {0} is not supported", new Object[]{Operators.boxing(getCompression())}));
		}
	}

	/**
	 * Chooses the two-dimensional mode for a run that starts at a0 and has length runLength[0]. b1
	 * and changesArrayIndex walk the reference row's run lengths as running positions. It writes
	 * pass codes while the reference's next-but-one change b2 lies before a1. It then writes a
	 * vertical code if |b1 - a1| <= 3, or else returns true for horizontal mode. Example:
	 * reference runs {3,5,4,6}, a0 = 0, run 10: b1 = 3 and b2 = 8 < 10 gives a pass, leaving run
	 * 2; then b1 = 12 and b2 = 18, so it writes vertical +2.
	 */
	private static boolean updateReference(
		int a0,
		int[] runLength,
		int[] b1,
		int[] changesArray,
		int[] changesArrayIndex,
		StripWriter stripWriter) {
		boolean isHorizontal = false;

		int a1 = a0 + runLength[0];
		boolean cycleAgain = true;

		while (cycleAgain) {
			cycleAgain = false;
			if (changesArrayIndex[0] < changesArray.length) {
				b1[0] += changesArray[changesArrayIndex[0]++];
			}

			// Backs b1 up by two runs, which keeps the color the same, while the earlier change
			// would still lie past a0.
			while ((b1[0] > a0 && changesArrayIndex[0] > 2) && b1[0] - changesArray[changesArrayIndex[0] - 1] - changesArray[changesArrayIndex[0] - 2] > a0) {
				b1[0] -= changesArray[changesArrayIndex[0] - 1] + changesArray[changesArrayIndex[0] - 2];
				changesArrayIndex[0] -= 2;
			}

			// Moves b1 forward two runs at a time until it lies past a0; this is skipped at the
			// row start, where a0 is 0.
			while (a0 > 0 && b1[0] <= a0 && changesArrayIndex[0] < changesArray.length - 1) {
				b1[0] += changesArray[changesArrayIndex[0]++];
				b1[0] += changesArray[changesArrayIndex[0]++];
			}

			int b2 = b1[0];
			if (changesArrayIndex[0] < changesArray.length) {
				b2 += changesArray[changesArrayIndex[0]];
			}

			// After a pass, a0 jumps to b2 and the loop looks again for the next b1 and b2 against
			// the rest of the run.
			if (b2 < a1) {
				/* Pass mode */
				stripWriter.writeFaxEntry(CcittFaxEncode.getPassMode());
				runLength[0] -= b2 - a0;
				a0 = b2;
				b1[0] = b2;
				changesArrayIndex[0]++;
				cycleAgain = true;
			}
		}

		/* Vertical mode */
		int diff = b1[0] - a1;
		if (diff >= -3 && diff <= 3) {
			CcittFaxEncode enc = CcittFaxEncode.getVerticalDifference(diff);
			stripWriter.writeFaxEntry(enc);
		} else {
			/* Horizontal mode */
			b1[0] -= changesArray[--changesArrayIndex[0]];
			// Before horizontal mode, b1 steps back one run so the next search starts from the
			// same reference position.
			isHorizontal = true;
		}

		return isHorizontal;
	}

	/**
	 * Writes the horizontal mode code and then two run codes: the first in the color given by
	 * getNextColorIndex, the second in the current color.
	 */
	private static void writeHorizontalCode(StripWriter stripWriter, ColorChanger colorChanger, int runFirst, int runSecond) {
		stripWriter.writeFaxEntry(CcittFaxEncode.getHorizontalMode());

		writeEncodedData(stripWriter, colorChanger.getNextColorIndex(), runFirst);
		writeEncodedData(stripWriter, colorChanger.getCurrentColorIndex(), runSecond);
	}

	/**
	 * Returns the number of pixels consumed. A row end emits the final run, resets the color,
	 * aligns when asked, and calls finishWriting. Runs are also saved to newChangesArray when it
	 * is not null.
	 */
	private int encodeCcitt3(
		int[] colorData,
		int startIndex,
		int endIndex,
		int width,
		StripWriter stripWriter,
		int[] changesArray,
		int[] changesArrayIndex,
		int[] newChangesArray,
		int[] nextChangeIndex,
		boolean alignAtRowEnd,
		boolean isLastRowOfStrip) {
		int lastColorGrayscale = colorChanger.getReferenceColorGrayscaleValue();
		int runLength = currentRunLength;
		int lastHorizontal = pendingHorizontalRun;
		int r, g, b;
		int diff;
		boolean isHorizontal = horizontalPending;

		for (int i = startIndex; i < endIndex; i++) {
			int color = colorData[i];
			r = color >> 16 & 255;
			g = color >> 8 & 255;
			b = color & 255;
			// The weights add up to 100, so the gray value runs from 0 to 25500, and a new run
			// starts only past 12750, half of full scale. Example: against a white reference of
			// 25500, a pixel (100,100,100) scores 10000, a difference of 15500, so the run ends.
			diff = msMath.abs(r * 30 + g * 59 + b * 11 - lastColorGrayscale);

			if (diff > 255 * 50) {
				//new color run found
				if (newChangesArray != null) {
					newChangesArray[nextChangeIndex[0]++] = runLength;
				}

				// In horizontal mode, the first run was held back in lastHorizontal; it is written
				// here as a pair together with the run that just ended.
				if (isHorizontal) {
					writeHorizontalCode(stripWriter, colorChanger, lastHorizontal, runLength);
					isHorizontal = false;
				} else {
					int[] referenceToRunLength = {runLength};
					int[] referenceToReferenceValue = {referenceValue};
					// The run's start a0 is the current row position minus its length.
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

			if (currentLineWidth == width) {
				//end of line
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
						// A horizontal result at the row end has no second run to pair with, so
						// the run is written with a zero-length second run.
						colorChanger.changeCurrentColor();
						writeHorizontalCode(stripWriter, colorChanger, runLength, 0);
						isHorizontal = false;
					}
				}

				colorChanger.clearCurrentColor();

				lastColorGrayscale = colorChanger.getReferenceColorGrayscaleValue();

				if (alignAtRowEnd) {
					stripWriter.alignEncodingArray();
				}

				stripWriter.finishWriting();
				runLength = 0;
				currentLineWidth = 0;
				referenceValue = 0;
			}
		}
		// Saves the open run and pending horizontal state for the next call.
		currentRunLength = runLength;
		pendingHorizontalRun = lastHorizontal;
		horizontalPending = isHorizontal;
		return endIndex - startIndex;
	}

	/**
	 * Writes each run as one-dimensional codes and byte-aligns every row. When changesArray is
	 * given, it records run lengths starting at changesArrayIndex and stores the final index in
	 * currentChangeIndex.
	 */
	private int encodeRle(int[] colorData, int startIndex, int endIndex, int width, StripWriter stripWriter,
						  int[] changesArray, int changesArrayIndex) {
		int lastColorGrayscale = colorChanger.getReferenceColorGrayscaleValue();
		int runLength = currentRunLength;
		int r, g, b, diff;
		for (int i = startIndex; i < endIndex; i++) {
			int color = colorData[i];
			r = color >> 16 & 255;
			g = color >> 8 & 255;
			b = color & 255;

			diff = msMath.abs(r * 30 + g * 59 + b * 11 - lastColorGrayscale);

			if (diff > 255 * 50) {
				//new color run found
				if (changesArray != null) {
					changesArray[changesArrayIndex++] = runLength;
				}

				writeEncodedData(stripWriter, colorChanger.getCurrentColorIndex(), runLength);

				colorChanger.changeCurrentColor();

				lastColorGrayscale = colorChanger.getReferenceColorGrayscaleValue();
				runLength = 0;
			}

			runLength++;
			currentLineWidth++;

			if (currentLineWidth == width) {
				//end of line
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
	 * Writes the 12-bit EOL. In two-dimensional mode it adds a 13th tag bit, which is 1 when
	 * rowIndex starts a k-row block and 0 otherwise.
	 */
	private void putEOL(StripWriter stripWriter, long options, int paramK, int rowIndex) {
		CcittFaxEncode codeToWrite = new CcittFaxEncode();
		codeToWrite.setCodeValue(0x001);
		codeToWrite.setCodeLength(12);

		if ((options & 1L) == 1L) {
			codeToWrite.setCodeValue(codeToWrite.getCodeValue() * 2);
			if (rowIndex % paramK == 0) {
				codeToWrite.setCodeValue(codeToWrite.getCodeValue() + 1);
			}

			codeToWrite.setCodeLength(codeToWrite.getCodeLength() + 1);
		}

		stripWriter.writeFaxEntry(codeToWrite);
	}

	/**
	 * Splits a run length into make-up entries and a terminating entry. Entry 12 of the colorless
	 * table is written repeatedly while the run is that long or longer. Then at most one colorless
	 * entry is written, chosen by (count >> 6) - 28, and at most one color entry, chosen by (count
	 * >> 6) + 63. For example 130 gives 2 + 63 = 65 when entry 64 applies.
	 */
	private static void writeEncodedData(StripWriter stripWriter, int colorIndex, int sectionCount) {
		int[] colorTable;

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

		// The remainder left after the make-up entries selects the terminating entry by index.
		CcittFaxEncode realColorTable = CcittFaxEncode.fromArray(colorTable, sectionCount);
		stripWriter.writeFaxEntry(realColorTable);
	}
}
