/*
 * Decodes uncompressed TIFF image data into ARGB pixel arrays for a requested rectangle. decode
 * picks one of three IPartialProcessor implementations: tiled data, interleaved strips (planar
 * configuration 1) or strips stored as separate sample planes. It hands that loader and the
 * rectangle to PartialProcessor.process. Each strip loader's process(area) reads the rows it needs
 * at computed byte offsets through PartialDataLoader and turns the bytes into pixels with an
 * IRawDataToColorConverter. It then applies ICC conversion and alpha blending and passes the
 * pixels to the caller's partial loader. The strip loaders keep lastProcessedTop and skipLineIndex
 * between calls, so an area on the same top row picks up the converter's leftover values and rows
 * of a failed strip can be filled with a background color.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.readers;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.System.OutOfMemoryException;
import com.aspose.ms.System.Predicate;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.Argb32Helper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.BufferReaderResult;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PartialProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.imageformats.TiffImageException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffCodec;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffCodecDataReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.ChunkHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.IRawDataToColorConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.PartialDataLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.processors.TiffBasePartialProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.tile.ITileLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.tile.TileProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffStreamReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.samplers.IUpSampler;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.samplers.TiffSubSampler;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialArgb32PixelLoaderInfo;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialArgb64PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.memorymanagement.MemoryManager;
import com.aspose.ms.lang.Operators;
import com.aspose.ms.lang.TypeInitializerFactory;

/**
 * Reader for uncompressed data. The base TiffCodecDataReader supplies options, width, height, rows
 * per strip, tile geometry, offsets, converters and the memory checks used by the nested loaders.
 */
public class TiffUncompressedReader extends TiffCodecDataReader 
{
    /**
     * A static field, so one value is shared by every reader. When it is 0 or below there is no
     * limit. When it is positive, it caps the pixel count (width times height) of one processed
     * area, not a byte count; a larger area makes each prepare method throw OutOfMemoryException
     * before it allocates.
     */
    private static int maxAllowedAllocation;
    /**
     * May be null. The loaders treat null as data recovery off, so a read error throws, and as ICC
     * conversion on.
     */
    private final LoadOptions loadOptions;

    public TiffUncompressedReader(TiffOptions options, int width, int height, LoadOptions loadOptions)
    {
        super(options, width, height);
        this.loadOptions = loadOptions;
    }

    public static int getMaxAllowedAllocation() 
    {
        return maxAllowedAllocation;
    }

    public static void setMaxAllowedAllocation(int value) 
    {
        // Changes the limit for every reader at once, including readers that are already decoding,
        // because the field is static.
        maxAllowedAllocation = value;
    }

    @Override
    public void decode(TiffStreamReader stream, Rectangle rectangle, IPartialArgb32PixelLoader partialLoader) {
        // Read once here; only the value 1 selects the interleaved strip loader below.
        int planarConfiguration = getOptions().getPlanarConfiguration();
        // Tiling is checked first, so planar configuration only matters for strip layouts. Any
        // planar value other than 1 takes the per-plane path. The strip loaders get their own copy
        // of the rectangle, and its left edge becomes their areaLeft.
        IPartialProcessor myLoader = IsTiled ? new TilePartialLoader(this, stream, partialLoader) : (planarConfiguration == 1) ? new ChunkyPartialLoader(this, stream, partialLoader, rectangle.Clone()) : new PlanarPartialLoader(this, stream, partialLoader, rectangle.Clone());
        // The rectangle is cloned again, so the loader's stored copy and the one given to the
        // processor do not share state.
        PartialProcessor.process(rectangle.Clone(), myLoader);
    }

    /**
     * Strip loader for interleaved data. Each strip has a single offset, and each row holds all
     * samples of a pixel next to each other, so a row segment is one contiguous byte range.
     */
    static class ChunkyPartialLoader extends TiffBasePartialProcessor implements IPartialProcessor 
    {

        private final TiffStreamReader stream;
        private final long[] stripOffsetsList;
        private final IPartialArgb32PixelLoader partialLoader;
        private final ChunkHelper chunkHelper;

        private final int bytesPerRow;
        private final IRawDataToColorConverter converter;
        private final LoadOptions loadOptions;
        /**
         * White by default. It is replaced by the load options' data background color when data
         * recovery is on, and fillCorruptedPixels writes it into pixels of strips that failed to
         * read.
         */
        private int background = Argb32Helper.getWhiteArgb();

        private final int bits;
        /**
         * Left column of the whole decode rectangle. A processed area that starts at this column
         * resets the converter's position on every row it reads.
         */
        private final int areaLeft;
        /**
         * Byte index, within one image row, of the byte holding the last bit of the row. For
         * example, 24 bits and width 10 give (240 - 1) / 8 = 29. When an area's rightByteShift
         * equals this and its leftByteShift is 0, the area spans the full row width.
         */
        private final int rightMostByte;
        /**
         * Top row of the previous area handed to the partial loader. It starts at 0 and is written
         * in process only after the pixel data is prepared, so the prepare methods compare a new
         * area against the previous one.
         */
        private int lastProcessedTop;
        /**
         * First row after the last strip that failed to read. Rows of an area above it are filled
         * with the background color instead of being read. It starts at 0, so nothing is skipped
         * until a failure occurs, and it is kept across calls.
         */
        private int skipLineIndex;
        private final TiffUncompressedReader codec;
        public ChunkyPartialLoader(TiffUncompressedReader codec, TiffStreamReader stream, IPartialArgb32PixelLoader partialLoader, Rectangle area)
        {
            this.areaLeft = area.getLeft();
            this.partialLoader = partialLoader;
            this.stream = stream;
            this.codec = codec;
            // Cache entry 273 of the options is indexed by strip number below, one unsigned 32-bit
            // offset per strip.
            this.stripOffsetsList = codec.getOptions().getCache(273);

            // Built from image height, strip count and rows per strip. The code below uses
            // get_Item(k) as the first row of strip k and getChunkIndex(row) as the strip holding
            // that row.
            chunkHelper = new ChunkHelper(codec.getHeight(), stripOffsetsList.length, codec.getRowsPerStrip());

            // The lookup table and the area go into the converter. The converter also gets a flag
            // saying whether it must write 64-bit pixels.
            int[][] lut = TiffCodec.buildLutTable(codec.getOptions());
            converter = codec.createConverter(codec.getOptions(), lut, area.Clone(), getUse64BitLoader());
            bits = codec.getOptions().getBitsPerPixel();
            // Rows are padded to whole bytes. For example, 1 bit per pixel and width 10 give (10 +
            // 7) / 8 = 2 bytes per row. This value steps from one row to the next inside a strip.
            bytesPerRow = (bits * codec.getWidth() + 7) / 8;
            this.loadOptions = codec.loadOptions;

            rightMostByte = (bits * codec.getWidth() - 1) / 8;
            // With recovery off, the background is never used, because a read failure throws
            // first.
            if (loadOptions != null && loadOptions.getDataRecoveryMode() != 0)
                background = loadOptions.getDataBackgroundColor().toArgb();
        }

        /**
         * Returns true only when the partial loader also implements IPartialArgb64PixelLoader and
         * every bits-per-sample entry of the frame options, read as unsigned 16-bit, equals 16.
         * For example, {16,16,16} gives true and {16,8} gives false. An empty array with a 64-bit
         * loader gives true. The value is recomputed on each call and decides the array type in
         * both prepare methods and in process.
         */
        private boolean getUse64BitLoader()
        {
            boolean res = false;
            if (Operators.is(partialLoader,  IPartialArgb64PixelLoader.class))
            {
                res = true;
                final int[] bits = codec.getFrame().getFrameOptions().getBitsPerSample();
                for (int i = 0; i < bits.length; i++)
                {
                    if ((bits[i] & 0xffff) != 16)
                    {
                        res = false;
                        break;
                    }
                }
            }
            return res;
        }

