/*
 * Decodes CCITT-compressed TIFF data (modified Huffman RLE, Group 3 with 1D or 2D coding, Group 4)
 * into ARGB pixel arrays and passes them to a partial pixel loader. decode picks the loader.
 * Striped images get a PartialLoader, and tiled images get a TilePartialLoader that sends each
 * tile through a TileProcessor. Each loader builds three things: a StripReader positioned at the
 * strip that holds the first requested row, a ColorUpdater that writes pixel runs into the output
 * array, and one decoder chosen by the compression value. The decoder reads bit codes from the
 * StripReader and pushes run lengths into the ColorUpdater until it reports it can fill no more,
 * and PartialCcittDataProcessor then cuts the decoded area into the sub-rectangles
 * PartialProcessor asks for. On a decoding error the recovery mode from LoadOptions decides what
 * happens: the decoder either throws or fills the skipped rows with the background color.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.readers;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.EnumExtensions;
import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.OutOfMemoryException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.OperationResult;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PartialProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.imageformats.TiffImageException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffCodecDataReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.ccitt.CcittFaxDecode;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.ccitt.ColorUpdater;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.ccitt.StripReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.ccitt.StripReaderResult;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.tile.ITileLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.tile.TileProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.consts.TiffConsts;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums.TiffCompressions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffStreamReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialProcessor;

public class TiffCcittReader extends TiffCodecDataReader
{
    /**
     * Static cap on the pixel count of one processed area, shared by every reader. Both process
     * methods compare against it only when it is positive, so zero or a negative value turns the
     * check off.
     */
    private static int maxAllowedAllocation;

    public static int getMaxAllowedAllocation()
    {
        return maxAllowedAllocation;
    }

    /**
     * The value is read again at each process call, so changing it also affects readers that are
     * already decoding.
     */
    public static void setMaxAllowedAllocation(int value)
    {
        maxAllowedAllocation = value;
    }

    /**
     * These options are handed to every decoder and may be null. In that case the Decoder
     * constructor leaves the recovery mode and skip color at 0, so every decoding error throws.
     */
    private final LoadOptions loadOptions;
    public TiffCcittReader(TiffOptions options, int width, int height, LoadOptions loadOptions)
    {
        super(options, width, height);
        this.loadOptions = loadOptions;
    }

    @Override
    public void decode(TiffStreamReader stream, Rectangle rectangle, IPartialArgb32PixelLoader partialLoader)
    {
        // A tiled image decodes one tile at the origin at a time, so the decoders see 0 as the
        // left edge of the full area. A striped image uses the caller's rectangle.
        Rectangle decodeRectangle = (IsTiled ? new Rectangle(0, 0, TileWidth, TileHeight) : rectangle).Clone();
        PartialLoader loader = IsTiled 
            ? new TilePartialLoader(this, stream, partialLoader, decodeRectangle.Clone())
            : new PartialLoader(this, stream, partialLoader, rectangle.Clone());
        // PartialProcessor receives the caller's rectangle and calls the loader's process method
        // with areas of it.
        PartialProcessor.process(rectangle.Clone(), loader);
    }

    /**
     * Decodes tiled images. TileProcessor visits the tiles that overlap an area, and for each one
     * it calls load, which retargets the single shared decoder at that tile.
     */
    private static class TilePartialLoader extends PartialLoader implements ITileLoader
    {
        private final TiffCcittReader codec;

        public TilePartialLoader(TiffCcittReader codec, TiffStreamReader stream, IPartialArgb32PixelLoader loader, Rectangle desiredArea)
        {
            super(codec, stream, loader, desiredArea.Clone());
            this.codec = codec;
        }

        @Override
        public void process(Rectangle areaToProcess)
        {
            // The area check runs before any tile is decoded. With a cap of 1,000,000, for
            // example, a 2000 x 600 area (1,200,000 pixels) throws while 1000 x 1000 passes.
            int total = areaToProcess.getWidth() * areaToProcess.getHeight();
            if ((getMaxAllowedAllocation() > 0) && total > getMaxAllowedAllocation())
            {
                throw new OutOfMemoryException();
            }
            // TileProcessor gets the image width and tile size so it can locate the tiles, plus
            // the final pixel loader that receives their pixels; this object supplies each tile's
            // pixels through load.
            TileProcessor tileProcessor = new TileProcessor(
                codec.getWidth(),
                codec.TileWidth,
                codec.TileHeight,
                loader);
            tileProcessor.execute(areaToProcess.Clone(), this);
        }

        @Override
        public final int[] load(int tileIndex, int x, int y, Rectangle tileArea)
        {
            decoder.setColorUpdater(
                new ColorUpdater(
                    tileArea.Clone(),
                    codec.TileWidth, 
                    0,
                    codec.getOptions().getPhotometric() == 0));

            // The tile index doubles as the chunk index into the offset and byte-count tables, so
            // the reader jumps to that tile's compressed data before decoding it.
            decoder.setTileIndex(tileIndex);
            return decoder.decode(tileArea.Clone());
        }
    }

    /**
     * Decodes striped images and serves as the base of the tile loader. The decoder it builds
     * keeps its strip position and current line between process calls.
     */
    private static class PartialLoader implements IPartialProcessor
    {
        protected final IPartialArgb32PixelLoader loader;
        protected final CcittDecoder decoder;

        public PartialLoader(TiffCcittReader codec, TiffStreamReader stream, 
                             IPartialArgb32PixelLoader loader, Rectangle desiredArea)
        {
            this.loader = loader;
            // Decoders work on rows of this many pixels: the tile width for tiled images, the full
            // image width otherwise.
            int width = codec.IsTiled ? codec.TileWidth : codec.getWidth();
            int rowsPerStrip = codec.getRowsPerStrip();
            // The reader gets the strip offsets, byte counts and rows per strip so it can map a
            // row index to the strip that stores it.
            StripReader stripReader = new StripReader(
                stream, 
                codec.getOptions(), 
                codec.getHeight(), 
                codec.Offsets, 
                codec.ByteCounts, 
                rowsPerStrip);

            // Positions the reader at the strip containing the first requested row. The returned
            // line index becomes the ColorUpdater's starting line, so decoding begins at that
            // strip's start rather than at the requested row.
            int lineIndex = stripReader.seekToLineStrip(desiredArea.getY());

            // The last argument tells the updater whether the photometric interpretation is 0,
            // which in TIFF means WhiteIsZero.
            ColorUpdater colorUpdater = new ColorUpdater(
                desiredArea.Clone(),
                codec.getWidth(),
                lineIndex,
                codec.getOptions().getPhotometric() == 0);

            LoadOptions loadOptions = codec.loadOptions;

            // Per the TIFF standard, compression 2 is CCITT modified Huffman RLE, 3 is T.4 (Group
            // 3) and 4 is T.6 (Group 4); any other value throws.
            switch (codec.getCompression())
            {
                case 2:
                    decoder = new CcittRleDecoder(width, stripReader, colorUpdater, loadOptions, desiredArea.Clone());
                    break;
                case 3:
                    // In T4Options, bit 0 selects 2D coding and bit 1 uncompressed mode.
                    // Uncompressed mode is tested first, so options 3 and 2 are both rejected, 1
                    // gives the 2D decoder and 0 gives the 1D decoder.
                    long group3Options = codec.getOptions().getFaxT4Options();
                    if ((group3Options & 0x0002) == 0x0002)
                    {
                        // uncompressed mode is not supported
                        throw new TiffImageException("Uncompressed mode is not supported for CcittFax3.");
                    }
                    else if ((group3Options & 0x0001) == 0x0001)
                    {
                        decoder = new CcittFax3Decoder2D(width, stripReader, colorUpdater, loadOptions, desiredArea.Clone());
                    }
                    else
                    {
                        decoder = new CcittFax3Decoder1D(width, stripReader, colorUpdater, loadOptions, desiredArea.Clone());
                    }
                    break;
                case 4:
                    decoder = new CcittFax4Decoder(width, stripReader, colorUpdater, loadOptions, desiredArea.Clone());
                    break;
                default:
                    throw new TiffImageException("The compression " + EnumExtensions.toString(TiffCompressions.class, codec.getCompression()) + " is not supported");
            }
        }

        public void process(Rectangle areaToProcess)
        {            
            // Same allocation guard as the tile path, applied before the whole area is decoded
            // into one array.
            int total = areaToProcess.getWidth() * areaToProcess.getHeight();
            if ((getMaxAllowedAllocation() > 0) && total > getMaxAllowedAllocation())
            {
                throw new OutOfMemoryException();
            }
            // Decodes the whole area at once. PartialCcittDataProcessor then hands out pieces of
            // it if PartialProcessor splits the area further.
            int[] colors = decoder.decode(areaToProcess.Clone());
            PartialCcittDataProcessor partialProcessor = new PartialCcittDataProcessor(colors, loader, areaToProcess.Clone());
            PartialProcessor.process(areaToProcess.Clone(), partialProcessor);
        }

        /**
         * Serves sub-rectangles of an area that is already decoded, copying rows out of its
         * row-major color array instead of decoding again.
         */
        protected static class PartialCcittDataProcessor implements IPartialProcessor
        {
            private final IPartialArgb32PixelLoader processor;
            private final int[] colors;
            private final Rectangle area = new Rectangle();

            public PartialCcittDataProcessor(int[] colors, IPartialArgb32PixelLoader processor, Rectangle area)
            {
                this.processor = processor;
                this.colors = colors;
                // The area is copied into a field owned by this object, so later changes to the
                // caller's rectangle do not shift the source coordinates.
                area.CloneTo(this.area);
            }

            @Override
            public final void process(Rectangle areaToProcess)
            {
                // When the requested area is the whole decoded area, the array is passed on as it
                // is, without copying.
                if (Rectangle.op_Equality(areaToProcess, area))
                {                    
                    processor.process(
                        areaToProcess.Clone(), 
                        colors, 
                        areaToProcess.getLocation().Clone(), 
                        new Point(areaToProcess.getRight(), areaToProcess.getBottom()));
                }
                else
                {
                    int width = areaToProcess.getWidth();
                    int height = areaToProcess.getHeight();
                    int total = width * height;
                    int[] subsetColors = new int[total];
                    // Offset in rows from the top of the decoded area. For example, with a source
                    // top of 10 and width 100, a sub-area at top 13, left 20, width 30 and height
                    // 2 copies 30 pixels from index 320 and 30 more from index 420.
                    int lineShift = areaToProcess.getTop() - area.getTop();
                    int sourceWidth = area.getWidth();
                    // A sub-area spanning the full source width is one contiguous block, so a
                    // single copy of width * height pixels starting at lineShift * sourceWidth is
                    // enough.
                    if (areaToProcess.getLeft() == area.getLeft() && areaToProcess.getRight() == area.getRight())
                    {
                        int index = lineShift * sourceWidth;
                        Array.copy(colors, index, subsetColors, 0, total);
                    }
                    else
                    {
                        // Column offset of the sub-area inside each source row; each iteration
                        // copies one row and moves lineShift down one line.
                        int shift = areaToProcess.getLeft() - area.getLeft();
                        int count = areaToProcess.getHeight();
                        for (int i = 0; i < count; i++)
                        {
                            int index = lineShift++ * sourceWidth + shift;
                            Array.copy(colors, index, subsetColors, i * width, width);
                        }
                    }

                    processor.process(
                        areaToProcess.Clone(),
                        subsetColors,
                        areaToProcess.getLocation().Clone(),
                        new Point(areaToProcess.getRight(), areaToProcess.getBottom()));
                }
            }
        }

        /**
         * Shared base for the decoders and the 2D expander. It holds the strip reader and the
         * color updater and applies the configured recovery mode when a decoder reports an error.
         */
        protected abstract static class Decoder
        {
            protected final StripReader StripReader;
            /**
             * Not final, because tile decoding swaps in a new updater for every tile through
             * setColorUpdater.
             */
            protected ColorUpdater ColorUpdater;
            private int dataRecoveryMode;
            /**
             * ARGB value used to fill rows skipped by recovery; 0 when no load options were given.
             */
            private int skipColor;

            protected Decoder(StripReader stripReader, ColorUpdater colorUpdater, LoadOptions loadOptions)
            {
                this.StripReader = stripReader;
                this.ColorUpdater = colorUpdater;
                if (loadOptions != null)
                {
                    dataRecoveryMode = loadOptions.getDataRecoveryMode();
                    skipColor = loadOptions.getDataBackgroundColor().toArgb();
                }
            }

            /**
             * Overridable so the Group 4 and Group 3 2D decoders can pass the new updater on to
             * their expander as well.
             */
            public void setColorUpdater(ColorUpdater colorUpdater)
            {
                ColorUpdater = colorUpdater;
            }

            public final void setTileIndex(int tileIndex)
            {
                StripReader.seekToChunk(tileIndex);
            }

            protected final void skipRowOrStrip(String errorMessage)
            {
                skipRowOrStrip(dataRecoveryMode, errorMessage);
            }

            /**
             * Mode 0 throws and names the current strip. Mode 1 fills rows with skipColor up to
             * the line the reader reports for the next strip, and mode 2 fills only up to the next
             * row. Any other value throws ArgumentException.
             */
            protected final void skipRowOrStrip(int recoveryMode, String errorMessage)
            {
                switch (recoveryMode)
                {
                    case 0:
                        throw new TiffImageException("Cannot decode strip " + Int32Extensions.toString(StripReader.getStripIndex()) + ". Details: " + errorMessage);
                    case 1:
                        {
                            int nextLineIndex = StripReader.getNextStripLineIndex(ColorUpdater.getCurrentLineIndex());
                            ColorUpdater.skipRows(nextLineIndex, skipColor);
                            break;
                        }
                    case 2:
                        ColorUpdater.skipRows(ColorUpdater.getCurrentLineIndex() + 1, skipColor);
                        break;
                    default:
                        throw new ArgumentException("recoveryMode");
                }
            }
        }

        /**
         * Base of the four decoders. decode allocates the output for one area, registers it with
         * the ColorUpdater and runs the subclass's performDecoding until the updater is full.
         */
        protected abstract static class CcittDecoder extends Decoder
        {
            private final int areaLeft;
            /**
             * True when the area being decoded starts at the same left column as the full desired
             * area. Only then may seekNextStrip reposition the reader at a strip boundary.
             */
            private boolean isAreaBeginsFromLeft;

            protected CcittDecoder(StripReader stripReader, ColorUpdater colorUpdater, LoadOptions loadOptions, Rectangle fullDesiredArea)
            {
                super(stripReader, colorUpdater, loadOptions);
                areaLeft = fullDesiredArea.getLeft();
            }

            public final int[] decode(Rectangle area)
            {
                // One ARGB value per pixel of the area, in row-major order; the ColorUpdater
                // writes runs into this array.
                int[] colors = new int[area.getWidth() * area.getHeight()];
                isAreaBeginsFromLeft = (this.areaLeft == area.getLeft());
                ColorUpdater.setColorArea(colors, area.Clone());
                performDecoding();
                return colors;
            }

            protected abstract void performDecoding();

            /**
             * Synchronizes <c>EOL</c> in stream
             *
             * @param stripReader The strip reader.
             * @return The operation result.
             */
            protected static OperationResult synchronizeEOL(StripReader stripReader)
            {
                // Works in three phases. It first advances one bit at a time until an 11-bit
                // window reads all zeros, then drops whole bytes while the next 8 bits are zero,
                // and finally drops the remaining zero bits and the single one bit that ends the
                // EOL.
                boolean next = true;
                OperationResult operationResult = new OperationResult();
                operationResult.Success = true;
                while (true)
                {
                    // A result of 2 counts as a failure and returns its error message. Any other
                    // non-zero result ends the search but still reports success.
                    StripReaderResult result = stripReader.findEntity(11, false).Clone();
                    if (result.Result == 2)
                    {
                        next = false;
                        operationResult.ErrorMessage = result.ErrorMessage;
                        operationResult.Success = false;
                        break;
                    }
                    else if (result.Result != 0)
                    {
                        next = false;
                        break;
                    }

                    // Bits are consumed only by clearCurrentData, so when the window is not zero
                    // it moves forward by one bit and the test is repeated.
                    if (stripReader.getBits(11) == 0)
                    {
                        break;
                    }

                    stripReader.clearCurrentData(1);
                }

                if (next)
                {
                    while (true)
                    {
                        StripReaderResult result = stripReader.findEntity(8, false).Clone();
                        if (result.Result == 2)
                        {
                            next = false;
                            operationResult.ErrorMessage = result.ErrorMessage;
                            operationResult.Success = false;
                            break;
                        }
                        else if (result.Result != 0)
                        {
                            next = false;
                            break;
                        }

                        if (stripReader.getBits(8) != 0)
                        {
                            break;
                        }

                        stripReader.clearCurrentData(8);
                    }

                    if (next)
                    {
                        while (stripReader.getBits(1) == 0)
                        {
                            stripReader.clearCurrentData(1);
                        }

                        // Consumes the terminating one bit so that the next read starts at the
                        // first code after the EOL.
                        stripReader.clearCurrentData(1);
                    }

                    return operationResult;
                }

                return operationResult;
            }

            /**
             * Repositions the reader only when the current line is exactly the first line of the
             * next strip. Each strip's data starts at its own offset, so the bit stream has to be
             * reset there. The return value tells 2D callers to drop their reference line.
             */
            protected final boolean seekNextStrip()
            {
                boolean seeked = false;
                if (isAreaBeginsFromLeft)
                {
                    int nextStripIndex = StripReader.getNextStripLineIndex();
                    if (nextStripIndex == ColorUpdater.getCurrentLineIndex())
                    {
                        int line = ColorUpdater.getCurrentLineIndex();
                        StripReader.seekToLineStrip(line);
                        seeked = true;
                    }
                }

                return seeked;
            }
        }

        /**
         * Group 4 coding: every row is coded in 2D against the previous row's run lengths, which
         * the expander holds as its reference line.
         */
        protected static class CcittFax4Decoder extends CcittDecoder
        {
            private final CcittExpander expander;
            private final int width;

            @Override
            public void setColorUpdater(ColorUpdater colorUpdater)
            {
                super.setColorUpdater(colorUpdater);
                expander.setColorUpdater(colorUpdater);
                // A new updater means a new tile, which starts a fresh coding, so the reference
                // line is reset to a blank one.
                expander.beginNewLine(new int[] { width, 0 });
            }

            public CcittFax4Decoder(int width, StripReader stripReader, ColorUpdater colorUpdater, LoadOptions loadOptions, Rectangle fullDesiredArea)
            {
                super(stripReader, colorUpdater, loadOptions, fullDesiredArea.Clone());
                expander = new CcittExpander(colorUpdater, width, stripReader, loadOptions);
                // The initial reference {width, 0} is one run covering the whole row followed by
                // an empty run, so the first row is coded against a line with no changes.
                expander.beginNewLine(new int[] { width, 0 });
                this.width = width;
            }

            @Override
            protected void performDecoding()
            {
                // At the end of each row, the run lengths of the finished row become the reference
                // for the next row. When a new strip begins, the reference resets to the blank
                // line instead.
                while (ColorUpdater.canFill())
                {
                    if (ColorUpdater.isEof())
                    {
                        int[] changes = ColorUpdater.getChanges();
                        ColorUpdater.skipToNextLine();
                        if (seekNextStrip())
                        {
                            changes = new int[] {width, 0};
                        }

                        expander.beginNewLine(changes);
                    }

                    expander.expand();
                }
            }
        }

        /**
         * Group 3 2D coding: each row starts with an EOL followed by one tag bit. The tag chooses
         * between 1D run codes and 2D coding against the previous row's changes.
         */
        protected static class CcittFax3Decoder2D extends RleDecoder
        {
            private final CcittExpander expander;
            private boolean encoding1D;
            private int[] previousLineChanges;

            public CcittFax3Decoder2D(int width, StripReader stripReader, ColorUpdater colorUpdater, LoadOptions loadOptions, Rectangle fullDesiredArea)
            {
                super(width, stripReader, colorUpdater, loadOptions, fullDesiredArea.Clone());
                expander = new CcittExpander(colorUpdater, width, stripReader, loadOptions);
            }

            @Override
            public void setColorUpdater(ColorUpdater colorUpdater)
            {
                super.setColorUpdater(colorUpdater);
                expander.setColorUpdater(colorUpdater);
            }

            @Override
            protected final void performDecoding()
            {
                while (ColorUpdater.canFill())
                {
                    if (ColorUpdater.isEof())
                    {
                        previousLineChanges = ColorUpdater.getChanges();
                        ColorUpdater.skipToNextLine();
                        if (seekNextStrip())
                        {
                            // A null reference after a strip change makes a 2D-coded first row
                            // fail in expand, which then applies the recovery mode.
                            previousLineChanges = null;
                        }
                    }

                    if (ColorUpdater.isNewLine())
                    {
                        OperationResult syncResult = synchronizeEOL(StripReader).Clone();
                        if (!syncResult.Success)
                        {
                            skipRowOrStrip(syncResult.ErrorMessage);
                            // Recovery has already moved the updater forward, so the loop
                            // re-checks whether it can still fill before reading more.
                            continue;
                        }

                        StripReaderResult result = StripReader.findEntity(1, true).Clone();
                        if (result.Result != 0)
                        {
                            skipRowOrStrip(result.ErrorMessage);
                            continue;
                        }

                        // A non-zero tag bit means the row uses 1D run codes; a zero bit loads the
                        // previous row as the expander's reference line.
                        encoding1D = result.StripEntity != 0;
                        StripReader.clearCurrentData(1);
                        if (!encoding1D)
                        {
                            expander.beginNewLine(previousLineChanges);
                        }
                    }

                    if (encoding1D)
                    {
                        decodeRleSymbols();
                    }
                    else
                    {
                        expander.expand();
                    }
                }
            }
        }

        /**
         * Group 3 1D coding: every row begins with an EOL followed by alternating white and black
         * run codes.
         */
        protected static class CcittFax3Decoder1D extends RleDecoder
        {
            public CcittFax3Decoder1D(int width, StripReader stripReader, ColorUpdater colorUpdater, LoadOptions loadOptions, Rectangle fullDesiredArea)
            {
                super(width, stripReader, colorUpdater, loadOptions, fullDesiredArea.Clone());
            }

            @Override
            protected void performDecoding()
            {
                while (ColorUpdater.canFill())
                {
                    if (ColorUpdater.isEof())
                    {
                        ColorUpdater.skipToNextLine();
                        // The return value is ignored because 1D rows never need a reference line.
                        seekNextStrip();
                    }

                    if (ColorUpdater.isNewLine())
                    {
                        OperationResult result = synchronizeEOL(StripReader).Clone();
                        if (!result.Success)
                        {
                            skipRowOrStrip(result.ErrorMessage);
                            continue;
                        }
                    }

                    decodeRleSymbols();
                }
            }
        }

        /**
         * Modified Huffman RLE has no EOL codes. Each TIFF row starts on a byte boundary, so the
         * reader is aligned after every finished row.
         */
        protected static class CcittRleDecoder extends RleDecoder
        {
            public CcittRleDecoder(int width, StripReader stripReader, ColorUpdater colorUpdater, LoadOptions loadOptions, Rectangle fullDesiredArea)
            {
                super(width, stripReader, colorUpdater, loadOptions, fullDesiredArea.Clone());
            }

            @Override
            protected void performDecoding()
            {
                while (ColorUpdater.canFill())
                {
                    if (ColorUpdater.isEof())
                    {
                        ColorUpdater.skipToNextLine();
                        seekNextStrip();
                        StripReader.shiftToByteBoundary();
                    }

                    decodeRleSymbols();
                }
            }
        }

        /**
         * Decodes the alternating white and black run codes of one row, starting with whatever
         * color the updater currently holds.
         */
        protected abstract static class RleDecoder extends CcittDecoder
        {
            private final int width;
            /**
             * Adds up the lengths of codes that do not end a run. It is kept as a field so a
             * partly read run carries over when decodeRleSymbols is called again within the same
             * row.
             */
            private int currentRunLength;
            private int currentLineWidth;

            protected RleDecoder(int width, StripReader stripReader, ColorUpdater colorUpdater, LoadOptions loadOptions, Rectangle fullDesiredArea)
            {
                super(stripReader, colorUpdater, loadOptions, fullDesiredArea.Clone());
                this.width = width;
            }

            protected final void decodeRleSymbols()
            {
                if (ColorUpdater.isNewLine())
                {
                    currentLineWidth = 0;
                }

                boolean next = true;
                boolean success = true;
                int colorIndex = ColorUpdater.getCurrentColorIndex();
                while (currentLineWidth < width && next)
                {
                    // White codes are looked up in the white table through a 12-bit window, black
                    // codes in the black table through a 13-bit window.
                    int colorBitCount = 13;
                    int[] destinationArray = TiffConsts.getFaxBlackLut();
                    if (colorIndex == 0)
                    {
                        destinationArray = TiffConsts.getFaxWhiteLut();
                        colorBitCount = 12;
                    }

                    // A result of 0 yields an entity id that is looked up in the table, a result
                    // of 2 is an error, and any other result is treated as an EOL code.
                    StripReaderResult result = StripReader.findEntity(colorBitCount, true).Clone();
                    CcittFaxDecode decodedInfo;
                    if (result.Result != 2)
                    {
                        if (result.Result == 0)
                        {
                            int entityId = result.StripEntity;
                            decodedInfo = CcittFaxDecode.fromArray(destinationArray, entityId);
                        }
                        else
                        {
                            decodedInfo = CcittFaxDecode.getEOL();
                        }

                        // Only the bits of the matched code are consumed, so the next lookup
                        // starts right after it.
                        StripReader.clearCurrentData(decodedInfo.getCodeWidth() & 0xFF);
                        switch (decodedInfo.getCodeState())
                        {
                            case 7:
                            case 8:
                                // An ending code flushes the pending run. For example, an
                                // accumulating code of 64 followed by an ending code of 5 writes
                                // 69 pixels of the current color and then flips the color.
                                int decodedRunValue = currentRunLength + decodedInfo.getPixelLength();
                                currentLineWidth += decodedRunValue;
                                currentRunLength = 0;
                                ColorUpdater.updateColors(decodedRunValue);
                                ColorUpdater.changeCurrentColor();
                                colorIndex = ColorUpdater.getCurrentColorIndex();
                                break;
                            case 9:
                            case 10:
                            case 11:
                                currentRunLength += decodedInfo.getPixelLength();
                                break;
                            case 12:
                                // This state stops reading for the row; the padding below fills
                                // the rest.
                                next = false;
                                break;
                        }
                    }
                    else
                    {
                        skipRowOrStrip(result.ErrorMessage);
                        // Marks the row as done so the loop exits; the recovery has already moved
                        // the updater, so no padding is written.
                        currentLineWidth = width;
                        success = false;
                        break;
                    }
                }

                if (success)
                {
                    // Pads a row that ended early. For example, with a width of 1728 and 1700
                    // pixels decoded, 28 more pixels are written through updateColors.
                    int count = width - currentLineWidth;
                    if (count > 0)
                    {
                        ColorUpdater.updateColors(count);
                    }
                }
            }
        }

        /**
         * Expands 2D-coded rows (T.4 2D and T.6). changes holds the reference row's run lengths in
         * alternating colors, referenceValue is the column where changes[referenceIndex] starts,
         * and currentValue is the column reached in the row being decoded.
         */
        private static class CcittExpander extends Decoder
        {
            private final int width;
            private int[] changes;
            private int referenceIndex;
            private int referenceValue;
            private int currentValue;

            public CcittExpander(ColorUpdater colorUpdater, int width, StripReader stripReader, LoadOptions loadOptions)
            {
                super(stripReader, colorUpdater, loadOptions);
                this.width = width;
            }

            /**
             * Must be called before each 2D row. A null array makes the next expand report a
             * missing reference row through the recovery mode.
             */
            public final void beginNewLine(int[] newLineChanges)
            {
                changes = newLineChanges;
                referenceIndex = 0;
                referenceValue = 0;
                currentValue = 0;
            }

            public final void expand()
            {               
                CcittFaxDecode[] decodes = new CcittFaxDecode[width * 2];
                int decodesIndex = 0;

                if (changes != null)
                {
                    while (currentValue < width)
                    {
                        // Mode codes are read through a 7-bit window and looked up in the main
                        // mode table.
                        StripReaderResult stripReaderResult = StripReader.findEntity(7, true).Clone();
                        if (stripReaderResult.Result == 2)
                        {
                            // A recovery mode supplied by the reader overrides the one configured
                            // in LoadOptions.
                            if (stripReaderResult.RecoveryMode != 0)
                            {
                                skipRowOrStrip(stripReaderResult.RecoveryMode, stripReaderResult.ErrorMessage);
                            }
                            else
                            {
                                skipRowOrStrip(stripReaderResult.ErrorMessage);
                            }

                            currentValue = width;
                            return;
                        }

                        int entityId = stripReaderResult.StripEntity;
                        CcittFaxDecode decodedInfo = CcittFaxDecode.fromArray(TiffConsts.getFaxMainTable(), entityId);
                        StripReader.clearCurrentData(decodedInfo.getCodeWidth() & 0xFF);
                        decodes[decodesIndex++] = decodedInfo;
                        // States 3, 4 and 5 are vertical codes with an offset of 0, plus the pixel
                        // length or minus the pixel length from the reference change. State 2 is
                        // horizontal, 1 is pass, and 12 fills the rest of the row.
                        switch(decodedInfo.getCodeState())
                        {
                            case 3:                                
                                updateColors(0);
                                break;
                            case 4:
                                updateColors(decodedInfo.getPixelLength());
                                break;
                            case 5:
                                updateColors(-decodedInfo.getPixelLength());
                                break;
                            case 2:
                                {
                                    // Horizontal mode reads two runs, the current color first.
                                    // White runs use a 12-bit window and black runs a 13-bit
                                    // window, and each decodeHorizontal call flips the color for
                                    // the next one.
                                    int firstCode = 13;
                                    int secondCode = 12;
                                    if (ColorUpdater.getCurrentColorIndex() == 0)
                                    {
                                        firstCode = 12;
                                        secondCode = 13;
                                    }

                                    if (decodeHorizontal(firstCode) && decodeHorizontal(secondCode))
                                    {
                                        // Moves the reference forward in pairs past changes at or
                                        // before currentValue. For example, with changes {10, 5,
                                        // 20} and currentValue 18, referenceValue becomes 15 and
                                        // the index 2, then stops because 35 > 18.
                                        while (referenceIndex < changes.length - 1
                                            && referenceValue + changes[referenceIndex] <= currentValue)
                                        {
                                            referenceValue += changes[referenceIndex++];
                                            referenceValue += changes[referenceIndex++];
                                        }
                                    }
                                }

                                break;
                            case 1:
                                {
                                    // A pass needs two more reference entries; without them the
                                    // row is abandoned through recovery.
                                    if (referenceIndex + 1 >= changes.length)
                                    {
                                        skipRowOrStrip("Cannot do pass. There is no more changes exist.");
                                        currentValue = width;
                                    }
                                    else
                                    {
                                        // Pass mode moves the reference two changes ahead and
                                        // fills the current color up to that point without
                                        // flipping it. For example, from 0 with changes {10, 5},
                                        // 15 pixels are written.
                                        referenceValue += changes[referenceIndex++];
                                        referenceValue += changes[referenceIndex++];
                                        int length = referenceValue - currentValue;
                                        ColorUpdater.updateColors(length);
                                        currentValue += length;
                                    }
                                }

                                break;
                            case 12:
                                {
                                    int count = width - currentValue;
                                    if (count > 0)
                                    {
                                        ColorUpdater.updateColors(count);
                                        currentValue += count;
                                    }
                                }

                                break;
                        }
                    }
                }
                else
                {
                    skipRowOrStrip("Cannot perform 2d decoding. Missing changes from previous row.");
                    currentValue = width;
                }
            }

            /**
             * Reads codes from the current color's table until an ending code appears, writes the
             * summed length and flips the color. It returns false after any error, and both
             * callers then stop the horizontal step.
             */
            private boolean decodeHorizontal(int colorCodeLength)
            {
                int length = 0;
                int[] faxColorArray = TiffConsts.getFaxWhiteLut();
                if (ColorUpdater.getCurrentColorIndex() == 1)
                {
                    faxColorArray = TiffConsts.getFaxBlackLut();
                }

                boolean decoded = false;
                boolean success = true;
                while (!decoded)
                {
                    StripReaderResult stripReaderResult = StripReader.findEntity(colorCodeLength, true).Clone();
                    int entityId = stripReaderResult.StripEntity;
                    int operationResult = stripReaderResult.Result;
                    // A non-positive entity id is treated like a failed read, so the rest of the
                    // row is handed to recovery.
                    if (entityId <= 0 || operationResult != 0)
                    {
                        skipRowOrStrip(stripReaderResult.ErrorMessage);
                        currentValue = width;
                        success = false;
                        break;
                    }
                    else
                    {
                        CcittFaxDecode decodedInfo = CcittFaxDecode.fromArray(faxColorArray, entityId);
                        StripReader.clearCurrentData(decodedInfo.getCodeWidth() & 0xFF);
                        switch (decodedInfo.getCodeState())
                        {
                            case 7:
                            case 8:
                                length += decodedInfo.getPixelLength();
                                ColorUpdater.updateColors(length);
                                ColorUpdater.changeCurrentColor();
                                currentValue += length;
                                decoded = true;
                                break;
                            case 9:
                            case 10:
                            case 11:
                                length += decodedInfo.getPixelLength();
                                break;
                            case 0:
                            case 12:
                                skipRowOrStrip("EOL has been found");
                                currentValue = width;
                                decoded = true;
                                success = false;
                                break;
                        }
                    }
                }

                return success;
            }

            /**
             * Writes pixels up to the reference change that lies past currentValue, moved by shift
             * columns. It then flips the color and realigns the reference to the new position.
             */
            private void updateColors(int shift)
            {
                // The candidate target begins at the end of the reference run at referenceIndex,
                // or at referenceValue itself when no entries remain.
                int newReferenceValue = referenceValue;
                if (referenceIndex < changes.length)
                {
                    newReferenceValue += changes[referenceIndex];
                }

                int index = 1;
                // At the start of a row with a non-negative target, the first reference change is
                // used as it is. Otherwise, pairs of changes are skipped until both the change and
                // the shifted change lie beyond currentValue.
                if (currentValue > 0 || newReferenceValue + shift < 0)
                {
                    while (referenceIndex + index + 1 < changes.length)
                    {
                        if (newReferenceValue > currentValue && newReferenceValue + shift > currentValue)
                        {
                            break;
                        }

                        newReferenceValue += changes[referenceIndex + index++];
                        newReferenceValue += changes[referenceIndex + index++];
                    }
                }

                newReferenceValue += shift;
                int length = newReferenceValue - currentValue;
                // A non-positive length after the first change would move backwards, so the row is
                // given up. At referenceIndex 0 a zero length is allowed, which covers a row that
                // opens with an empty white run.
                if (length <= 0 && referenceIndex > 0)
                {
                    skipRowOrStrip("Vertical code is incorrect.");
                    currentValue = width;
                }
                else
                {
                    // For example, with changes {10, 5, 20}, position 0 and shift 0, this writes
                    // 10 pixels, sets currentValue to 10 and then moves the reference to column
                    // 10, index 1.
                    ColorUpdater.updateColors(length);
                    ColorUpdater.changeCurrentColor();
                    currentValue = newReferenceValue;
                    // A negative shift can leave the target before the reference position, so the
                    // reference steps back by one run instead of forward.
                    if (referenceValue > currentValue)
                    {
                        if (referenceIndex == 0)
                        {
                            skipRowOrStrip("Cannot adjust reference position backwards. No more changes exist.");
                            currentValue = width;
                        }
                        else
                        {
                            referenceValue -= changes[--referenceIndex];
                        }
                    }
                    else if (referenceIndex < changes.length)
                    {
                        // Moves forward one run, then skips pairs whose next change is still at or
                        // before currentValue, so the reference lines up with the next change past
                        // the decoded position.
                        referenceValue += changes[referenceIndex++];
                        while (referenceValue < width)
                        {
                            if (referenceIndex < changes.length - 1 && referenceValue + changes[referenceIndex] <= currentValue)
                            {
                                referenceValue += changes[referenceIndex++];
                                referenceValue += changes[referenceIndex++];
                                continue;
                            }

                            break;
                        }
                    }
                }
            }
        }
    }
}
