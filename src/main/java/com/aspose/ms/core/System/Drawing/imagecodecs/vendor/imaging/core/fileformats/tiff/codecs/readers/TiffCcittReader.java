/*
 * Decodes CCITT-compressed TIFF data into 32-bit color values for a requested rectangle and hands
 * them to a pixel loader. decode wraps the caller's loader in a PartialLoader. Its constructor
 * positions a StripReader at the strip holding the area's first row and picks one decoder from the
 * compression value and the fax options. Each process call checks the area size against a shared
 * static limit, decodes the area into an int array through the ColorUpdater, and passes it on,
 * cutting out sub-rectangles when smaller areas are requested. One decoder instance keeps its bit
 * position and line state from one process call to the next. Decoding errors go through
 * skipRowOrStrip, which either fills rows with a background color or throws, depending on the load
 * options.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs.readers;

import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.OutOfMemoryException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.OperationResult;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PartialProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Point;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.imageformats.TiffImageException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.TiffCodecDataReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs.ccitt.CcittFaxDecode;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs.ccitt.ColorUpdater;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs.ccitt.StripReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs.ccitt.StripReaderResult;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.consts.TiffConsts;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums.TiffCompressions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.filemanagement.TiffStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialProcessor;

/// <summary>
/// Ccitt decoder for Tiff files
/// </summary>
public class TiffCcittReader extends TiffCodecDataReader {
    /**
     * Kept for the decoders, which read the recovery mode and background color from it; it may be
     * null, in which case errors always throw.
     */
    private final LoadOptions loadOptions;
    /**
     * Upper bound on width times height for one processed area. Being static, it is shared by
     * every reader, and a value of zero or below turns the check off.
     */
    private static int maxAllowedAllocation;

    public static int getMaxAllowedAllocation() {
        return maxAllowedAllocation;
    }

    /**
     * Affects all readers at once, including ones already decoding, since process reads the value
     * on each call.
     */
    public static void setMaxAllowedAllocation(int value) {
        maxAllowedAllocation = value;
    }

    public TiffCcittReader(TiffOptions options, int width, int height, LoadOptions loadOptions) {
        super(options, width, height);
        this.loadOptions = loadOptions;
    }

    /**
     * Decoding work is delegated to PartialProcessor.process, which calls back into the
     * PartialLoader built here.
     */
    @Override
    public void decode(TiffStream stream, Rectangle rectangle, IPartialArgb32PixelLoader partialLoader) {
        // The loader is built once per decode call, so its strip position and decoder state live
        // only for this rectangle.
        IPartialProcessor partialLoader2 = new PartialLoader(this, stream, partialLoader, rectangle.Clone());
        PartialProcessor.process(rectangle.Clone(), partialLoader2);
    }


    /**
     * Adapts the caller's pixel loader to IPartialProcessor: construction sets up strip reading
     * and the decoder, and process runs the decoder for each area it is given.
     */
    private static class PartialLoader implements IPartialProcessor {
        private final IPartialArgb32PixelLoader loader;
        /**
         * Chosen once in the constructor; every process call reuses it, so its position in the bit
         * stream carries over between areas.
         */
        private final CcittDecoder decoder;

        public PartialLoader(TiffCcittReader codec, TiffStream stream, IPartialArgb32PixelLoader loader,
                             Rectangle desiredArea) {
            this.loader = loader;
            // The number of strip offsets is passed to the StripReader as the strip count,
            // together with the image height and rows per strip.
            long[] stripOffsets = codec.getOptions().getStripOffsets();
            int rowsPerStrip = codec.getRowsPerStrip();
            StripReader stripReader = new StripReader(stream.getStream(), codec.getOptions(), codec.getHeight(), stripOffsets.length, rowsPerStrip);
            // Moves the reader to the strip containing the area's top row; the returned line index
            // is where the ColorUpdater starts counting lines.
            int lineIndex = stripReader.seekToLineStrip(desiredArea.getY());
            // The last flag is true only when the photometric value is 0; the ColorUpdater gets it
            // together with the full requested area and image width.
            ColorUpdater colorUpdater = new ColorUpdater(desiredArea.Clone(), codec.getWidth(), lineIndex, codec.getOptions().getPhotometric() == 0);
            LoadOptions loadOptions = codec.loadOptions;

            // Compression 2 selects the RLE decoder, 3 selects a Group 3 decoder depending on the
            // T4 option bits, 4 selects the Group 4 decoder, and any other value throws with the
            // enum name of the compression.
            switch (codec.getCompression()) {
                case 2:
                    decoder = new CcittRleDecoder(codec.getWidth(), stripReader, colorUpdater, loadOptions, desiredArea.Clone());
                    break;
                case 3:
                    // Both option bits are checked; uncompressed mode is rejected before the 2D
                    // bit is even looked at.
                    long group3Options = codec.getOptions().getFaxT4Options();
                    // bit 1: uncompressed mode
                    if ((group3Options & 2L) == 2L) {
                        throw new TiffImageException("Uncompressed mode is not supported for CcittFax3.");
                    }

                    // bit 0: 2D coding
                    if ((group3Options & 1L) == 1L) {
                        decoder = new CcittFax3Decoder2D(codec.getWidth(), stripReader, colorUpdater, loadOptions, desiredArea.Clone());
                    } else {
                        decoder = new CcittFax3Decoder1D(codec.getWidth(), stripReader, colorUpdater, loadOptions, desiredArea.Clone());
                    }
                    break;
                case 4:
                    decoder = new CcittFax4Decoder(codec.getWidth(), stripReader, colorUpdater, loadOptions, desiredArea.Clone());
                    break;
                default:
                    throw new TiffImageException(StringExtensions.concat(new String[]{"The compression ", com.aspose.ms.System.Enum.getName(TiffCompressions.class, codec.getCompression()), " is not supported"}));
            }
        }

        @Override
        public void process(Rectangle areaToProcess) {
            // Example: a 100 by 50 area gives 5000 pixels; with a limit of 4000 the call throws
            // before any decoding, and with a limit of 0 it proceeds.
            int total = areaToProcess.getWidth() * areaToProcess.getHeight();
            if (TiffCcittReader.getMaxAllowedAllocation() > 0 &&
                    total > TiffCcittReader.getMaxAllowedAllocation()) {
                throw new OutOfMemoryException();
            }

            // The decoder fills one color per pixel, row by row, so the array length is width
            // times height of this area.
            int[] colors = this.decoder.decode(areaToProcess.Clone());
            // The decoded colors are handed out through a second partial pass, which may ask for
            // pieces of this area.
            PartialCcittDataProcessor partialProcessor = new PartialCcittDataProcessor(colors, this.loader, areaToProcess.Clone());
            PartialProcessor.process(areaToProcess.Clone(), partialProcessor);
        }



        /**
         * Serves colors already decoded for one area, either whole or as a copied sub-rectangle of
         * it.
         */
        private static class PartialCcittDataProcessor implements IPartialProcessor {
            private final IPartialArgb32PixelLoader processor;
            private final int[] colors;
            /**
             * Holds its own copy of the source rectangle, filled through CloneTo, so later changes
             * to the caller's rectangle do not shift the offsets used below.
             */
            private final Rectangle area = new Rectangle();

            public PartialCcittDataProcessor(int[] colors, IPartialArgb32PixelLoader processor, Rectangle area) {
                this.processor = processor;
                this.colors = colors;
                area.CloneTo(this.area);
            }

            @Override
            public void process(Rectangle areaToProcess) {
                // When the requested area is exactly the decoded one, the array is passed through
                // without copying.
                if (Rectangle.op_Equality(areaToProcess, this.area)) {
                    this.processor.process(areaToProcess.Clone(), colors, areaToProcess.getLocation().Clone(), new Point(areaToProcess.getRight(), areaToProcess.getBottom()));
                } else {
                    int width = areaToProcess.getWidth();
                    int height = areaToProcess.getHeight();
                    int total = width * height;
                    int[] subsetColors = new int[total];
                    // Row offset of the requested area inside the decoded area; the copy assumes
                    // the requested area lies inside it.
                    int lineShift = areaToProcess.getTop() - this.area.getTop();
                    int sourceWidth = this.area.getWidth();
                    // Full-width rows are contiguous in the source, so one copy moves them all:
                    // e.g. source width 100 and lineShift 4 start the copy at index 400.
                    if (areaToProcess.getLeft() == this.area.getLeft() && areaToProcess.getRight() == this.area.getRight()) {
                        int index = lineShift * sourceWidth;
                        System.arraycopy(colors, index, subsetColors, 0, total);
                    } else {
                        // Otherwise each row is copied on its own. Example: source left 0, width
                        // 100, top 10; request left 20, top 14, width 30, height 2 gives row
                        // starts 4*100+20=420 and 5*100+20=520, each copying 30 values.
                        int shift = areaToProcess.getLeft() - this.area.getLeft();
                        int count = areaToProcess.getHeight();
                        for (int i = 0; i < count; i++) {
                            // lineShift is post-incremented, so each iteration moves one source
                            // row down.
                            int index = lineShift++ * sourceWidth + shift;
                            System.arraycopy(colors, index, subsetColors, i * width, width);
                        }
                    }

                    this.processor.process(areaToProcess.Clone(), subsetColors, areaToProcess.getLocation().Clone(), new Point(areaToProcess.getRight(), areaToProcess.getBottom()));
                }

            }
        }


        /**
         * Shared base for everything that consumes the strip: it owns the reader and color updater
         * and decides how to react to a decoding error.
         */
        private abstract static class Decoder {

            protected final StripReader StripReader;
            protected final ColorUpdater ColorUpdater;
            /**
             * Stays 0 when no load options are given, which makes skipRowOrStrip throw on every
             * error.
             */
            private int dataRecoveryMode;
            /**
             * Background color written into rows that are skipped after an error.
             */
            private int skipColor;

            protected Decoder(StripReader stripReader, ColorUpdater colorUpdater, LoadOptions loadOptions) {
                this.StripReader = stripReader;
                this.ColorUpdater = colorUpdater;
                if (loadOptions != null) {
                    this.dataRecoveryMode = loadOptions.getDataRecoveryMode();
                    this.skipColor = loadOptions.getDataBackgroundColor();
                }
            }

            /**
             * Three outcomes: mode 2 fills up to the end of the current row, mode 1 fills up to
             * the first line of the next strip, and any other mode throws a TiffImageException
             * naming the current strip index and the given message.
             */
            protected void skipRowOrStrip(String errorMessage) {
                if (this.dataRecoveryMode == 2) {
                    // fill the current row with the background color
                    this.ColorUpdater.skipRows(this.ColorUpdater.getCurrentLineIndex() + 1, this.skipColor);
                } else if (this.dataRecoveryMode == 1) {
                    // fill the rest of the strip with the background color
                    int nextLineIndex = this.StripReader.getNextStripLineIndex(this.ColorUpdater.getCurrentLineIndex());
                    // The next strip's first line comes from the StripReader, based on the line
                    // the ColorUpdater is on now.
                    this.ColorUpdater.skipRows(nextLineIndex, this.skipColor);
                } else {
                    throw new TiffImageException(StringExtensions.concat(new String[]{"Cannot decode strip ", Int32Extensions.toString(this.StripReader.getStripIndex()), ". Details: ", errorMessage}));
                }
            }
        }


        /**
         * Adds the common decoding entry point, EOL synchronisation and strip switching for all
         * the CCITT variants.
         */
        private abstract static class CcittDecoder extends Decoder {

            /**
             * Left edge of the full requested area, used to tell whether a later sub-area starts
             * at the same column.
             */
            private final int areaLeft;
            /**
             * Recomputed on each decode call; strips are only re-seeked when the area being
             * decoded starts at the full area's left edge.
             */
            private boolean isAreaBeginsFromLeft;

            protected CcittDecoder(StripReader stripReader, ColorUpdater colorUpdater, LoadOptions loadOptions, Rectangle fullDesiredArea) {
                super(stripReader, colorUpdater, loadOptions);
                this.areaLeft = fullDesiredArea.getLeft();
            }

            /**
             * The caller gets a fresh array; the ColorUpdater writes into it while performDecoding
             * runs, and performDecoding loops until the updater reports it can no longer fill.
             */
            public int[] decode(Rectangle area) {
                int[] colors = new int[area.getWidth() * area.getHeight()];
                this.isAreaBeginsFromLeft = (this.areaLeft == area.getLeft());
                this.ColorUpdater.setColorArea(colors, area.Clone());
                performDecoding();
                return colors;
            }

            protected abstract void performDecoding();

            /**
             * Aligns the reader just past an end-of-line marker. It slides one bit at a time until
             * eleven zero bits are seen, drops further all-zero bytes, then skips zero bits up to
             * and including the next one bit.
             */
            protected static OperationResult synchronizeEOL(StripReader stripReader) {
                // Cleared as soon as the reader cannot deliver more bits, so the later phases are
                // skipped.
                boolean next = true;
                OperationResult operationResult = new OperationResult();
                operationResult.Success = true;
                int data;
                StripReaderResult result;
                while (true) {
                    // A result of 2 makes the sync fail with the reader's message; any other
                    // non-zero result ends the search but still reports success.
                    result = stripReader.findEntity(11, false).Clone();
                    if (result.Result == 2) {
                        next = false;
                        operationResult.ErrorMessage = result.ErrorMessage;
                        operationResult.Success = false;
                        break;
                    }

                    if (result.Result != 0) {
                        next = false;
                        break;
                    }

                    // Peeks at the next eleven bits; when they are all zero the marker start is
                    // found, otherwise only one bit is dropped so no alignment is missed.
                    data = stripReader.getBits(11);
                    if (data == 0) {
                        break;
                    }

                    stripReader.clearCurrentData(1);
                }

                if (next) {
                    while (true) {
                        // Second phase: while whole bytes of zeros follow, they are consumed eight
                        // bits at a time.
                        result = stripReader.findEntity(8, false).Clone();
                        if (result.Result == 2) {
                            next = false;
                            operationResult.ErrorMessage = result.ErrorMessage;
                            operationResult.Success = false;
                            break;
                        }

                        if (result.Result != 0) {
                            next = false;
                            break;
                        }

                        data = stripReader.getBits(8);
                        // A non-zero byte contains the closing one bit, so the byte loop stops and
                        // the bit-level loop below finds it.
                        if (data != 0) {
                            break;
                        }

                        stripReader.clearCurrentData(8);
                    }

                    if (next) {
                        // Drops the remaining zero bits and then the one bit itself, leaving the
                        // reader at the first code of the line.
                        while (stripReader.getBits(1) == 0) {
                            stripReader.clearCurrentData(1);
                        }

                        stripReader.clearCurrentData(1);
                    }

                    return operationResult;
                } else {
                    return operationResult;
                }
            }

            /**
             * Returns true only when it re-seeks the StripReader; callers use that to reset their
             * reference line, because a new strip starts without one.
             */
            protected boolean seekNextStrip() {
                boolean seeked = false;
                if (this.isAreaBeginsFromLeft) {
                    int nextStripIndex = this.StripReader.getNextStripLineIndex();
                    // The re-seek happens only when the updater has reached exactly the first line
                    // of the next strip.
                    if (nextStripIndex == this.ColorUpdater.getCurrentLineIndex()) {
                        int line = this.ColorUpdater.getCurrentLineIndex();
                        this.StripReader.seekToLineStrip(line);
                        seeked = true;
                    }
                }

                return seeked;
            }
        }

        /**
         * Group 4 decoding: every line is coded against the changes of the line above, with no EOL
         * markers read.
         */
        private static class CcittFax4Decoder extends CcittDecoder {
            private final CcittExpander expander;
            private final int width;

            public CcittFax4Decoder(int width, StripReader stripReader, ColorUpdater colorUpdater, LoadOptions loadOptions,
                                    Rectangle fullDesiredArea) {
                super(stripReader, colorUpdater, loadOptions, fullDesiredArea.Clone());
                // The expander shares this decoder's reader and updater, so both move through the
                // same bit stream and pixel buffer.
                this.expander = new CcittExpander(colorUpdater, width, stripReader, loadOptions);
                // The first line is coded against {width, 0}; the expander adds changes in pairs,
                // so this gives one pair reaching the full width.
                this.expander.beginNewLine(new int[]{width, 0});
                this.width = width;
            }

            @Override
            protected void performDecoding() {
                while (this.ColorUpdater.canFill()) {
                    if (this.ColorUpdater.isEof()) {
                        // The finished line's changes become the reference for the next line.
                        int[] changes = this.ColorUpdater.getChanges();
                        this.ColorUpdater.skipToNextLine();
                        // At a new strip the reference is reset to {width, 0}, as for the first
                        // line of the image.
                        if (this.seekNextStrip()) {
                            changes = new int[]{this.width, 0};
                        }

                        this.expander.beginNewLine(changes);
                    }

                    // Each call decodes codes until the line reaches the full width or an error
                    // skips it.
                    this.expander.expand();
                }

            }
        }

        /**
         * Group 3 two-dimensional decoding: each line starts after an EOL and a tag bit that
         * chooses one-dimensional runs or coding against the previous line.
         */
        private static class CcittFax3Decoder2D extends RleDecoder {
            private final CcittExpander expander;
            /**
             * Remembered between loop passes so a line that is not finished keeps the same coding
             * mode.
             */
            private boolean encoding1D;
            /**
             * Null after a strip change; a 2D-coded line then has no reference and the expander
             * skips it.
             */
            private int[] previousLineChanges;

            public CcittFax3Decoder2D(int width, StripReader stripReader, ColorUpdater colorUpdater, LoadOptions loadOptions,
                                      Rectangle fullDesiredArea) {
                super(width, stripReader, colorUpdater, loadOptions, fullDesiredArea.Clone());
                this.expander = new CcittExpander(colorUpdater, width, stripReader, loadOptions);
            }

            @Override
            protected final void performDecoding() {
                while (this.ColorUpdater.canFill()) {
                    if (this.ColorUpdater.isEof()) {
                        this.previousLineChanges = this.ColorUpdater.getChanges();
                        this.ColorUpdater.skipToNextLine();
                        // A new strip starts without a reference line, so the stored changes are
                        // dropped.
                        if (this.seekNextStrip()) {
                            this.previousLineChanges = null;
                        }
                    }

                    if (this.ColorUpdater.isNewLine()) {
                        // Each line must begin with an EOL; if it cannot be found the row or strip
                        // is skipped and the loop re-checks the updater state.
                        OperationResult syncResult = synchronizeEOL(this.StripReader).Clone();
                        if (!syncResult.Success) {
                            this.skipRowOrStrip(syncResult.ErrorMessage);
                            continue;
                        }

                        // Reads the one-bit tag that follows the EOL.
                        StripReaderResult result = this.StripReader.findEntity(1, true).Clone();
                        if (result.Result != 0) {
                            this.skipRowOrStrip(result.ErrorMessage);
                            continue;
                        }

                        // A non-zero tag means this line is coded as plain runs; zero means it is
                        // coded against previousLineChanges.
                        this.encoding1D = (result.StripEntity != 0);
                        // The tag bit is consumed before any run or mode code is read.
                        this.StripReader.clearCurrentData(1);
                        if (!this.encoding1D) {
                            this.expander.beginNewLine(this.previousLineChanges);
                        }
                    }

                    if (this.encoding1D) {
                        this.decodeRleSymbols();
                    } else {
                        this.expander.expand();
                    }
                }
            }
        }

        /**
         * Group 3 one-dimensional decoding: each line is a sequence of runs preceded by an EOL.
         */
        private static class CcittFax3Decoder1D extends RleDecoder {
            public CcittFax3Decoder1D(int width, StripReader stripReader, ColorUpdater colorUpdater, LoadOptions loadOptions,
                                      Rectangle fullDesiredArea) {
                super(width, stripReader, colorUpdater, loadOptions, fullDesiredArea.Clone());
            }

            @Override
            protected void performDecoding() {
                while (this.ColorUpdater.canFill()) {
                    // The return value of seekNextStrip is ignored here, since run coding does not
                    // depend on the line above.
                    if (this.ColorUpdater.isEof()) {
                        this.ColorUpdater.skipToNextLine();
                        this.seekNextStrip();
                    }

                    // The EOL is only searched at the start of a line, so a line continued in a
                    // later call resumes directly with run codes.
                    if (this.ColorUpdater.isNewLine()) {
                        OperationResult result = synchronizeEOL(this.StripReader).Clone();
                        if (!result.Success) {
                            this.skipRowOrStrip(result.ErrorMessage);
                            continue;
                        }
                    }

                    this.decodeRleSymbols();
                }

            }
        }

        /**
         * Run-length decoding without EOL markers; each line starts on a byte boundary instead.
         */
        private static class CcittRleDecoder extends RleDecoder {
            public CcittRleDecoder(int width, StripReader stripReader, ColorUpdater colorUpdater, LoadOptions loadOptions, Rectangle fullDesiredArea) {
                super(width, stripReader, colorUpdater, loadOptions, fullDesiredArea.Clone());
            }

            @Override
            protected void performDecoding() {
                while (this.ColorUpdater.canFill()) {
                    if (this.ColorUpdater.isEof()) {
                        this.ColorUpdater.skipToNextLine();
                        this.seekNextStrip();
                        // Leftover bits of the finished line are dropped so the next line starts
                        // at a whole byte.
                        this.StripReader.shiftToByteBoundary();
                    }

                    this.decodeRleSymbols();
                }
            }
        }

        /**
         * Decodes one-dimensional runs of alternating colors using the white and black lookup
         * tables; shared by the RLE and both Group 3 decoders.
         */
        private abstract static class RleDecoder extends CcittDecoder {

            private final int width;
            /**
             * Pixels from codes that do not end a run, carried until a code that does end one
             * arrives.
             */
            private int currentRunLength;
            /**
             * Pixels already written on the current line; kept across calls and reset only when
             * the updater reports a new line.
             */
            private int currentLineWidth;

            protected RleDecoder(int width, StripReader stripReader, ColorUpdater colorUpdater, LoadOptions loadOptions,
                                 Rectangle fullDesiredArea) {
                super(stripReader, colorUpdater, loadOptions, fullDesiredArea.Clone());
                this.width = width;
            }

            /**
             * Fills the rest of the current line. Codes of states 9 to 11 add to the pending run,
             * states 7 and 8 write the run and switch color, and state 12 stops early. Whatever
             * width is left is then filled with the current color.
             */
            protected void decodeRleSymbols() {
                int[] destinationArray;
                if (this.ColorUpdater.isNewLine()) {
                    this.currentLineWidth = 0;
                }

                boolean next = true;
                boolean success = true;
                int colorIndex = this.ColorUpdater.getCurrentColorIndex();

                while (this.currentLineWidth < this.width && next) {
                    // Color index 0 reads 12 bits against the white table; any other index reads
                    // 13 bits against the black table.
                    int colorBitCount = 13;
                    destinationArray = TiffConsts.getFaxBlackLut();
                    if (colorIndex == 0) {
                        destinationArray = TiffConsts.getFaxWhiteLut();
                        colorBitCount = 12;
                    }

                    StripReaderResult result = this.StripReader.findEntity(colorBitCount, true).Clone();
                    // On a result of 2 the row or strip is skipped and the line is marked
                    // complete, so the padding below is not applied.
                    if (result.Result == 2) {
                        this.skipRowOrStrip(result.ErrorMessage);
                        this.currentLineWidth = this.width;
                        success = false;
                        break;
                    }

                    CcittFaxDecode decodedInfo;
                    // A result of 0 yields a table entry; any other result is treated as an EOL
                    // code.
                    if (result.Result == 0) {
                        int entityId = result.StripEntity;
                        decodedInfo = CcittFaxDecode.fromArray(destinationArray, entityId);
                    } else {
                        decodedInfo = CcittFaxDecode.getEOL();
                    }

                    // Only the low byte of the code width is used as the number of bits to
                    // consume.
                    this.StripReader.clearCurrentData(decodedInfo.getCodeWidth() & 255);
                    switch (decodedInfo.getCodeState()) {
                        case 7:
                        case 8:
                            // Example: a state 9 code of 64 pixels followed by a state 7 code of 5
                            // pixels writes one run of 69 and then switches color.
                            int decodedRunValue = this.currentRunLength + decodedInfo.getPixelLength();
                            this.currentLineWidth += decodedRunValue;
                            this.currentRunLength = 0;
                            this.ColorUpdater.updateColors(decodedRunValue);
                            this.ColorUpdater.changeCurrentColor();
                            colorIndex = this.ColorUpdater.getCurrentColorIndex();
                            break;
                        case 9:
                        case 10:
                        case 11:
                            this.currentRunLength += decodedInfo.getPixelLength();
                            break;
                        // Ends the loop without switching color; the padding below fills the rest
                        // of the line.
                        case 12:
                            next = false;
                    }
                }

                if (success) {
                    // Example: width 100 with 70 pixels decoded pads the last 30 pixels with the
                    // current color.
                    int count = this.width - this.currentLineWidth;
                    if (count > 0) {
                        this.ColorUpdater.updateColors(count);
                    }
                }
            }
        }

        /**
         * Decodes two-dimensional codes for one line by comparing it with the changes of the line
         * above.
         */
        private static class CcittExpander extends Decoder {
            private final int width;
            /**
             * Reference line run lengths, read in pairs; summing them gives positions on the
             * reference line.
             */
            private int[] changes;
            /**
             * Next unread entry in changes; it moves forward or back one entry as the reference
             * position is adjusted.
             */
            private int referenceIndex;
            /**
             * Position on the reference line reached by summing changes up to referenceIndex.
             */
            private int referenceValue;
            /**
             * Pixels already decoded on the current line.
             */
            private int currentValue;

            public CcittExpander(ColorUpdater colorUpdater, int width, StripReader stripReader, LoadOptions loadOptions) {
                super(stripReader, colorUpdater, loadOptions);
                this.width = width;
            }

            /**
             * Must be called before expand for each line; passing null makes the next expand skip
             * the row.
             */
            public void beginNewLine(int[] newLineChanges) {
                this.changes = newLineChanges;
                this.referenceIndex = 0;
                this.referenceValue = 0;
                this.currentValue = 0;
            }

            /**
             * Reads 7-bit codes from the main table until the line reaches the full width. State 1
             * jumps ahead two changes, state 2 decodes two horizontal runs, states 3 to 5 place a
             * change relative to the reference, and state 12 pads the rest of the line.
             */
            public void expand() {

                // Only bounds the number of codes per line at twice the width; beyond that the row
                // is treated as corrupt.
                CcittFaxDecode[] decodes = new CcittFaxDecode[this.width * 2];
                int decodesIndex = 0;
                // No reference line means 2D decoding is impossible, so the row is skipped.
                if (this.changes != null) {
                    while (currentValue < width) {
                        StripReaderResult stripReaderResult = StripReader.findEntity(7, true).Clone();
                        if (stripReaderResult.Result != 0) {
                            skipRowOrStrip(stripReaderResult.ErrorMessage);
                            // Setting currentValue to width ends this line's loop after a skip.
                            currentValue = this.width;
                            return;
                        }

                        int entityId = stripReaderResult.StripEntity;
                        CcittFaxDecode decodedInfo = CcittFaxDecode.fromArray(TiffConsts.getFaxMainTable(), entityId);

                        this.StripReader.clearCurrentData(decodedInfo.getCodeWidth() & 0xFF);
                        if (decodesIndex >= decodes.length) {
                            skipRowOrStrip("Too many codes in the row.");
                            currentValue = this.width;
                            return;
                        }

                        decodes[decodesIndex++] = decodedInfo;
                        switch (decodedInfo.getCodeState()) {
                            case 1:
                                // A pass needs two more changes; without them the row is skipped.
                                if (referenceIndex + 1 >= changes.length) {
                                    skipRowOrStrip("Cannot do pass. There is no more changes exist.");
                                    currentValue = this.width;
                                } else {
                                    // Example: referenceValue 10 with next changes 5 and 7 moves
                                    // the reference to 22, and the line is filled from
                                    // currentValue up to 22.
                                    referenceValue += changes[referenceIndex++];
                                    referenceValue += changes[referenceIndex++];
                                    int length = referenceValue - currentValue;
                                    ColorUpdater.updateColors(length);
                                    currentValue += length;
                                }
                                break;
                            case 2:
                                // The run for the current color is read first: white uses 12-bit
                                // codes, black 13-bit codes.
                                int firstCode = 13;
                                int secondCode = 12;
                                if (this.ColorUpdater.getCurrentColorIndex() == 0) {
                                    firstCode = 12;
                                    secondCode = 13;
                                }

                                // After both runs succeed, the reference skips whole pairs that
                                // end at or before the new current position.
                                if (decodeHorizontal(firstCode) && decodeHorizontal(secondCode)) {
                                    while (referenceIndex < changes.length - 1 &&
                                            referenceValue + changes[referenceIndex] <= currentValue) {
                                        referenceValue += changes[referenceIndex++];
                                        referenceValue += changes[referenceIndex++];
                                    }
                                }

                                break;
                            // States 3, 4 and 5 place the next change at the reference position
                            // with an offset of 0, plus the length or minus the length.
                            case 3:
                                updateColors(0);
                                break;
                            case 4:
                                updateColors(decodedInfo.getPixelLength());
                                break;
                            case 5:
                                updateColors(-decodedInfo.getPixelLength());
                                break;
                            // Fills the remaining width with the current color and moves
                            // currentValue to the end.
                            case 12:
                                int count = this.width - currentValue;
                                if (count > 0) {
                                    ColorUpdater.updateColors(count);
                                    currentValue += count;
                                }
                        }
                    }
                } else {
                    skipRowOrStrip("Cannot perform 2d decoding. Missing changes from previous row.");
                    currentValue = this.width;
                }
            }

            /**
             * Reads one run of the current color from its lookup table, adding up codes until one
             * ends the run, then writes it, switches color and returns true. Read failures or an
             * EOL code skip the row and return false.
             */
            private boolean decodeHorizontal(int colorCodeLength) {
                int length = 0;
                int[] faxColorArray = TiffConsts.getFaxWhiteLut();
                if (this.ColorUpdater.getCurrentColorIndex() == 1) {
                    faxColorArray = TiffConsts.getFaxBlackLut();
                }

                boolean decoded = false;
                boolean success = true;
                while (!decoded) {
                    StripReaderResult stripReaderResult = this.StripReader.findEntity(colorCodeLength, true).Clone();
                    int entityId = stripReaderResult.StripEntity;
                    int operationResult = stripReaderResult.Result;
                    // An entity id of 0 is treated like a read failure.
                    if (entityId > 0 && operationResult == 0) {
                        CcittFaxDecode decodedInfo = CcittFaxDecode.fromArray(faxColorArray, entityId);
                        this.StripReader.clearCurrentData(decodedInfo.getCodeWidth() & 0xFF);

                        switch (decodedInfo.getCodeState()) {
                            // An EOL inside a horizontal run means the row is broken, so it is
                            // skipped and the loop ends.
                            case 0:
                            case 12:
                                this.skipRowOrStrip("EOL has been found");
                                this.currentValue = this.width;
                                decoded = true;
                                success = false;
                                continue;
                            // The accumulated length includes any earlier partial codes of this
                            // run.
                            case 7:
                            case 8:
                                length += decodedInfo.getPixelLength();
                                ColorUpdater.updateColors(length);
                                ColorUpdater.changeCurrentColor();
                                this.currentValue += length;
                                decoded = true;
                                continue;
                            // These codes only add to the run; reading continues until a code that
                            // ends it.
                            case 9:
                            case 10:
                            case 11:
                                length += decodedInfo.getPixelLength();
                                continue;
                            // Unhandled states consume their bits and the loop keeps reading.
                            default:
                                continue;
                        }
                    } else {
                        skipRowOrStrip(stripReaderResult.ErrorMessage);
                        currentValue = this.width;
                        success = false;
                        break;
                    }
                }

                return success;
            }

            /**
             * Places the next color change at the reference position plus shift, then moves the
             * reference to the first change beyond the new position. Example: changes {10, 5}, all
             * positions 0, shift 1: the target is 11, 11 pixels are filled, and referenceValue
             * becomes 10 at index 1.
             */
            private void updateColors(int shift) {
                // Target starts at the next change on the reference line, if one is left.
                int newReferenceValue = referenceValue;
                if (referenceIndex < changes.length) {
                    newReferenceValue += changes[referenceIndex];
                }

                int index = 1;
                // Once decoding has moved past the line start, or the target would be negative,
                // the target skips whole pairs until it lies beyond currentValue.
                if (currentValue > 0 || newReferenceValue + shift < 0) {
                    while (referenceIndex + index + 1 < changes.length && (newReferenceValue <= currentValue || newReferenceValue + shift <= currentValue)) {
                        newReferenceValue += changes[referenceIndex + index++];
                        newReferenceValue += changes[referenceIndex + index++];
                    }
                }

                // Shift is applied after the pair skipping.
                newReferenceValue += shift;
                int length = newReferenceValue - currentValue;
                // A non-positive length is accepted only at the very first reference entry;
                // otherwise the row is skipped as corrupt.
                if (length <= 0 && referenceIndex > 0) {
                    skipRowOrStrip("Vertical code is incorrect.");
                    currentValue = this.width;
                } else {
                    ColorUpdater.updateColors(length);
                    ColorUpdater.changeCurrentColor();
                    currentValue = newReferenceValue;
                    // If the reference ended up ahead of the new position, it steps back one
                    // change; at index 0 there is nothing to undo, so the row is skipped.
                    if (referenceValue > currentValue) {
                        if (referenceIndex == 0) {
                            skipRowOrStrip("Cannot adjust reference position backwards. No more changes exist.");
                            currentValue = this.width;
                        } else {
                            referenceValue -= changes[--referenceIndex];
                        }
                    } else if (referenceIndex < changes.length) {
                        referenceValue += changes[referenceIndex++];

                        while (referenceValue < this.width && referenceIndex < changes.length - 1 &&
                                referenceValue + changes[referenceIndex] <= currentValue) {
                            referenceValue += changes[referenceIndex++];
                            referenceValue += changes[referenceIndex++];
                        }
                    }

                }
            }
        }
    }
}