        @Override
        public void process(Rectangle areaToProcess) 
        {
            Object imageBitmap = null;
            int top = areaToProcess.getTop();

            if (codec.getOptions().getPhotometric() == 6 && codec.getCompression() != 7 && codec.getCompression() != 6)
            {
                imageBitmap = prepareSubsampledData(areaToProcess.Clone());
            }
            else
            {
                imageBitmap = prepareData(areaToProcess.Clone());
            }

            if (getUse64BitLoader())
            {
                // The prepare methods allocated long[] when the 64-bit loader is in use, so this
                // cast matches.
                long[] imageBitmap64 = Operators.cast(imageBitmap, long[].class);

                if (loadOptions != null && loadOptions.getUseIccProfileConversion())
                {}

                // Blends the whole area's array in place before it is handed over.
                if (codec.getUseAlphaBlending())
                    codec.applyAlphaBlending64(imageBitmap64, 0, imageBitmap64.length);

                this.lastProcessedTop = top;

                  ((IPartialArgb64PixelLoader) partialLoader).process64(areaToProcess.Clone(), imageBitmap64,
                                                                                 areaToProcess.getLocation().Clone(),
                                                                                 new Point(areaToProcess.getRight(),
                                                                                           areaToProcess.getBottom()));
            }
            else
            {
                // Matches the int[] that the prepare methods allocate when the 64-bit loader is
                // not used.
                int[] imageBitmap32 = Operators.cast(imageBitmap, int[].class);

                // A null loadOptions counts as conversion on, unlike the data recovery checks,
                // where null means off.
                if (loadOptions == null || loadOptions.getUseIccProfileConversion())
                {
                    applyIccProfileConvertion(codec.getOptions(), imageBitmap32, areaToProcess.Clone(), loadOptions);
                }

                if (codec.getUseAlphaBlending())
                {
                    codec.applyAlphaBlending(imageBitmap32, 0, imageBitmap32.length);
                }

                this.lastProcessedTop = top;

                // The area's top-left location and its right and bottom edges are passed along
                // with the pixels.
                partialLoader.process(areaToProcess.Clone(), imageBitmap32,
                                      areaToProcess.getLocation().Clone(),
                                      new Point(areaToProcess.getRight(), areaToProcess.getBottom()));
            }
        }

        /**
         * Writes the background into colors starting at pixelIndex[0] and stopping at
         * skipPixelIndex or colorsLength, whichever comes first. The shared index is advanced
         * through its one-element array. For example, with length 100, index 30 and skip 60,
         * pixels 30 to 59 are filled and the index becomes 60. If skip is at or before the index,
         * the count is 0 or less and nothing is written. long[] arrays get the background widened
         * to 64-bit ARGB; any other array type is left as it is.
         */
        private void fillCorruptedPixels(Object colors, int colorsLength, int skipPixelIndex, int[] pixelIndex)
        {
            int count = msMath.min(colorsLength - pixelIndex[0], skipPixelIndex - pixelIndex[0]);
            int[] colors32 = Operators.as(colors, int[].class) ;
            if (colors32 != null)
            {
                int background = this.background;
                for (int j = 0; j < count; j++)
                {
                    colors32[pixelIndex[0]++] = background;
                }
            }
            else
            {
                long[] colors64 = Operators.as(colors, long[].class);
                if (colors64 != null)
                {
                    long background64 = Argb32Helper.convertArgb32ToArgb64(background);
                    for (int j = 0; j < count; j++)
                    {
                        colors64[pixelIndex[0]++] = background64;
                    }
                }
            }
        }

        /**
         * Builds the area's pixels row by row from interleaved strips. It first checks the memory
         * limits, then lets the converter supply leftover values when the top row repeats, then
         * reads byte ranges strip by strip until every pixel is filled or the bottom is reached.
         * When recovery is on, rows of failed strips get the background color.
         */
        private Object prepareData(Rectangle areaToProcess)
        {
            int width = areaToProcess.getWidth();
            int left = areaToProcess.getLeft();
            int height = areaToProcess.getHeight();
            int right = areaToProcess.getRight();
            int top = areaToProcess.getTop();
            int bottom = areaToProcess.getBottom();

            // Pixel count of the area. It is also the length of the result array and the bound for
            // every converter and fill call.
            int total = width * height;
            long totalAmount;
            if (getUse64BitLoader())
            {
                // The memory estimate scales the pixel count by an element size. On the 32-bit
                // path, the partial loader's own stated need is added when it implements
                // IPartialArgb32PixelLoaderInfo.
                totalAmount = total * Operators.sizeof(11);
            }
            else
            {
                totalAmount = total * Operators.sizeof(9);
                final IPartialArgb32PixelLoaderInfo loaderInfo = Operators.as(partialLoader, IPartialArgb32PixelLoaderInfo.class);
                if (loaderInfo != null)
                {
                    long loaderRequiredMemory = loaderInfo.getRequiredAmountOfMemory(total);
                    totalAmount += loaderRequiredMemory;
                }
            }

            // Checked before any pixel array is allocated, so a refused area allocates nothing.
            codec.checkRequiredMemory(totalAmount);

            if (TiffUncompressedReader.getMaxAllowedAllocation() > 0 && total > TiffUncompressedReader.getMaxAllowedAllocation())
            {
                throw new OutOfMemoryException();
            }

            int pixelIndex = 0;
            Object imageBitmap;
            if (getUse64BitLoader())
            {
                imageBitmap = new long[total];
            }
            else
            {
                imageBitmap = new int[total];
            }

            // When this area starts on the same top row as the previous one, fillLeftValues writes
            // what the converter provides at the start of the array and advances pixelIndex. Only
            // the remaining pixels are then read from the stream.
            if (lastProcessedTop == top)
            {
                final int[] referenceToPixelIndex = {pixelIndex};
                converter.fillLeftValues(imageBitmap, total, referenceToPixelIndex);
                pixelIndex = referenceToPixelIndex[0];
            }

            // Skips all reading when the leftover values already filled the area.
            if (pixelIndex < total)
            {
                // Byte offset within the row of the first pixel still to read; pixels already
                // filled are included in the shift. For example, 24 bits, left 4 and pixelIndex 0
                // give 96 / 8 = 12.
                int leftByteShift = bits * (left + pixelIndex) / 8;
                // Byte holding the last bit of pixel right - 1. For example, 24 bits and right 10
                // give 239 / 8 = 29, so with left 4 a row segment is 29 - 12 + 1 = 18 bytes, which
                // is six 3-byte pixels.
                int rightByteShift = (bits * right - 1) / 8;
                int rowsBytesCount = rightByteShift - leftByteShift + 1;

                // Strip 0 is assumed for top 0; otherwise the helper finds the strip that holds
                // the top row.
                int chunkIndex = 0;
                if (top > 0)
                {
                    chunkIndex = this.chunkHelper.getChunkIndex(top);
                }

                int i = top;
                // Stops when the array is full or the area's bottom is passed, whichever comes
                // first.
                while (pixelIndex < total && i < bottom)
                {
                    // Moves to the next strip when the row reaches that strip's first row. This
                    // only steps one strip at a time, which works because every pass reads rows
                    // that end at or before a strip boundary.
                    if (i == this.chunkHelper.get_Item(chunkIndex + 1))
                    {
                        chunkIndex++;
                    }

                    // The row lies in a strip that failed earlier. Background is written up to the
                    // start of row skipLineIndex, and the row index is recomputed from the pixel
                    // count. For example, width 10, top 20, skip 24 and pixelIndex 0 fill 40
                    // pixels, and i becomes 40 / 10 + 20 = 24.
                    if (i < skipLineIndex)
                    {
                        final int skipPixelIndex = width * (skipLineIndex - top);
                        final int[] referenceToPixelIndex = {pixelIndex};
                        fillCorruptedPixels(imageBitmap, total, skipPixelIndex, referenceToPixelIndex);
                        pixelIndex = referenceToPixelIndex[0];
                        i = pixelIndex / width + top;
                        continue;
                    }

                    // Only areas starting at the decode rectangle's left edge tell the converter
                    // its exact x and y before each row read.
                    if (left == areaLeft)
                    {
                        converter.setInitialXYPositionExact(left, i);
                    }

                    // The offset is masked so that values above the signed int range stay
                    // positive.
                    long offset = (this.stripOffsetsList[chunkIndex] & 0xFFFFFFFFL);

                    // Row position inside the strip times the padded row length. The product is
                    // computed in int and then widened.
                    long relativeTop = (i - this.chunkHelper.get_Item(chunkIndex)) * this.bytesPerRow;
                    long fullOffset = offset + relativeTop + leftByteShift;

                    // By default one row is read per pass, because a partial-width segment is not
                    // contiguous with the next row's segment.
                    int rowsCount = 1;
                    // A full-width area has contiguous rows, so it reads up to the strip's end or
                    // the area's bottom in one request. For example, if the next strip starts at
                    // 16, i is 4 and bottom is 30, then rowsCount = min(12, 26) = 12.
                    if (leftByteShift == 0 && rightByteShift == rightMostByte)
                    {
                        final int pixelsPerChunk = this.chunkHelper.get_Item(chunkIndex + 1);
                        rowsCount = msMath.min(pixelsPerChunk - i, bottom - i);
                    }

                    // Pixel index just past the rows of this pass, relative to the area. Reading
                    // packs continues until the converter reaches it.
                    long endIndex = ((i + rowsCount - top) * width);
                    long fullBytesCount = rowsCount * rowsBytesCount;

                    // Reads fullBytesCount bytes starting at fullOffset, one pack per readDataPack
                    // call.
                    PartialDataLoader loader = new PartialDataLoader(this.stream, fullOffset, fullBytesCount);
                    while (true)
                    {
                        // A nonzero Result marks a failed read. Its ErrorMessage goes into the
                        // exception text.
                        BufferReaderResult result = loader.readDataPack().Clone();
                        if (result.Result != 0)
                        {
                            // Without data recovery a broken strip is fatal
                            if (loadOptions == null ||
                                loadOptions.getDataRecoveryMode() == 0)
                            {
                                throw new TiffImageException(StringExtensions.concat(new String[]{"Failed to decode the image strip ",
                                        Int32Extensions.toString(chunkIndex), ". Details: ", result.ErrorMessage}));
                            }

                            // Fill corrupted lines with background colour
                            final int nextLineIndex = this.chunkHelper.get_Item(chunkIndex + 1);
                            // Marks the rest of the strip as skipped. Later rows of it, including
                            // rows in later areas, then take the background branch above.
                            skipLineIndex = nextLineIndex;
                            final int skipPixelIndex = width * (skipLineIndex - top);
                            final int[] referenceToPixelIndex = {pixelIndex};

                            // After filling, the loop breaks and i advances by rowsCount. The
                            // following rows before skipLineIndex are handled by the skip branch.
                            fillCorruptedPixels(imageBitmap, total, skipPixelIndex, referenceToPixelIndex);

                            pixelIndex = referenceToPixelIndex[0];
                        }
                        else
                        {
                            final int[] referenceToPixelIndex = {pixelIndex};
                            // Turns one pack of bytes into pixels from pixelIndex onward. The
                            // converter returns the new index through the one-element array.
                            converter.convert(result.Buffer, result.BufferLength, imageBitmap, total, referenceToPixelIndex);
                            pixelIndex = referenceToPixelIndex[0];
                            // Pulls more packs until this pass's pixels are filled. Once it
                            // reaches endIndex, it breaks and moves on to the next rows.
                            if (pixelIndex < endIndex)
                            {
                                continue;
                            }
                        }

                        break;
                    }

                    // Advances by the rows this pass covered, even when a failure cut them short;
                    // the skip branch then handles the strip's remaining rows.
                    i += rowsCount;
                }
            }

            return imageBitmap;
        }

