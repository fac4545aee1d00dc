/*
 * Decodes a rectangular area of a JPEG frame in blocks of MCU rows and hands each finished block's
 * pixels to an IPartialRawDataLoader. process clips the area and sizes one planar buffer per
 * component. With two event handlers attached, it asks the decoding controller to unpack row
 * ranges. dataUnpackedHandler copies each unpacked MCU row into its slot in the block buffer and
 * grows processingRectangle. rowsRangeDecodedHandler upsamples a full block, and
 * convertColorFormat interleaves it, converts it if needed and passes it to the loader. The
 * handlers and process share processedRow, firstProcessingRow, maxRowsInBlockToProcess,
 * imageDataBlock and processingRectangle. On OutOfMemoryError, process shrinks the chunk or block
 * size and starts again.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.FastCopy;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegComponentInfo;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.EventHandler;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.IccProfileHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Point;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RawDataSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters.ColorConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters.ColorConverterFactory;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters.IccColorConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters.YcckToCmykConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.FrameworkException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.constants.JpegConstants;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.constants.JpegUtils;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.encodingcontrollers.JpegDecodingController;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialRawDataLoader;
import com.aspose.ms.lang.Operators;

class PartialJpegProcessor implements IPartialProcessor {
    /**
     * 1-based index of the last handled MCU row, counted from firstProcessingRow and set by both
     * handlers. Taken modulo maxRowsInBlockToProcess, it gives the row's slot in the block and
     * shows where blocks begin and end.
     */
    private int processedRow = 0;

    // <summary>
    // Image data unpacked from current block.
    // </summary>
    private byte[][] imageDataBlock = new byte[JpegConstants.MaxComponents][];

    // <summary>
    // Rows count processed per iteration.
    // </summary>
    private int maxRowsInBlockToProcess = 1;

    // <summary>
    // Total nuber of images mux rows.
    // </summary>
    private int rowsCount = 0;

    // <summary>
    // Processing starts from this row.
    // </summary>
    private int firstProcessingRow = 0;

    // <summary>
    // Current block processing rectangle.
    // </summary>
    private Rectangle processingRectangle = new Rectangle();

    /**
     * True only when the caller passed non-null settings whose pixel format differs from the
     * decoder's; convertColorFormat then converts before calling the loader.
     */
    private final boolean conversionNeeded;

    // <summary>
    // DecodingController.
    // </summary>
    private final JpegDecodingController decodingController;

    // <summary>
    // Partial pixel loader.
    // </summary>
    private final IPartialRawDataLoader partialPixelLoader;

    // <summary>
    // The raster image.
    // </summary>
    private final JpegImage rasterImage;

    // <summary>
    // The raw image settings.
    // </summary>
    private final RawDataSettings rawDataSettings;

    // <summary>
    // Initializes a new instance of the <see cref = "PartialJpegProcessor" /> class.
    // </summary>
    // <param name = "decodingController">The decoding controller.</param>
    // <param name = "partialPixelLoader">The partial pixel loader.</param>
    // <param name = "rawDataSettings">The raw image settings.</param>
    // <param name = "rasterImage">The raster image.</param>
    public PartialJpegProcessor(JpegDecodingController decodingController,
                                IPartialRawDataLoader partialPixelLoader,
                                RawDataSettings rawDataSettings,
                                JpegImage rasterImage) {
        this.decodingController = decodingController;
        this.partialPixelLoader = partialPixelLoader;
        this.rasterImage = rasterImage;
        // A null settings argument falls back to the decoder's own settings, so rawDataSettings is
        // never null unless the controller returns null.
        RawDataSettings resolvedSettings = rawDataSettings;
        if (resolvedSettings == null) {
            resolvedSettings = this.decodingController.getRawDataSettings();
        }

        this.rawDataSettings = resolvedSettings;
        // Tests the original parameter, not resolvedSettings, so the fallback settings never cause
        // a conversion.
        this.conversionNeeded =
                (rawDataSettings != null) && (this.decodingController.getRawDataSettings().getPixelDataFormat().getPixelFormat() != rawDataSettings.getPixelDataFormat().getPixelFormat());
    }

    // <summary>
    // Processes specified area of image. Also triggers <see cref="IPartialRawDataLoader"/> to
    // allow user to work with processing area
    // </summary>
    // <param name="originaleareaToProcess">Area to process.</param>
    @Override
    public void process(Rectangle originaleareaToProcess) {
        decodingController.getDecoderState().getRawDataReader().attachFile();

        try {
            // Copied before clipping, so decodeRowsRange gets the area exactly as requested.
            Rectangle baseAreaToProcess =
                    new Rectangle(originaleareaToProcess.getX(),
                                  originaleareaToProcess.getY(),
                                  originaleareaToProcess.getWidth(),
                                  originaleareaToProcess.getHeight());

            decodingController.decodeRowsRange(decodingController.getDecoderState().getRawDataReader(),
                                               baseAreaToProcess.Clone(), -1, -1, -1, false);
            decodingController.startPass();
            // Clip the processing area to the image bounds.
            Rectangle.intersect(new Rectangle(0, 0, Operators.castToInt32(decodingController.getDecoderState().getJpegFrame().getX(), 8), Operators.castToInt32(decodingController.getDecoderState().getJpegFrame().getY(), 8)), originaleareaToProcess.Clone()).CloneTo(originaleareaToProcess);
            // areaToProcess refers to the caller's rectangle, which CloneTo has just overwritten
            // with the clipped area, so the caller sees the clipped bounds afterwards.
            final Rectangle areaToProcess = originaleareaToProcess;
            // An MCU row is Vmax*8 pixels high: with Vmax=2 and area Y=40 the first MCU row is
            // 40/16 = 2.
            int startRow = areaToProcess.getLocation().getY() / (decodingController.getDecoderState().getJpegFrame().getVmax() * 8);
            // Total MCU rows in the whole image: an image 100 high with Vmax=2 gives ceil(100/16)
            // = 7.
            rowsCount =
                    JpegUtils.divRoundUp(Operators.castToInt32(decodingController.getDecoderState().getJpegFrame().getY(),
                                                                8), decodingController.getDecoderState().getJpegFrame().getVmax() * 8);
            // MCU rows the clipped area covers: a height of 50 with Vmax=2 gives ceil(50/16) = 4.
            int totalRows = JpegUtils.divRoundUp(areaToProcess.getHeight(), decodingController.getDecoderState().getJpegFrame().getVmax() * 8);

            boolean processedSuccessfuly = false;

            // The first attempt tries to hold every row of the area in one block; each
            // OutOfMemoryError at this level halves it.
            maxRowsInBlockToProcess = totalRows;
            // Rounded up to whole MCU widths: width 100 with Hmax=2 gives 112.
            int widthBufferSize = JpegUtils.roundUp(Operators.castToInt32(decodingController.getDecoderState().getJpegFrame().getX(), 8), 8 *
                                                                                                                                         decodingController.getDecoderState().getJpegFrame().getHmax());
            int heightBufferSize = 8 * decodingController.getDecoderState().getJpegFrame().getVmax();
            // trying to allocate memory to decode whole image block
            while (!processedSuccessfuly) {
                // Reset on every attempt, because a failed attempt may have left it anywhere.
                processedRow = 0;
                try {
                    for (int ci = 0; ci < decodingController.getDecoderState().getJpegFrame().getComponentInfos().length; ci++) {
                        // Each component plane holds a full block: 4 rows * 112 * 16 = 7168 bytes
                        // in the example. An OutOfMemoryError here reaches the outer catch, which
                        // halves the block.
                        imageDataBlock[ci] = new byte[maxRowsInBlockToProcess * widthBufferSize * heightBufferSize];
                    }

                    int rows = totalRows;
                    int maxRowsToProcess;
                    maxRowsToProcess = rows;
                    // Chooses the largest chunk size up to totalRows that divides the block size,
                    // so chunk ends fall on block ends. With block 2 and totalRows 4 it tries 4
                    // and 3 and stops at 2.
                    while ((maxRowsInBlockToProcess % maxRowsToProcess) != 0)
                    {
                        maxRowsToProcess--;
                    }

                    firstProcessingRow = startRow;
                    int row = startRow;
                    // The last row of the first chunk: with startRow 2 and chunk 2 this is row 3,
                    // or fewer rows when fewer remain.
                    int endRow = rows > maxRowsToProcess ? row + maxRowsToProcess - 1 : row + rows - 1;
                    boolean successful = false;

                    // The anonymous handlers only forward to the private methods, so the same
                    // instances can be added and later removed.
                    EventHandler<JpegDecodingController.DataUnpackedEventArgs> handler
                            = new EventHandler<JpegDecodingController.DataUnpackedEventArgs>() {
                        @Override
                        public void invoke(Object sender, JpegDecodingController.DataUnpackedEventArgs e) {
                            dataUnpackedHandler(sender, e);
                        }
                    };

                    EventHandler<JpegDecodingController.RowsRangeDecodedEventArgs> rowsRangeDecodedHandler
                            = new EventHandler<JpegDecodingController.RowsRangeDecodedEventArgs>() {
                        @Override
                        public void invoke(Object sender, JpegDecodingController.RowsRangeDecodedEventArgs e) {
                            rowsRangeDecodedHandler(sender, e);
                        }
                    };

                    while (!successful) {
                        try {
                            // Added inside the try and removed in the finally, so each attempt
                            // attaches them once and they never stay attached after success or
                            // failure.
                            decodingController.DataUnpacked.add(handler);
                            decodingController.RowsRangeDecoded.add(rowsRangeDecodedHandler);
                            while (true) {
                                // The handlers fire during this call, so buffers, slots and
                                // rectangles fill while each chunk is unpacked; rowsCount - 1 is
                                // the index of the image's last MCU row.
                                decodingController.unpackRowsRange(row,
                                                                   endRow,
                                                                   rowsCount - 1,
                                                                   areaToProcess.Clone());
                                // Moves on by one chunk: with 4 rows and chunk 2 this unpacks rows
                                // 2-3, then 4-5, and leaves the loop when rows reaches 0.
                                rows -= rows > maxRowsToProcess ? maxRowsToProcess : rows;
                                row = endRow + 1;
                                endRow = rows > maxRowsToProcess ? row + maxRowsToProcess - 1 : row + rows - 1;

                                if (rows == 0) {
                                    break;
                                }
                            }
                        } catch (OutOfMemoryError e) {
                            // out of memory, retry with the next smaller buffer size
                            if (maxRowsToProcess == 1) {
                                // With nothing smaller to try, the error goes to the outer catch,
                                // which halves the block size and reallocates.
                                throw e;
                            }
                            rows = totalRows;
                            // Steps down to the next divisor of the block size and restarts from
                            // startRow with all rows pending.
                            maxRowsToProcess--;
                            maxRowsToProcess = msMath.max(1, maxRowsToProcess);
                            while ((maxRowsInBlockToProcess % maxRowsToProcess) != 0) {
                                maxRowsToProcess--;
                            }

                            row = startRow;
                            endRow = rows > maxRowsToProcess ? row + maxRowsToProcess - 1 : row + rows - 1;

                            // Skips setting successful, so the loop retries; the finally still
                            // detaches the handlers, and the next pass adds them again.
                            continue;
                        } finally {
                            decodingController.DataUnpacked.remove(handler);
                            decodingController.RowsRangeDecoded.remove(rowsRangeDecodedHandler);
                        }

                        successful = true;
                    }

                    processedSuccessfuly = true;
                } catch (OutOfMemoryError e) {
                    // next buffer height
                    if (maxRowsInBlockToProcess == 1) {
                        throw e;
                    }
                    // Halving keeps the block a power-of-two fraction of totalRows. Nulling the
                    // planes lets the old buffers be collected before the smaller ones are
                    // allocated.
                    maxRowsInBlockToProcess >>= 1;
                    for (int ci = 0; ci < decodingController.getDecoderState().getJpegFrame().getComponentInfos().length; ci++) {
                        imageDataBlock[ci] = null;
                    }
                }
            }
        } catch (OutOfMemoryError ex) {
            // Reached only after both the chunk size and the block size have dropped to 1 and
            // still failed; the error is wrapped with a size message.
            throw new FrameworkException("Cannot allocate image in memory. Image size exceeds memory size", ex);
        }
    }

    /**
     * Runs once per unpacked MCU row and copies its component planes into the block buffer at the
     * slot for that row.
     */
    private void dataUnpackedHandler(Object sender, JpegDecodingController.DataUnpackedEventArgs e) {
        // Set before the null and empty checks, so an empty event still advances the row count.
        processedRow = e.getProcessedRow() - firstProcessingRow + 1;
        if (e.getImageData() == null) {
            throw new ArgumentNullException("e.ImageData");
        }

        if (e.getImageData().length == 0) {
            return;
        }

        // Counts the non-null planes and hides the rowsCount field; the count is used as the
        // number of components to copy.
        int rowsCount = 0;
        for (byte[] plane:e.getImageData()){
            if (plane!=null){
                rowsCount++;
            }
        }
        // Plane 0 gives the full row size; planes with a smaller V copy a share of it in
        // proportion to V/Vmax.
        int columnsCount = e.getImageData()[0].length;

        // Copy decoded rows to the image buffer
        int modulus = processedRow % maxRowsInBlockToProcess;
        for (int i = 0; i < rowsCount; i++)
        {
            JpegComponentInfo componentInfo = decodingController.getDecoderState().getJpegFrame().getComponentInfos()[i];
            int from = maxRowsInBlockToProcess==1 ? 0: (processedRow - 1) % maxRowsInBlockToProcess;
            // The slot offset scales by the component's vertical sampling: with 1792 columns, V=1,
            // Vmax=2 and slot 1, copying starts at 896 and copies 896 bytes.
            int fromPos = (from * columnsCount * (componentInfo.getV() & 0xFF)) / decodingController.getDecoderState().getJpegFrame().getVmax();
            int count = (columnsCount * (componentInfo.getV() & 0xFF)) / decodingController.getDecoderState().getJpegFrame().getVmax();
            FastCopy.copy(e.getImageData()[i], 0, imageDataBlock[i], fromPos, count);
        }

        // expand processing rectangle bounds
        if ((modulus == 1) || (maxRowsInBlockToProcess == 1))
        {
            // A row whose modulus is 1 starts a new block (rows 1, 5, 9 with blocks of 4), and
            // with one-row blocks every row does, so the rectangle starts over from this row's
            // bounds.
            processingRectangle = new Rectangle(e.getProcessRectangle().getX(),
                                                e.getProcessRectangle().getY(),
                                                e.getProcessRectangle().getWidth(),
                                                e.getProcessRectangle().getHeight());
        }
        else if (processingRectangle.getBottom() < e.getProcessRectangle().getBottom())
        {
            // Later rows in the same block extend the rectangle downward by their own height when
            // they reach past its bottom.
            processingRectangle.setHeight(processingRectangle.getHeight() + e.getProcessRectangle().getHeight());
        }
    }

    /**
     * Runs after each chunk; it flushes the block when the last row fills it (modulus 0) or when
     * processedRow equals the image's total MCU rows.
     */
    private void rowsRangeDecodedHandler(Object sender, JpegDecodingController.RowsRangeDecodedEventArgs e) {
        processedRow = e.getEndRow() - firstProcessingRow + 1;
        int modulus = processedRow % maxRowsInBlockToProcess;

        if ((modulus == 0) || (processedRow == rowsCount))
        {
            // The one-element holder lets the upsamplers and the converter replace the planes
            // array; imageDataBlock is read back after each step.
            byte[][][] imageDataHolder = new byte[][][]{imageDataBlock};

            upsample(imageDataHolder);

            imageDataBlock = imageDataHolder[0];
            imageDataHolder[0] = imageDataBlock;

            // The clone keeps later changes to processingRectangle from reaching the rectangle
            // being converted.
            convertColorFormat(imageDataHolder, processingRectangle.Clone());

            imageDataBlock = imageDataHolder[0];
        }
    }

    private void upsample(byte[][][] imageData) {
        // Each component's own upsampler gets the whole holder, one after another, in component
        // order.
        for (JpegComponentInfo componentInfo:decodingController.getDecoderState().getJpegFrame().getComponentInfos()){
            decodingController.getUpsampler().getUpsampler(componentInfo).upsample(imageData);
        }
    }

    /**
     * Interleaves the block's planar bytes into pixel order for the rectangle, converts them when
     * conversionNeeded is true and passes the result to the partial loader.
     */
    private void convertColorFormat(byte[][][] imageData, Rectangle processRectangle) {
        // convert color format and pass data to partial callback function
        int width = Operators.castToInt32(decodingController.getDecoderState().getJpegFrame().getX(), 8);
        int widthBufferSize = JpegUtils.roundUp(Operators.castToInt32(decodingController.getDecoderState().getJpegFrame().getX(), 8),
                                                 8 * decodingController.getDecoderState().getJpegFrame().getHmax());
        int channelsCount = decodingController.getDecoderState().getJpegFrame().getComponentInfos().length;
        // One byte per channel per pixel: a 16x10 rectangle with 3 components needs 480 bytes.
        byte[] pixels = new byte[processRectangle.getHeight() * processRectangle.getWidth() * channelsCount];
        int copyIdx = 0;
        // y counts rows from the start of the block buffer, while x is an absolute column, because
        // each buffer row spans the full rounded image width widthBufferSize.
        for (int y = 0, yTop = 0, yBottom = processRectangle.getBottom() - processRectangle.getTop(); y < yBottom; y++)
        {
            for (int x = processRectangle.getLeft(), xRight = processRectangle.getRight(); x < xRight; x++)
            {
                for (int ci = 0; ci < channelsCount; ci++)
                {
                    pixels[copyIdx++] = imageData[0][ci][(y * widthBufferSize) + x];
                }
            }
        }

        // srcFormat starts as the decoder's format and changes to RGB when either ICC branch runs,
        // so the general converter below always gets the format the pixels are now in.
        if (conversionNeeded)
        {
            PixelDataFormat srcFormat = decodingController.getRawDataSettings().getPixelDataFormat();
            // Pixel format code 5 goes through YCCK to CMYK and then through ICC to RGB.
            if (decodingController.getRawDataSettings().getPixelDataFormat().getPixelFormat() == 5)
            {
                // Every byte is inverted (255 - v) before the YCCK to CMYK step.
                for (int j = 0; j < pixels.length; j++)
                {
                    pixels[j] = (byte) (255 - (pixels[j] & 0xFF));
                }

                byte[] cmykpix = new byte[pixels.length];
                ColorConverter ycccmyk = new YcckToCmykConverter(
                        processRectangle.getWidth(), processRectangle.getHeight(),
                        processRectangle.getWidth() * PixelDataFormat.getYcck().getChannelsCount(),
                        decodingController.getRawDataSettings().getPixelDataFormat(),
                        processRectangle.Clone(),
                        PixelDataFormat.getCMYK(),
                        width * PixelDataFormat.getCMYK().getChannelsCount()
                );
                ycccmyk.convert(processRectangle.Clone(), pixels, 0, cmykpix, 0);

                // Four channels become three: 80 CMYK bytes for a 10x2 rectangle give 60 RGB
                // bytes.
                byte[] rgbpix = new byte[(pixels.length / 4) * 3];
                // The embedded CMYK and RGB profiles are used unless they are absent or the image
                // ignores embedded profiles; otherwise the default profiles are used.
                Stream srcProfile = (rasterImage.getCMYKColorProfile()!= null) && !rasterImage.getIgnoreEmbeddedColorProfile() ? rasterImage.getCMYKColorProfile().getStream() : IccProfileHelper.getDefaultCmykProfile().getStream();
                Stream destProfile = (rasterImage.getRGBColorProfile()!= null) && !rasterImage.getIgnoreEmbeddedColorProfile() ? rasterImage.getRGBColorProfile().getStream() : IccProfileHelper.getDefaultRGBProfile().getStream();
                ColorConverter iccConv = new IccColorConverter(
                        processRectangle.getWidth(), processRectangle.getHeight(),
                        processRectangle.getWidth() * PixelDataFormat.getCMYK().getChannelsCount(),
                        decodingController.getRawDataSettings().getPixelDataFormat(),
                        processRectangle.Clone(),
                        PixelDataFormat.getRgb24Bpp(),
                        processRectangle.getWidth() * PixelDataFormat.getRgb24Bpp().getChannelsCount(),
                        new StreamContainer(srcProfile),
                        new StreamContainer(destProfile)
                );
                iccConv.convert(processRectangle.Clone(), cmykpix, 0, rgbpix, 0);
                pixels = rgbpix;
                srcFormat = PixelDataFormat.getRgb24BppPng();
            } else if (decodingController.getRawDataSettings().getPixelDataFormat().getPixelFormat() == 4)
            {
                // Pixel format code 4 is also inverted, but its bytes go straight into the ICC
                // conversion with no YCCK step.
                for (int j = 0; j < pixels.length; j++)
                {
                    pixels[j] = (byte) (255 - (pixels[j] & 0xFF));
                }

                Stream srcProfile = (rasterImage.getCMYKColorProfile()!= null) && !rasterImage.getIgnoreEmbeddedColorProfile() ? rasterImage.getCMYKColorProfile().getStream() : IccProfileHelper.getDefaultCmykProfile().getStream();
                Stream destProfile = (rasterImage.getRGBColorProfile()!= null) && !rasterImage.getIgnoreEmbeddedColorProfile() ? rasterImage.getRGBColorProfile().getStream() : IccProfileHelper.getDefaultRGBProfile().getStream();
                byte[] rgbpix = new byte[(pixels.length / 4) * 3];
                ColorConverter iccConv = new IccColorConverter(
                        processRectangle.getWidth(), processRectangle.getHeight(),
                        processRectangle.getWidth() * PixelDataFormat.getCMYK().getChannelsCount(),
                        decodingController.getRawDataSettings().getPixelDataFormat(),
                        processRectangle.Clone(),
                        PixelDataFormat.getRgb24Bpp(),
                        processRectangle.getWidth() * PixelDataFormat.getRgb24Bpp().getChannelsCount(),
                        new StreamContainer(srcProfile),
                        new StreamContainer(destProfile)
                );
                iccConv.convert(processRectangle.Clone(), pixels, 0, rgbpix, 0);
                pixels = rgbpix;
                srcFormat = PixelDataFormat.getRgb24BppPng();
            }

            // The source stride is bytes per sample * channels * width: 8 bits, 3 channels and
            // width 10 give 30.
            ColorConverter converter = ColorConverterFactory.getConverter(
                    processRectangle.getWidth(), processRectangle.getHeight(),
                    (Operators.castToInt32(decodingController.getDecoderState().getJpegFrame().getBitsPerSample(), 6) / 8) * srcFormat.getChannelsCount() * processRectangle.getWidth(),
                    null,
                    srcFormat, processRectangle.Clone(),
                    rawDataSettings.getColorPalette(),
                    rawDataSettings.getPixelDataFormat(),
                    (rawDataSettings.getPixelDataFormat().getChannelsCount() * processRectangle.getWidth()),
                    0,
                    null,
                    null,
                    0
            );
            // Scaled by the ratio of target to source channels: 60 RGB bytes for a four-channel
            // target give 60*4/3 = 80.
            byte[] convertedPixels = new byte[(rawDataSettings.getPixelDataFormat().getChannelsCount() * pixels.length) / srcFormat.getChannelsCount()];
            converter.convert(processRectangle.Clone(), pixels, 0, convertedPixels, 0);
            // The loader gets the rectangle, the converted bytes, its top-left corner and its
            // exclusive bottom-right corner.
            partialPixelLoader.process(processRectangle.Clone(),
                                       convertedPixels,
                                       processRectangle.getLocation().Clone(),
                                       new Point(processRectangle.getRight(), processRectangle.getBottom()));
        } else {
            // Without conversion the loader gets the interleaved bytes in the decoder's own pixel
            // format.
            partialPixelLoader.process(processRectangle.Clone(),
                                       pixels,
                                       processRectangle.getLocation().Clone(),
                                       new Point(processRectangle.getRight(), processRectangle.getBottom()));
        }
    }

}