        /**
         * Path for subsampled interleaved data. It reads whole data units that cover the needed
         * rows and columns, upsamples them with a TiffSubSampler upsampler, and crops row slices
         * out before converting them. Only 32-bit output is supported.
         */
        private Object prepareSubsampledData(Rectangle areaToProcess)
        {
            if (getUse64BitLoader())
            {
                // The 64-bit loader is refused before any memory is checked or allocated.
                throw new NotImplementedException("Upsampling 16-bit TIFF image data is not supported at the moment.");
            }

            int width = areaToProcess.getWidth();
            int left = areaToProcess.getLeft();
            int height = areaToProcess.getHeight();
            int right = areaToProcess.getRight();
            int top = areaToProcess.getTop();
            int bottom = areaToProcess.getBottom();
            int total = width * height;

            // Samples per pixel, read as unsigned. It is used below as the number of bytes per
            // pixel when locating a slice in the upsampled block.
            int samplesPerPixel = codec.getOptions().getSamplesPerPixel() & 0xffff;
            // Horizontal and vertical subsampling factors, read as unsigned 16-bit. The image
            // width divided by the horizontal factor gives the number of data units in one row.
            int hFactor = codec.getOptions().getYCbCrSubsampling()[0] & 0xffff;
            int vFactor = codec.getOptions().getYCbCrSubsampling()[1] & 0xffff;
            int unitsPerRow = (int) codec.getOptions().getImageWidth() / hFactor;
            // First and last unit columns the area touches. For example, left 5, right 13 and
            // factor 2 give units 2 and max(5, 12) / 2 = 6. The max keeps a zero-width area at its
            // left unit.
            int horizUnitLeftIndex = left / hFactor;
            int horizUnitRightIndex = msMath.max(left, right - 1) / hFactor;

            long totalAmount;
            if (getUse64BitLoader())
            {
                totalAmount = total * Operators.sizeof(11);
            }
            else
            {
                totalAmount = total * Operators.sizeof(9);
                final IPartialArgb32PixelLoaderInfo loaderInfo = Operators.as(partialLoader, IPartialArgb32PixelLoaderInfo.class);
                if (loaderInfo != null)
                {
                    totalAmount += loaderInfo.getRequiredAmountOfMemory(total);
                }
            }

            codec.checkRequiredMemory(totalAmount);

            if (TiffUncompressedReader.getMaxAllowedAllocation() > 0 && total > TiffUncompressedReader.getMaxAllowedAllocation())
            {
                throw new OutOfMemoryException();
            }

            int pixelIndex = 0;
            Object imageBitmap;
            if (getUse64BitLoader())
            {
                imageBitmap = new long[total];
            }
            else
            {
                imageBitmap = new int[total];
            }

            if (lastProcessedTop == top)
            {
                final int[] referenceToPixelIndex = {pixelIndex};
                converter.fillLeftValues(imageBitmap, total, referenceToPixelIndex);
                pixelIndex = referenceToPixelIndex[0];
            }
            else
            {
                imageBitmap = new int[total];
            }

            if (lastProcessedTop == top)
            {
                final int[] referenceToPixelIndex = {pixelIndex};
                converter.fillLeftValues(imageBitmap, total, referenceToPixelIndex);
                pixelIndex = referenceToPixelIndex[0];
            }

            if (pixelIndex < total)
            {
                // Same byte bounds as prepareData. They decide the full-width case and the size of
                // each row slice.
                int leftByteShift = bits * (left + pixelIndex) / 8;
                int rightByteShift = (bits * right - 1) / 8;
                int rowsBytesCount = rightByteShift - leftByteShift + 1;

                int chunkIndex = 0;
                if (top > 0)
                {
                    chunkIndex = this.chunkHelper.getChunkIndex(top);
                }

                int i = top;
                while (pixelIndex < total && i < bottom)
                {
                    if (i == this.chunkHelper.get_Item(chunkIndex + 1))
                    {
                        chunkIndex++;
                    }

                    if (i < skipLineIndex)
                    {
                        final int skipPixelIndex = width * (skipLineIndex - top);
                        final int[] referenceToPixelIndex = {pixelIndex};
                        fillCorruptedPixels(imageBitmap, total, skipPixelIndex, referenceToPixelIndex);
                        pixelIndex = referenceToPixelIndex[0];
                        i = pixelIndex / width + top;
                        continue;
                    }

                    if (left == areaLeft)
                    {
                        converter.setInitialXYPositionExact(left, i);
                    }

                    // Unit row holding row i. For example, i 7 with vertical factor 2 gives unit
                    // row 3.
                    int vertUnitStartIndex = i / vFactor;
                    long offset = (this.stripOffsetsList[chunkIndex] & 0xFFFFFFFFL);
                    long relativeTop = (i - this.chunkHelper.get_Item(chunkIndex)) * this.bytesPerRow;
                    long fullOffset = offset + relativeTop + leftByteShift;

                    // Reads only to the end of the current unit row or the area's bottom. For
                    // example, top 0, bottom 10, i 7 and factor 2 give min(10 - 7, 8 - 7) = 1.
                    int rowsCount = msMath.min((msMath.max(top, bottom - 1) + 1 - i), ((vertUnitStartIndex + 1) * vFactor - i));
                    boolean isFullWidthImage = false;
                    // A full-width area instead takes rows to the strip's end or the bottom, and
                    // then its data is converted as one block.
                    if (leftByteShift == 0 && rightByteShift == rightMostByte)
                    {
                        final int pixelsPerChunk = this.chunkHelper.get_Item(chunkIndex + 1);
                        rowsCount = msMath.min(pixelsPerChunk - i, bottom - i);
                        isFullWidthImage = true;
                    }
                    // The block covers whole units. For example, units 2 to 6 with factor 2 give
                    // width 10, and rows 7 to 7 with factor 2 give unit rows 3 to 3, so height 2.
                    int vertUnitEndIndex = (i + rowsCount - 1) / vFactor;
                    int subsampledImageWidth = (horizUnitRightIndex - horizUnitLeftIndex + 1) * hFactor;
                    int subsampledImageHeight = (vertUnitEndIndex - vertUnitStartIndex + 1) * vFactor;
                    // A fresh upsampler sized to this block is created for each pass. Its unit
                    // size in bytes scales both the offset and the length of the read.
                    IUpSampler imageUpsampler = TiffSubSampler.createUpSampler(codec.getOptions(), subsampledImageWidth, subsampledImageHeight);
                    int dataUnitSize = imageUpsampler.getDataUnitSize();

                    // The unit position within the image is scaled by the unit size and added to
                    // the strip's offset, and the strip's first row times bytesPerRow is then
                    // subtracted.
                    long fullUnitsOffset = offset + (vertUnitStartIndex * unitsPerRow + horizUnitLeftIndex) * dataUnitSize
                            - this.chunkHelper.get_Item(chunkIndex) * this.bytesPerRow;
                    // Reads every unit of the block in one request.
                    long fullUnitsBytesCount = subsampledImageWidth * subsampledImageHeight * dataUnitSize;

                    long endIndex = ((i + rowsCount - top) * width);
                    // Byte count of the full-width rows. The upsampled output must match it
                    // exactly before it can be converted directly.
                    long fullBytesCount = rowsCount * rowsBytesCount;

                    PartialDataLoader loader = new PartialDataLoader(this.stream, fullUnitsOffset, fullUnitsBytesCount);

                    while (true)
                    {
                        BufferReaderResult result = loader.readDataPack().Clone();
                        if (result.Result != 0)
                        {
                            // Without data recovery a broken strip is fatal
                            if (loadOptions == null ||
                                loadOptions.getDataRecoveryMode() == 0)
                            {
                                throw new TiffImageException(StringExtensions.concat(new String[]{"Failed to decode the image strip ",
                                        Int32Extensions.toString(chunkIndex), ". Details: ", result.ErrorMessage}));
                            }

                            // Fill corrupted lines with background colour
                            final int nextLineIndex = this.chunkHelper.get_Item(chunkIndex + 1);
                            skipLineIndex = nextLineIndex;
                            final int skipPixelIndex = width * (skipLineIndex - top);
                            final int[] referenceToPixelIndex = {pixelIndex};

                            fillCorruptedPixels(imageBitmap, total, skipPixelIndex, referenceToPixelIndex);

                            pixelIndex = referenceToPixelIndex[0];
                        }
                        else
                        {
                            // Upsamples the pack to full-resolution bytes for the block. Below, it
                            // is either converted whole or cut into one slice per row.
                            byte[] upsampledData = imageUpsampler.upSample(result.Buffer);
                            long fullbytesCountToProcess = isFullWidthImage ? fullBytesCount : rowsBytesCount;
                            int linesCount = isFullWidthImage ? 1 : rowsCount;

                            // Whole-block conversion is used only for full-width reads whose
                            // upsampled length is exactly the expected byte count. Any other case
                            // copies slices into a separate buffer.
                            boolean isWholeData = isFullWidthImage && upsampledData.length == fullbytesCountToProcess;
                            byte[] imageData = isWholeData ? upsampledData : new byte[(int)fullbytesCountToProcess];

                            if (isWholeData)
                            {
                                final int[] referenceToPixelIndex = {pixelIndex};
                                converter.convert(imageData, imageData.length, imageBitmap, total, referenceToPixelIndex);
                                pixelIndex = referenceToPixelIndex[0];
                            }
                            else
                            {
                                for (int r = 0; r < linesCount; r++)
                                {
                                    // Start of row r's slice in the block: the row within the
                                    // block times the block width, plus the column offset from the
                                    // block's left unit, times samplesPerPixel. For example, i 7,
                                    // unit row 3, factor 2, width 10, left 5 and left unit 2 give
                                    // (1 * 10 + 1) * 3 = 33.
                                    long imageDataOffset = ((i + r - vertUnitStartIndex * vFactor) * subsampledImageWidth + left - horizUnitLeftIndex * hFactor) * samplesPerPixel;
                                    // Copies exactly one buffer's worth, then converts it before
                                    // the next row overwrites the same buffer.
                                    Array.copy(upsampledData, (int)imageDataOffset, imageData, 0, imageData.length);

                                    final int[] referenceToPixelIndex = {pixelIndex};
                                    converter.convert(imageData, imageData.length, imageBitmap, total, referenceToPixelIndex);
                                    pixelIndex = referenceToPixelIndex[0];
                                }
                            }

                            // Like prepareData, it keeps reading packs until the pass's pixels
                            // reach endIndex.
                            if (pixelIndex < endIndex)
                            {
                                continue;
                            }
                        }

                        break;
                    }

                    i += rowsCount;
                }
            }

            return imageBitmap;
        }
    }

    /**
     * Strip loader for separate sample planes. Each sample has its own strip offsets. Rows are
     * read from every plane at the same position, interleaved byte by byte, or in pairs of bytes
     * for 16-bit data, and then converted like interleaved data.
     */
    static class PlanarPartialLoader extends TiffBasePartialProcessor implements IPartialProcessor
    {

        private final TiffStreamReader stream;
        private final long[][] stripOffsetsList;
        private final IPartialArgb32PixelLoader partialLoader;
        private final ChunkHelper chunkHelper;
        private final int bytesPerRow;
        private final IRawDataToColorConverter converter;
        private final LoadOptions loadOptions;
        private int background = Argb32Helper.getWhiteArgb();

        private final int bits;
        private final int areaLeft;
        private final int rightMostByte;
        private int lastProcessedTop;
        private int skipLineIndex;
        private final TiffUncompressedReader codec;
        /**
         * Set in the constructor from the options, read as unsigned. All per-plane byte math
         * divides by it.
         */
        private int samplesPerPixel = 1;

        /**
         * Registers, when this class is initialized, a factory with Operators that creates default
         * BufferReaderResult instances.
         */
        static
        {
            Operators.registerTypeFactory(BufferReaderResult.class, new TypeInitializerFactory<BufferReaderResult>()
            {
                @Override
                public BufferReaderResult createInstance()
                {
                    return new BufferReaderResult();
                }
            });
        }

        public PlanarPartialLoader(TiffUncompressedReader codec, TiffStreamReader stream, IPartialArgb32PixelLoader partialLoader, Rectangle area)
        {
            this.areaLeft = area.getLeft();

            this.partialLoader = partialLoader;
            this.stream = stream;
            this.codec = codec;
            // The flat offset list holds all planes one after another, so each plane owns count
            // entries. For example, 12 offsets with 3 samples give 4 strips per plane.
            long[] stripOffsets = codec.getOptions().getCache(273);
            samplesPerPixel = codec.getOptions().getSamplesPerPixel() & 0xffff;
            int count = stripOffsets.length / samplesPerPixel;
            int[][] lut = TiffCodec.buildLutTable(codec.getOptions());
            converter = codec.createConverter(codec.getOptions(), lut, area.Clone(), getUse64BitLoader());
            bits = codec.getOptions().getBitsPerPixel();
            // Row length within one plane: the padded full-pixel row divided among the samples.
            // For example, 24 bits and width 10 give 30 / 3 = 10 bytes.
            bytesPerRow = (bits * codec.getWidth() + 7) / 8 / samplesPerPixel;
            this.loadOptions = codec.loadOptions;

            // Last byte index of a row within one plane. For example, (240 - 1) / 8 / 3 = 9, which
            // is compared with the per-plane rightByteShift below.
            rightMostByte = (bits * codec.getWidth() - 1) / 8 / samplesPerPixel;
            if (loadOptions != null && loadOptions.getDataRecoveryMode() != 0)
                background = loadOptions.getDataBackgroundColor().toArgb();

            // The chunk helper counts strips per plane, so one chunk index selects the same strip
            // in every plane.
            this.chunkHelper = new ChunkHelper(codec.getHeight(), stripOffsets.length / samplesPerPixel, codec.getRowsPerStrip());

            // The list must split evenly across planes. Otherwise the constructor throws a
            // TiffImageException that reports the offset count and the sample count.
            if (stripOffsets.length % samplesPerPixel != 0)
            {
                throw new TiffImageException(StringExtensions.format("Invalid strip offsets value {0} for samples count {1}",
                        new Object[]{Integer.valueOf(stripOffsets.length),
                        Integer.valueOf(codec.getOptions().getSamplesPerPixel())}));
            }

            // Splits the flat list into per-plane arrays. For example, with [a0..a3, b0..b3,
            // c0..c3], plane 1 gets b0..b3.
            this.stripOffsetsList = new long[samplesPerPixel][];
            long[] optionsStripOffsets = codec.getOptions().getCache(273);
            for (int i = 0; i < samplesPerPixel; i++)
            {
                stripOffsets = new long[count];
                Array.copy(optionsStripOffsets, i * count, stripOffsets, 0, count);
                this.stripOffsetsList[i] = stripOffsets;
            }
        }

        /**
         * True only for a 64-bit partial loader when every frame bits-per-sample entry is 16, read
         * as unsigned. It is recomputed on each call.
         */
        private boolean getUse64BitLoader()
        {
            boolean res = false;
            if (Operators.is(partialLoader,  IPartialArgb64PixelLoader.class))
            {
                res = true;
                final int[] bits = codec.getFrame().getFrameOptions().getBitsPerSample();
                for (int i = 0; i < bits.length; i++)
                {
                    if ((bits[i] & 0xffff) != 16)
                    {
                        res = false;
                        break;
                    }
                }
            }
            return res;
        }


        @Override
        public void process(Rectangle areaToProcess) 
        {
            Object imageBitmap = null;
            int top = areaToProcess.getTop();

            if (codec.getOptions().getPhotometric() == 6 && codec.getCompression() != 7 && codec.getCompression() != 6)
            {
                imageBitmap = prepareSubsampledData(areaToProcess.Clone());
            }
            else
            {
                imageBitmap = prepareData(areaToProcess.Clone());
            }

            if (getUse64BitLoader())
            {
                long[] imageBitmap64 = Operators.cast(imageBitmap, long[].class);

                if (loadOptions != null && loadOptions.getUseIccProfileConversion())
                {}

                if (codec.getUseAlphaBlending())
                    codec.applyAlphaBlending64(imageBitmap64, 0, imageBitmap64.length);

                this.lastProcessedTop = top;

                  ((IPartialArgb64PixelLoader) partialLoader).process64(areaToProcess.Clone(), imageBitmap64,
                                                                                 areaToProcess.getLocation().Clone(),
                                                                                 new Point(areaToProcess.getRight(),
                                                                                           areaToProcess.getBottom()));
            }
            else
            {
                int[] imageBitmap32 = Operators.cast(imageBitmap, int[].class);

                if (loadOptions == null || loadOptions.getUseIccProfileConversion())
                {
                    applyIccProfileConvertion(codec.getOptions(), imageBitmap32, areaToProcess.Clone(), loadOptions);
                }

                if (codec.getUseAlphaBlending())
                {
                    codec.applyAlphaBlending(imageBitmap32, 0, imageBitmap32.length);
                }

                this.lastProcessedTop = top;

                partialLoader.process(areaToProcess.Clone(), imageBitmap32,
                                      areaToProcess.getLocation().Clone(),
                                      new Point(areaToProcess.getRight(), areaToProcess.getBottom()));
            }
        }

        /**
         * Builds the area's pixels from separate planes. For each run of rows it reads the same
         * byte range from every plane, interleaves the samples into one buffer, and converts that
         * buffer. When recovery is on, rows of failed strips get the background color.
         */
        private Object prepareData(Rectangle areaToProcess)
        {
            int width = areaToProcess.getWidth();
            int left = areaToProcess.getLeft();
            int height = areaToProcess.getHeight();
            int right = areaToProcess.getRight();
            int top = areaToProcess.getTop();
            int bottom = areaToProcess.getBottom();

            int total = width * height;
            long totalAmount;
            if (getUse64BitLoader())
            {
                totalAmount = total * Operators.sizeof(11);
            }
            else
            {
                totalAmount = total * Operators.sizeof(9);
                final IPartialArgb32PixelLoaderInfo loaderInfo = Operators.as(partialLoader, IPartialArgb32PixelLoaderInfo.class);
                if (loaderInfo != null)
                {
                    totalAmount += loaderInfo.getRequiredAmountOfMemory(total);
                }
            }

            codec.checkRequiredMemory(totalAmount);

            if (TiffUncompressedReader.getMaxAllowedAllocation() > 0 && total > TiffUncompressedReader.getMaxAllowedAllocation())
            {
                throw new OutOfMemoryException();
            }

            int pixelIndex = 0;
            Object imageBitmap;
            if (getUse64BitLoader())
            {
                imageBitmap = new long[total];
            }
            else
            {
                imageBitmap = new int[total];
            }

            // When the top row repeats, the converter's leftover values fill the start of the
            // array first.
            if (lastProcessedTop == top)
            {

                final int[] referenceToPixelIndex = {pixelIndex};
                converter.fillLeftValues(imageBitmap, total, referenceToPixelIndex);
                pixelIndex = referenceToPixelIndex[0];

            }

            // Read from the codec options' bits per sample, not the frame options. When every
            // entry is 16, each sample is moved as two bytes while interleaving.
            boolean is16Bit = true;
            int[] bitsPerSample = codec.getOptions().getBitsPerSample();
            for (int ci = 0; ci < bitsPerSample.length; ci++)
            {
                if ((bitsPerSample[ci] & 0xffff) != 16)
                {
                    is16Bit = false;
                    break;
                }
            }

            if (pixelIndex < total)
            {
                // Multiplication binds before the shift, so this is (bits * (left + pixelIndex)) /
                // 8 divided among the planes. For example, 24 bits and left 4 give 12 / 3 = 4.
                int leftByteShift = (bits * (left + pixelIndex) >> 3) / samplesPerPixel;
                // Subtraction binds before the shift, so this is (bits * right - 1) / 8 per plane.
                // For example, right 10 gives 29 / 3 = 9.
                int rightByteShift = (bits * right - 1 >> 3) / samplesPerPixel;
                int rowsBytesCount = rightByteShift - leftByteShift + 1;

                int chunkIndex = 0;
                if (top > 0)
                {
                    chunkIndex = this.chunkHelper.getChunkIndex(top);
                }

                int i = top;
                while (pixelIndex < total && i < bottom)
                {
                    if (i == this.chunkHelper.get_Item(chunkIndex + 1))
                    {
                        chunkIndex++;
                    }

                    if (i < skipLineIndex)
                    {
                        final int skipPixelIndex = width * (skipLineIndex - top);
                        final int[] referenceToPixelIndex = {pixelIndex};
                        fillCorruptedPixels(imageBitmap, total, skipPixelIndex, referenceToPixelIndex);
                        pixelIndex = referenceToPixelIndex[0];
                        i = pixelIndex / width + top;
                        continue;
                    }

                    if (left == areaLeft)
                    {
                        converter.setInitialXYPositionExact(left, i);
                    }

                    int rowsCount = 1;
                    if (leftByteShift == 0 && rightByteShift == rightMostByte)
                    {
                        final int pixelsPerChunk = this.chunkHelper.get_Item(chunkIndex + 1);

                        rowsCount = msMath.min(pixelsPerChunk - i, bottom - i);
                    }

                    long endIndex = ((i + rowsCount - top) * width);
                    long fullBytesCount = rowsCount * rowsBytesCount;

                    // New result holders for each run of rows. CloneTo below copies each plane's
                    // pack into them.
                    BufferReaderResult[] results = getBufferedReaderResultArray(samplesPerPixel);
                    PartialDataLoader[] loaders = new PartialDataLoader[samplesPerPixel];

                    // One loader per plane, each at the same row and byte position in its own
                    // strip and each reading fullBytesCount bytes.
                    for (int j = 0; j < samplesPerPixel; j++)
                    {
                        long offset = this.stripOffsetsList[j][chunkIndex] & 0xFFFFFFFFL;
                        long relativeTop = (i - this.chunkHelper.get_Item(chunkIndex)) * this.bytesPerRow;
                        long fullOffset = offset + relativeTop + leftByteShift;
                        loaders[j] = new PartialDataLoader(this.stream, fullOffset, fullBytesCount);
                    }

                    while (true)
                    {
                        // Each pass takes one pack from every plane, so the planes advance in
                        // step.
                        for (int j = 0; j < samplesPerPixel; j++)
                        {
                            loaders[j].readDataPack().CloneTo(results[j]);
                        }

                        // A failure in any one plane fails the whole run of rows.
                        boolean isSuccessful = Array.trueForAll(results, new Predicate<BufferReaderResult>()
                        {
                            @Override
                            public boolean invoke(final BufferReaderResult r)
                            {
                                return r.Result == 0;
                            }
                        });
                        if (!isSuccessful)
                        {
                            // Without data recovery a broken strip is fatal
                            if (loadOptions == null ||
                                loadOptions.getDataRecoveryMode() == 0)
                            {
                                // Reports the first plane whose read failed.
                                final int planeIndex = Array.findIndex(results, new Predicate<BufferReaderResult>()
                                {
                                    @Override
                                    public boolean invoke(final BufferReaderResult r)
                                    {
                                        return r.Result != 0;
                                    }
                                });
                                throw new TiffImageException(StringExtensions.concat(new String[]{"Failed to decode the image strip ",
                                        Int32Extensions.toString(chunkIndex), ". Details: ",
                                        results[planeIndex].ErrorMessage}));
                            }

                            // Fill corrupted lines with background colour
                            final int nextLineIndex = this.chunkHelper.get_Item(chunkIndex + 1);
                            skipLineIndex = nextLineIndex;
                            final int skipPixelIndex = width * (skipLineIndex - top);
                            final int[] referenceToPixelIndex = {pixelIndex};

                            fillCorruptedPixels(imageBitmap, total, skipPixelIndex, referenceToPixelIndex);

                            pixelIndex = referenceToPixelIndex[0];
                        }
                        else
                        {
                            // Holds one sample from every plane for each position, so its size is
                            // the plane byte count times samplesPerPixel.
                            byte[] decodeBuffer = MemoryManager.getStrategy(0).allocateBytes((int)(fullBytesCount * samplesPerPixel));

                            // For 16-bit data, two bytes from each plane are taken in turn. For
                            // example, with three planes this gives R0 R1 G0 G1 B0 B1 and then the
                            // next pair. Every plane buffer is indexed up to fullBytesCount.
                            if (is16Bit)
                            {
                                int idx = 0;
                                for (long k = 0; k < fullBytesCount; k += 2)
                                {
                                    for (int r = 0; r < samplesPerPixel; r++)
                                    {
                                        decodeBuffer[idx++] = results[r].Buffer[(int) k];
                                        decodeBuffer[idx++] = results[r].Buffer[(int) (k + 1)];
                                    }
                                }
                            }
                            else
                            {
                                // For other depths, samples are interleaved one byte at a time, so
                                // the plane order becomes the byte order within a pixel.
                                int idx = 0;
                                for (long k = 0; k < fullBytesCount; k++)
                                {
                                    for (int r = 0; r < samplesPerPixel; r++)
                                    {
                                        decodeBuffer[idx++] = results[r].Buffer[(int) k];
                                    }
                                }
                            }

                            final int[] referenceToPixelIndex = {pixelIndex};
                            converter.convert(decodeBuffer, decodeBuffer.length, imageBitmap, total, referenceToPixelIndex);
                            pixelIndex = referenceToPixelIndex[0];
                            // Keeps reading packs from all planes until this run's pixels reach
                            // endIndex.
                            if (pixelIndex < endIndex)
                            {
                                continue;
                            }
                        }

                        break;
                    }

                    i += rowsCount;
                }
            }

            return imageBitmap;
        }

        /**
         * Path for subsampled separate planes. Planes 1 and 2 are read as subsampled blocks and
         * upsampled with upSampleChroma, while the other planes are read at full resolution. The
         * upsampled chroma rows are cropped and interleaved with the other samples one byte each.
         * Only 32-bit output is supported.
         */
        private Object prepareSubsampledData(Rectangle areaToProcess)
        {
            if (getUse64BitLoader())
            {
                throw new NotImplementedException("Upsampling 16-bit TIFF image data is not supported at the moment.");
            }

            int width = areaToProcess.getWidth();
            int left = areaToProcess.getLeft();
            int height = areaToProcess.getHeight();
            int right = areaToProcess.getRight();
            int top = areaToProcess.getTop();
            int bottom = areaToProcess.getBottom();

            int total = width * height;
            // Subsampling factors, read as unsigned. Units per row is the image width divided by
            // the horizontal factor.
            int hFactor = codec.getOptions().getYCbCrSubsampling()[0] & 0xffff;
            int vFactor = codec.getOptions().getYCbCrSubsampling()[1] & 0xffff;
            int unitsPerRow = (int) codec.getOptions().getImageWidth() / hFactor;
            int horizUnitLeftIndex = left / hFactor;
            int horizUnitRightIndex = msMath.max(left, right - 1) / hFactor;

            // Only the 32-bit case reaches this point, so the estimate adds the partial loader's
            // own need when it provides one.
            long totalAmount = total * Operators.sizeof(9);
            final IPartialArgb32PixelLoaderInfo loaderInfo = Operators.as(partialLoader, IPartialArgb32PixelLoaderInfo.class);
            if (loaderInfo != null)
            {
                totalAmount += loaderInfo.getRequiredAmountOfMemory(total);
            }

            codec.checkRequiredMemory(totalAmount);

            if (TiffUncompressedReader.getMaxAllowedAllocation() > 0 && total > TiffUncompressedReader.getMaxAllowedAllocation())
            {
                throw new OutOfMemoryException();
            }

            int pixelIndex = 0;
            int[] imageBitmap = new int[total];

            if (lastProcessedTop == top)
            {
                final int[] referenceToPixelIndex = {pixelIndex};
                converter.fillLeftValues(imageBitmap, total, referenceToPixelIndex);
                pixelIndex = referenceToPixelIndex[0];
            }

            if (pixelIndex < total)
            {
                // Per-plane byte bounds, computed as in prepareData. For example, 24 bits and left
                // 4 give 96 / 8 / 3 = 4.
                int leftByteShift = bits * (left + pixelIndex) / 8 / samplesPerPixel;
                int rightByteShift = (bits * right - 1) / 8 / samplesPerPixel;
                int rowsBytesCount = rightByteShift - leftByteShift + 1;

                int chunkIndex = 0;
                if (top > 0)
                {
                    chunkIndex = this.chunkHelper.getChunkIndex(top);
                }

                int i = top;
                while (pixelIndex < total && i < bottom)
                {
                    if (i == this.chunkHelper.get_Item(chunkIndex + 1))
                    {
                        chunkIndex++;
                    }

                    if (i < skipLineIndex)
                    {
                        final int skipPixelIndex = width * (skipLineIndex - top);
                        final int[] referenceToPixelIndex = {pixelIndex};
                        fillCorruptedPixels(imageBitmap, total, skipPixelIndex, referenceToPixelIndex);
                        pixelIndex = referenceToPixelIndex[0];
                        i = pixelIndex / width + top;
                        continue;
                    }

                    if (left == areaLeft)
                    {
                        converter.setInitialXYPositionExact(left, i);
                    }

                    // Unit row holding row i. It locates the chroma units that row i needs.
                    int vertUnitStartIndex = i / vFactor;

                    // One row per pass unless the area spans full width, in which case rows run to
                    // the strip's end or the bottom.
                    int rowsCount = 1;
                    boolean isFullWidthImage = false;
                    if (leftByteShift == 0 && rightByteShift == rightMostByte)
                    {
                        final int pixelsPerChunk = this.chunkHelper.get_Item(chunkIndex + 1);

                        rowsCount = msMath.min(pixelsPerChunk - i, bottom - i);
                        isFullWidthImage = true;
                    }
                    // The block covers whole units in both directions, as in the interleaved
                    // subsampled path.
                    int vertUnitEndIndex = (i + rowsCount - 1) / vFactor;
                    int subsampledImageWidth = (horizUnitRightIndex - horizUnitLeftIndex + 1) * hFactor;
                    int subsampledImageHeight = (vertUnitEndIndex - vertUnitStartIndex + 1) * vFactor;

                    long endIndex = ((i + rowsCount - top) * width);
                    long fullBytesCount = rowsCount * rowsBytesCount;

                    BufferReaderResult[] results = getBufferedReaderResultArray(samplesPerPixel);
                    PartialDataLoader[] loaders = new PartialDataLoader[samplesPerPixel];

                    for (int j = 0; j < samplesPerPixel; j++)
                    {
                        if (j == 1 || j == 2)
                        {
                            // For subsampled CbCr planes
                            long offset = this.stripOffsetsList[j][chunkIndex] & 0xFFFFFFFFL;
                            // Chroma plane offset in one-byte units: the unit row times units per
                            // row plus the left unit, minus the unit rows before the strip's first
                            // row. For example, 5 units per row, factor 2, strip start 16 and i 20
                            // give 50 - 40 = 10, which is unit row 2 within the strip.
                            long fullUnitsOffset = offset + (vertUnitStartIndex * unitsPerRow + horizUnitLeftIndex)
                                    - unitsPerRow * this.chunkHelper.get_Item(chunkIndex) / vFactor;
                            // One byte per unit, so the read covers the block's width times its
                            // height.
                            long fullUnitsBytesCount = subsampledImageWidth * subsampledImageHeight;
                            loaders[j] = new PartialDataLoader(this.stream, fullUnitsOffset, fullUnitsBytesCount);
                        }
                        else
                        {
                            // Planes other than 1 and 2 are read at full resolution, like
                            // prepareData.
                            long offset = this.stripOffsetsList[j][chunkIndex] & 0xFFFFFFFFL;
                            long relativeTop = (i - this.chunkHelper.get_Item(chunkIndex)) * this.bytesPerRow;
                            long fullOffset = offset + relativeTop + leftByteShift;
                            loaders[j] = new PartialDataLoader(this.stream, fullOffset, fullBytesCount);
                        }
                    }

                    while (true)
                    {
                        for (int j = 0; j < samplesPerPixel; j++)
                        {
                            loaders[j].readDataPack().CloneTo(results[j]);
                        }

                        boolean isSuccessful = Array.trueForAll(results, new Predicate<BufferReaderResult>()
                        {
                            @Override
                            public boolean invoke(final BufferReaderResult r)
                            {
                                return r.Result == 0;
                            }
                        });
                        if (!isSuccessful)
                        {
                            // Without data recovery a broken strip is fatal
                            if (loadOptions == null ||
                                loadOptions.getDataRecoveryMode() == 0)
                            {
                                final int planeIndex = Array.findIndex(results, new Predicate<BufferReaderResult>()
                                {
                                    @Override
                                    public boolean invoke(final BufferReaderResult r)
                                    {
                                        return r.Result != 0;
                                    }
                                });
                                throw new TiffImageException(StringExtensions.concat(new String[]{"Failed to decode the image strip ",
                                        Int32Extensions.toString(chunkIndex), ". Details: ",
                                        results[planeIndex].ErrorMessage}));
                            }

                            // Fill corrupted lines with background colour
                            final int nextLineIndex = this.chunkHelper.get_Item(chunkIndex + 1);
                            skipLineIndex = nextLineIndex;
                            final int skipPixelIndex = width * (skipLineIndex - top);
                            final int[] referenceToPixelIndex = {pixelIndex};

                            fillCorruptedPixels(imageBitmap, total, skipPixelIndex, referenceToPixelIndex);

                            pixelIndex = referenceToPixelIndex[0];
                        }
                        else
                        {
                            // Per-plane byte sources for interleaving: cropped upsampled chroma
                            // for planes 1 and 2, and the raw pack for the others.
                            byte[][] upsampledDataBuffer = new byte[samplesPerPixel][] ;
                            for (int s = 0; s < samplesPerPixel; s++)
                            {
                                if (s == 1 || s == 2)
                                {
                                    // A new subsampler sized to this block is created on every
                                    // successful read.
                                    TiffSubSampler imageUpsampler = new TiffSubSampler(codec.getOptions(), subsampledImageWidth, subsampledImageHeight);
                                    byte[] upsampledData = imageUpsampler.upSampleChroma(results[s].Buffer);

                                    long fullBytesCountToProcess = isFullWidthImage ? fullBytesCount : rowsBytesCount;
                                    int linesCount = isFullWidthImage ? 1 : rowsCount;

                                    boolean isWholeData = isFullWidthImage && upsampledData.length == fullBytesCountToProcess;
                                    // The separate buffer holds linesCount slices back to back.
                                    byte[] imageData = isWholeData ? upsampledData : new byte[(int)(fullBytesCountToProcess * linesCount)];

                                    if (!isWholeData)
                                    {
                                        for (int r = 0; r < linesCount; r++)
                                        {
                                            // Start of row r's slice in the upsampled chroma
                                            // block, at one byte per sample: the row within the
                                            // block times the block width, plus the column offset
                                            // from the left unit.
                                            long imageDataOffset = (i + r - vertUnitStartIndex * vFactor) * subsampledImageWidth + left - horizUnitLeftIndex * hFactor;
                                            // Places slice r at r times the slice length, so the
                                            // rows stay in order.
                                            Array.copy(upsampledData, (int)imageDataOffset, imageData, (int)(r * fullBytesCountToProcess), (int)fullBytesCountToProcess);
                                        }
                                    }

                                    upsampledDataBuffer[s] = imageData;
                                }
                                else
                                {
                                    upsampledDataBuffer[s] = results[s].Buffer;
                                }
                            }

                            byte[] decodeBuffer = MemoryManager.getStrategy(0).allocateBytes((int)(fullBytesCount * samplesPerPixel));

                            // Interleaves one byte from each plane per position. For example, with
                            // three planes, position k fills bytes 3k, 3k+1 and 3k+2.
                            for (long k = 0; k < fullBytesCount; k++)
                            {
                                for (long r = 0; r < samplesPerPixel; r++)
                                {
                                    decodeBuffer[(int) (k * samplesPerPixel + r)] = upsampledDataBuffer[(int) r][(int) k];
                                }
                            }

                            final int[] referenceToPixelIndex = new int[]{pixelIndex};
                            converter.convert(decodeBuffer, decodeBuffer.length, imageBitmap, total, referenceToPixelIndex);
                            pixelIndex = referenceToPixelIndex[0];
                            // Keeps reading until the run's pixels reach endIndex.
                            if (pixelIndex < endIndex)
                            {
                                continue;
                            }
                        }

                        break;
                    }

                    i += rowsCount;
                }
            }

            return imageBitmap;
        }

        /**
         * Creates size empty holders, so readDataPack results can be copied into existing objects.
         */
        private BufferReaderResult[] getBufferedReaderResultArray(int size)
        {
            BufferReaderResult[] bufferReaderResults = new BufferReaderResult[size];
            for (int i = 0; i < size; i++)
            {
                bufferReaderResults[i] = new  BufferReaderResult();
            }

            return bufferReaderResults;
        }

        private void fillCorruptedPixels(Object colors, int colorsLength, int skipPixelIndex, int[] pixelIndex)
        {
            // Fill count is bounded by both the array's end and the skip point. A count of 0 or
            // less writes nothing, as in the interleaved loader.
            int count = msMath.min(colorsLength - pixelIndex[0], skipPixelIndex - pixelIndex[0]);
            int[] colors32 = Operators.as(colors, int[].class);
            if (colors32 != null)
            {
                int background = this.background;
                for (int j = 0; j < count; j++)
                {
                    colors32[pixelIndex[0]++] = background;
                }
            }
            else
            {
                long[] colors64 = Operators.as(colors, long[].class);
                if (colors64 != null)
                {
                    // The 32-bit background is widened once for the 64-bit array.
                    long background64 = Argb32Helper.convertArgb32ToArgb64(background);
                    for (int j = 0; j < count; j++)
                    {
                        colors64[pixelIndex[0]++] = background64;
                    }
                }
            }
        }
    }

    /**
     * Tile loader. process hands the area to a TileProcessor, passing this object as the
     * ITileLoader. load then reads one whole tile by index and returns its pixels after
     * conversion, ICC conversion and alpha blending, always as 32-bit ARGB.
     */
    static class TilePartialLoader extends TiffBasePartialProcessor implements IPartialProcessor,  ITileLoader
    {
        private final TiffStreamReader stream;
        private final IPartialArgb32PixelLoader partialLoader;
        private final TiffUncompressedReader codec;
        private final int[][] lut;
        /**
         * Uses the same condition as the strip paths' subsampled check. It is fixed at
         * construction, together with the upsampler it needs.
         */
        private final boolean isDataSubsampled;
        /**
         * Created only for subsampled data and sized to a full tile. Every interleaved tile reuses
         * it.
         */
        private IUpSampler imageUpsampler;
        private int samplesPerPixel;

        public TilePartialLoader(TiffUncompressedReader codec, TiffStreamReader stream, IPartialArgb32PixelLoader partialLoader)
        {
            this.partialLoader = partialLoader;
            this.stream = stream;
            this.codec = codec;
            this.lut = TiffCodec.buildLutTable(this.codec.getOptions());
            // Read as unsigned. In the planar layout it splits the offset list into planes.
            this.samplesPerPixel = this.codec.getOptions().getSamplesPerPixel() & 0xffff;
            isDataSubsampled = this.codec.getOptions().getPhotometric() == 6 && this.codec.getCompression() != 7 && this.codec.getCompression() != 6;
            if (isDataSubsampled)
            {
                this.imageUpsampler = TiffSubSampler.createUpSampler(this.codec.getOptions(), this.codec.TileWidth, this.codec.TileHeight);
            }
        }

        @Override
        public void process(Rectangle areaToProcess)
        {
            // Built from the image width, the tile size and the caller's partial loader. Each call
            // makes a new processor.
            TileProcessor tileProcessor = new TileProcessor(codec.getWidth(), codec.TileWidth, codec.TileHeight, this.partialLoader);
            tileProcessor.execute(areaToProcess.Clone(), this);
        }

        @Override
        public final int[] load(int tileIndex, int x, int y, Rectangle tileArea)
        {

            // Planar configuration 1 reads one interleaved tile; any other value reads one tile
            // from each plane.
            int[] imageBitmap = (codec.getOptions().getPlanarConfiguration() == 1) ?
                    loadChunkyData(tileIndex, x, y, tileArea.Clone()) :
                    loadPlanarData(tileIndex, x, y, tileArea.Clone()) ;

            return imageBitmap;
        }

        private int[] loadChunkyData(int tileIndex, int x, int y, Rectangle tileArea)
        {
            // The byte count and offset are masked to unsigned 32-bit before the size check.
            long byteCount = codec.ByteCounts[tileIndex] & 0xFFFFFFFFL;
            long tileOffset = codec.Offsets[tileIndex] & 0xFFFFFFFFL;
            // Rejects or limits the size before the buffer is allocated.
            checkTileByteCount(tileIndex, byteCount);
            final byte[] buffer = new byte[(int) byteCount];
            stream.readBytes(buffer, 0, tileOffset, byteCount);

            //check if tile data is subsampled
            final byte[] upsampledImageData = isDataSubsampled ? imageUpsampler.upSample(buffer) : buffer;

            // The pixel count comes from the tile area, and the converter is also built for that
            // area.
            final int total = tileArea.getWidth() * tileArea.getHeight();

            codec.checkRequiredMemory(total);

            final int[] imageBitmap = new int[total];
            int index = 0;
            // A new converter for each tile, always 32-bit output.
            IRawDataToColorConverter converter = codec.createConverter(
                    codec.getOptions(), lut, tileArea.Clone(), false);
            final int[] referenceToIndex = {index};
            converter.convert(upsampledImageData, upsampledImageData.length, imageBitmap, total, referenceToIndex);
            index = referenceToIndex[0];
            applyIccAndAlpha(imageBitmap, tileArea);
            return imageBitmap;
        }

        /**
         * Refuses byte counts above Integer.MAX_VALUE, because the buffer is an int-indexed byte
         * array. For example, a masked count of 4294967295 throws a TiffImageException naming the
         * tile. Smaller counts still go through the codec's memory check.
         */
        private void checkTileByteCount(int tileIndex, long byteCount)
        {
            if (byteCount > Integer.MAX_VALUE)
            {
                throw new TiffImageException(StringExtensions.concat(new String[]{"Invalid byte count for tile ",
                        Int32Extensions.toString(tileIndex)}));
            }

            codec.checkRequiredMemory(byteCount);
        }

        /**
         * Reads the same tile from every plane, upsamples planes 1 and 2 when the data is
         * subsampled, interleaves one byte per sample, and converts the result.
         */
        private int[] loadPlanarData(int tileIndex, int x, int y, Rectangle tileArea)
        {
            byte[][] upsampledDataBuffer = new byte[samplesPerPixel][] ;
            // Created only for subsampled data and sized to a full tile.
            TiffSubSampler chromaImageUpsampler = null;
            if (isDataSubsampled)
            {
                chromaImageUpsampler = new TiffSubSampler(codec.getOptions(), codec.TileWidth, codec.TileHeight);
            }

            // Tiles per plane. Plane s's copy of tile t is at s * tilesPerImage + t. For example,
            // 8 offsets with 2 samples give 4 tiles per plane, and plane 1, tile 3 is index 7.
            int tilesPerImage = this.codec.Offsets.length / samplesPerPixel;

            for (int s = 0; s < samplesPerPixel; s++)
            {
                int planarTileIndex = s * tilesPerImage + tileIndex;
                long byteCount = codec.ByteCounts[planarTileIndex] & 0xFFFFFFFFL;
                long tileOffset = codec.Offsets[planarTileIndex] & 0xFFFFFFFFL;
                checkTileByteCount(planarTileIndex, byteCount);
                final byte[] buffer = new  byte[(int) byteCount];
                stream.readBytes(buffer, 0, tileOffset, byteCount);

                // Only planes 1 and 2 are treated as chroma and upsampled. The other planes are
                // used as read.
                if (s == 1 || s == 2)
                {
                    //check if tile data is subsampled
                    final byte[] upsampledData = isDataSubsampled ? chromaImageUpsampler.upSampleChroma(buffer) : buffer;
                    upsampledDataBuffer[s] = upsampledData;
                }
                else
                {
                    upsampledDataBuffer[s] = buffer;
                }
            }

            // One byte per sample for every pixel of a full tile. Every plane buffer is indexed up
            // to this count.
            long fullBytesCount = (long) codec.TileWidth * codec.TileHeight;
            byte[] decodeBuffer = MemoryManager.getStrategy(0).allocateBytes((int)(fullBytesCount * samplesPerPixel));

            // Places plane r's byte k at k * samplesPerPixel + r.
            for (long k = 0; k < fullBytesCount; k++)
            {
                for (long r = 0; r < samplesPerPixel; r++)
                {
                    decodeBuffer[(int) (k * samplesPerPixel + r)] = upsampledDataBuffer[(int) r][(int) k];
                }
            }

            final int total = tileArea.getWidth() * tileArea.getHeight();
            // The estimate covers the tile area's pixels, plus the partial loader's own need when
            // it implements IPartialArgb32PixelLoaderInfo.
            long totalAmount = total * Operators.sizeof(9);
            final IPartialArgb32PixelLoaderInfo loaderInfo = Operators.as(partialLoader, IPartialArgb32PixelLoaderInfo.class);
            if (loaderInfo != null)
            {
                totalAmount += loaderInfo.getRequiredAmountOfMemory(total);
            }

            codec.checkRequiredMemory(totalAmount);

            final int[] imageBitmap = new int[total];
            int index = 0;
            IRawDataToColorConverter converter = codec.createConverter(
                    codec.getOptions(), lut, tileArea.Clone(), false);
            final int[] referenceToIndex = {index};
            // Converts the interleaved tile into the area's pixels before ICC conversion and
            // blending.
            converter.convert(decodeBuffer, decodeBuffer.length, imageBitmap, total, referenceToIndex);
            index = referenceToIndex[0];
            applyIccAndAlpha(imageBitmap, tileArea);
            return imageBitmap;
        }

        /** As the strip paths do: ICC conversion unless the load options turn it off, then alpha blending. */
        private void applyIccAndAlpha(int[] imageBitmap, Rectangle tileArea)
        {
            if (codec.loadOptions == null || codec.loadOptions.getUseIccProfileConversion())
            {
                applyIccProfileConvertion(codec.getOptions(), imageBitmap, tileArea.Clone(), codec.loadOptions);
            }

            if (codec.getUseAlphaBlending())
            {
                codec.applyAlphaBlending(imageBitmap, 0, imageBitmap.length);
            }
        }
    }
}
