/*
 * Decodes a rectangular region of a JPEG in blocks of MCU rows and passes each filled block
 * through upsampling and color conversion into a BufferedImage, then reports the block's rectangle
 * to a partial loader. process drives the decoding controller, which fires DataUnpacked for each
 * decoded MCU row and RowsRangeDecoded after each range. The first handler copies component bytes
 * into the shared imageDataBlock buffers and grows processingRectangle. The second converts the
 * block once it is full or the last row is reached. On OutOfMemoryError, process first shrinks the
 * rows per unpack call, then halves the block, and finally wraps the error in FrameworkException.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.integration.jpeg;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.EventHandler;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging.colorconverters.JpegBgrToAwtColorConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging.colorconverters.JpegCmykToAwtColorConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging.colorconverters.JpegGrayscaleToAwtConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging.colorconverters.JpegRawCmykOrYcckToAwtConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging.colorconverters.JpegRgbToAwtColorConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging.colorconverters.JpegToAwtColorConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging.colorconverters.JpegYCbCrToAwtConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging.colorconverters.JpegYcckToAwtColorConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.IccProfileHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Point;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RawDataSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.FrameworkException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.FastCopy;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegComponentInfo;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.JpegImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.constants.JpegConstants;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.constants.JpegUtils;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.encodingcontrollers.JpegDecodingController;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialRawDataLoader;
import com.aspose.ms.lang.Operators;

import java.awt.image.BufferedImage;

/**
 * <p>Partial Jpeg image processor.</p>
 **/
public class AsposeMsPartialJpegProcessor implements IPartialProcessor {

    /**
     * 1-based index of the current MCU row, counted from firstProcessingRow; both event handlers
     * set it from their event before using it.
     */
    private int processedRow = 0;
    /**
     * One byte buffer per component, holding maxRowsInBlockToProcess MCU rows; process allocates
     * it and the handlers fill, upsample and convert it.
     */
    private byte[][] imageDataBlock = new byte[JpegConstants.MaxComponents][];
    /**
     * Number of MCU rows one buffer holds; process starts it at the region's row count and halves
     * it after each OutOfMemoryError.
     */
    private int maxRowsInBlockToProcess = 1;
    /**
     * Total MCU rows in the whole frame, compared with processedRow to detect the last block.
     */
    private int rowsCount = 0;
    /**
     * MCU row at which the current pass started, used to make processedRow relative.
     */
    private int firstProcessingRow = 0;
    /**
     * Image area covered by the rows collected so far in the current block; it is reset at a
     * block's first row and extended for each later row.
     */
    private Rectangle processingRectangle = new Rectangle();

    /**
     * True only when caller-supplied settings exist and their pixel format differs from the
     * controller's; it decides between profile-based and raw converters.
     */
    private final boolean conversionNeeded;

    private final JpegDecodingController decodingController;
    private final IPartialRawDataLoader partialPixelLoader;
    private final JpegImage rasterImage;
    private final RawDataSettings rawDataSettings;
    /**
     * Destination image handed to every converter that createConverter builds.
     */
    private final BufferedImage awtImage;
    /**
     * <p>Initializes a new instance of the {@link AsposeMsPartialJpegProcessor} class.</p>
     *
     * @param decodingController The decoding controller.
     * @param partialPixelLoader The pixel loader.
     * @param rawDataSettings    The raw data settings.
     * @param rasterImage        The source image.
     * @param awtImage           The destination image.
     */

    public AsposeMsPartialJpegProcessor(final JpegDecodingController decodingController, final IPartialRawDataLoader partialPixelLoader, final RawDataSettings rawDataSettings, JpegImage rasterImage, BufferedImage awtImage) {
        this.decodingController = decodingController;
        this.partialPixelLoader = partialPixelLoader;
        this.rasterImage = rasterImage;
        // A null argument falls back to the controller's own settings.
        this.rawDataSettings = rawDataSettings != null ? rawDataSettings : this.decodingController.getRawDataSettings();

        // Tests the parameter, not the field, so null settings always give false.
        conversionNeeded = rawDataSettings != null
                && this.decodingController.getRawDataSettings().getPixelDataFormat().getPixelFormat()
                != rawDataSettings.getPixelDataFormat().getPixelFormat();

        this.awtImage = awtImage;
    }

    /**
     * <p>Process image region.</p>
     *
     * @param areaToProcess Area to process.
     */
    @Override
    public void process(Rectangle areaToProcess) {
        decodingController.getDecoderState().getRawDataReader().attachFile();
        // Every OutOfMemoryError that escapes the retry loops below reaches the outer catch and
        // becomes a FrameworkException.
        try {
            // Locate nearest row from top, which have to be fully decoded
            final Rectangle baseAreaToProcess = new Rectangle(areaToProcess.getX(), areaToProcess.getY(), areaToProcess.getWidth(), areaToProcess.getHeight());
            // Passes a copy of the area, so the caller's rectangle is changed only by the
            // intersection that follows.
            decodingController.decodeRowsRange(
                    decodingController.getDecoderState().getRawDataReader(),
                    baseAreaToProcess.Clone(),
                    -1,
                    -1,
                    -1,
                    false);

            // Initialize decoder
            decodingController.startPass();

            //still readed area limit area to process
            Rectangle.intersect(new Rectangle(0, 0, Operators.castToInt32(decodingController.getDecoderState().getJpegFrame().getX(), 8), Operators.castToInt32(decodingController.getDecoderState().getJpegFrame().getY(), 8)), areaToProcess.Clone()).CloneTo(areaToProcess);

            // MCU rows are 8 * Vmax pixels tall; with Vmax 2 and a region starting at y 40,
            // startRow is 40 / 16 = 2.
            int startRow = areaToProcess.getLocation().getY() / (decodingController.getDecoderState().getJpegFrame().getVmax() * 8);
            rowsCount = JpegUtils.divRoundUp(Operators.castToInt32(decodingController.getDecoderState().getJpegFrame().getY(), 8), (decodingController.getDecoderState().getJpegFrame().getVmax() * 8));
            int totalRows = JpegUtils.divRoundUp(areaToProcess.getHeight(), (decodingController.getDecoderState().getJpegFrame().getVmax() * 8));
            boolean processedSuccessfuly = false;
            maxRowsInBlockToProcess = totalRows;
            int maxRowsToProcess;
            // Row stride of each buffer: the frame width rounded up to a multiple of 8 * Hmax,
            // e.g. width 100 with Hmax 2 gives 112.
            int widthBufferSize = JpegUtils.roundUp(Operators.castToInt32(decodingController.getDecoderState().getJpegFrame().getX(), 8), (8 * decodingController.getDecoderState().getJpegFrame().getHmax()));
            int heightBufferSize = 8 * decodingController.getDecoderState().getJpegFrame().getVmax();
            // The outer loop retries with a halved block after an allocation failure until the
            // whole region is processed.
            while (!processedSuccessfuly) {
                processedRow = 0;
                try {
                    // Create buffers for a block of rows
                    for (int ci = 0; ci < decodingController.getDecoderState().getJpegFrame().getComponentInfos().length;
                         ci++) {
                        // Per-component size is block rows * stride * MCU height; these arrays are
                        // the main allocation that can fail.
                        imageDataBlock[ci] = new byte[maxRowsInBlockToProcess * widthBufferSize * heightBufferSize];
                    }

                    int rows = totalRows;
                    maxRowsToProcess = rows;
                    // The rows per unpack call must divide the block size so chunk ends line up
                    // with block ends; on the first pass both equal totalRows and the loop does
                    // not run.
                    while (maxRowsInBlockToProcess % maxRowsToProcess != 0) {
                        maxRowsToProcess--;
                    }

                    firstProcessingRow = startRow;
                    // Process data unit rows, MCU per MCU
                    int row = startRow;
                    // Last MCU row of the first chunk, capped at the rows remaining in the region.
                    int endRow = rows > maxRowsToProcess ? row + maxRowsToProcess - 1 : row + rows - 1;
                    boolean successful = false;

                    // The same handler instances are used to subscribe and to unsubscribe
                    final EventHandler<JpegDecodingController.DataUnpackedEventArgs> dataUnpackedListener = new EventHandler<JpegDecodingController.DataUnpackedEventArgs>() {
                        @Override
                        public void invoke(Object sender, JpegDecodingController.DataUnpackedEventArgs e) {
                            dataUnpackedHandler(sender, e);
                        }
                    };
                    final EventHandler<JpegDecodingController.RowsRangeDecodedEventArgs> rowsRangeDecodedListener = new EventHandler<JpegDecodingController.RowsRangeDecodedEventArgs>() {
                        @Override
                        public void invoke(Object sender, JpegDecodingController.RowsRangeDecodedEventArgs e) {
                            rowsRangeDecodedHandler(sender, e);
                        }
                    };

                    // The inner loop retries the whole region from startRow with fewer rows per
                    // unpack call after an allocation failure.
                    while (!successful) {
                        try {
                            // Subscribe to events
                            decodingController.DataUnpacked.add(dataUnpackedListener);
                            decodingController.RowsRangeDecoded.add(rowsRangeDecodedListener);
                            do {
                                decodingController.unpackRowsRange(row, endRow, rowsCount - 1, areaToProcess.Clone());
                                // Rows left after this chunk; with 6 rows and chunks of 3 from row
                                // 2, the calls cover rows 2–4 then 5–7, and rows reaches 0.
                                rows = rows > maxRowsToProcess ? rows - maxRowsToProcess : rows - rows;
                                row = endRow + 1;
                                endRow = rows > maxRowsToProcess ? row + maxRowsToProcess - 1 : row + rows - 1;

                            } while (rows != 0);
                            successful = true;
                        } catch (OutOfMemoryError e) {
                            // When chunks are already one row, the error goes to the outer catch,
                            // which shrinks the block instead.
                            if (maxRowsToProcess == 1) {
                                throw e;
                            }
                            // Restart counters: all region rows again, one fewer row per call,
                            // lowered further to a divisor of the block; with a block of 6 and
                            // chunks of 6, chunks become 5, then 4, then 3.
                            rows = JpegUtils.divRoundUp(areaToProcess.getHeight(), (decodingController.getDecoderState().getJpegFrame().getVmax() * 8));
                            maxRowsToProcess--;
                            maxRowsToProcess = msMath.max(1, maxRowsToProcess);
                            while (maxRowsInBlockToProcess % maxRowsToProcess != 0) {
                                maxRowsToProcess--;
                            }

                            row = startRow;
                            endRow = rows > maxRowsToProcess ? row + maxRowsToProcess - 1 : row + rows - 1;
                        } finally {

                            decodingController.DataUnpacked.remove(dataUnpackedListener);
                            decodingController.RowsRangeDecoded.remove(rowsRangeDecodedListener);
                        }
                    }

                    processedSuccessfuly = true;
                } catch (OutOfMemoryError e) {
                    // With a one-row block nothing smaller can be tried, so the error reaches the
                    // FrameworkException wrapper.
                    if (maxRowsInBlockToProcess == 1) {
                        throw e;
                    }
                    // Halving the block and dropping the buffers lets the next pass allocate
                    // smaller arrays; chunk size is then lowered to a divisor of the new block,
                    // e.g. 6 rows with a block of 3 give chunks of 3.
                    maxRowsInBlockToProcess >>= 1;
                    for (int ci = 0; ci < decodingController.getDecoderState().getJpegFrame().getComponentInfos().length;
                         ci++) {
                        imageDataBlock[ci] = null;
                    }
                }
            }
        } catch (OutOfMemoryError ex) {
            throw new FrameworkException("Cannot allocate image in memory. Image size exceeds memory size", ex);
        }
    }

    /**
     * <p>Handles the {@link JpegDecodingController.DataUnpackedEventArgs} event.</p>
     * Called when [sequential MCUs decoded].
     *
     * @param sender The sender.
     * @param e      The {@link JpegDecodingController.DataUnpackedEventArgs} instance containing the event data.
     */
    private void dataUnpackedHandler(Object sender, JpegDecodingController.DataUnpackedEventArgs e) {

        // Set before the null check, so it changes even if the event is rejected.
        processedRow = e.getProcessedRow() - firstProcessingRow + 1;
        if (e.getImageData() == null) {
            throw new ArgumentNullException("e.ImageData");
        }

        if (e.getImageData().length == 0) {
            return;
        }

        // Counts non-null component arrays, which decides how many components are copied; this
        // local hides the rowsCount field.
        int rowsCount = 0;
        for (byte[] areDatum : e.getImageData()) {
            if (areDatum != null) {
                rowsCount++;
            }
        }
        // The first component's length sets the column count used for every component.
        int columnsCount = e.getImageData()[0].length;

        int modulus = processedRow % maxRowsInBlockToProcess;

        // Process each row
        for (int i = 0; i < rowsCount; i++) {
            JpegComponentInfo componentInfo = decodingController.getDecoderState().getJpegFrame()
                    .getComponentInfos()[i];
            // Slot of this row inside the block: block 4 and processedRow 3 give slot 2.
            int from = maxRowsInBlockToProcess == 1 ? 0 : (processedRow - 1) % maxRowsInBlockToProcess;
            // Subsampled components copy a share of the bytes: 1000 columns, V 1 and Vmax 2 give
            // 500 bytes, so slot 2 starts at offset 1000.
            int count = columnsCount * (componentInfo.getV() & 0xff) /
                    decodingController.getDecoderState().getJpegFrame().getVmax();
            int fromPos = from * count;
            FastCopy.copy(e.getImageData()[i], 0, imageDataBlock[i], fromPos, count);
        }

        // A row whose relative index leaves remainder 1 starts a new block, so the rectangle is
        // replaced by a copy of the event's; later rows only add height when they extend below it.
        if (modulus == 1 || maxRowsInBlockToProcess == 1) {
            processingRectangle = new Rectangle(e.getProcessRectangle().getX(), e.getProcessRectangle().getY(), e
                    .getProcessRectangle().getWidth(), e.getProcessRectangle().getHeight());
        } else {
            if (processingRectangle.getBottom() < e.getProcessRectangle().getBottom()) {
                processingRectangle.setHeight(processingRectangle.getHeight() + e.getProcessRectangle().getHeight());
            }
        }
    }

    /**
     * <p>Handles the {@link JpegDecodingController.RowsRangeDecodedEventArgs} event.</p>
     * Called when [progressive rows range decoded and DCT decoded].
     *
     * @param sender The sender.
     * @param e      The {@link JpegDecodingController.RowsRangeDecodedEventArgs} instance containing the event data.
     */
    private void rowsRangeDecodedHandler(Object sender, JpegDecodingController.RowsRangeDecodedEventArgs e) {
        // Position of the range's last row, relative to this pass and 1-based.
        processedRow = e.getEndRow() - firstProcessingRow + 1;

        int modulus = processedRow % maxRowsInBlockToProcess;
        // Converts once the block is full, or when processedRow equals the frame's total MCU row
        // count.
        if (modulus == 0 || processedRow == rowsCount) {
            // The one-element wrapper lets upsample and convertColorFormat replace the buffer
            // array, and the field is read back after each call.
            byte[][][] referenceToThisImageDataBlock = new byte[][][]{imageDataBlock};
            upsample(referenceToThisImageDataBlock);
            imageDataBlock = referenceToThisImageDataBlock[0];
            referenceToThisImageDataBlock[0] = imageDataBlock;
            convertColorFormat(referenceToThisImageDataBlock, processingRectangle.Clone());
            imageDataBlock = referenceToThisImageDataBlock[0];
        }
    }

    /**
     * <p>
     * Upsample image data.
     * </p>
     */
    private void upsample(byte[][][] imageData) {
        // Each component's upsampler receives the whole buffer holder, not just its own component.
        for (JpegComponentInfo componentInfo : decodingController.getDecoderState().getJpegFrame()
                .getComponentInfos()) {
            decodingController.getUpsampler().getUpsampler(componentInfo).upsample(imageData);
        }
    }

    /**
     * <p>Convert image data to required color format.</p>
     *
     * @param imageData        image data.
     * @param processRectangle process rectangle.
     */
    private void convertColorFormat(byte[][][] imageData, Rectangle processRectangle) {
        int width = processRectangle.getWidth();
        int height = processRectangle.getHeight();

        // Same stride as the buffers allocated in process, so the converter steps through rows
        // correctly.
        int widthBufferSize = JpegUtils.roundUp(Operators.castToInt32(decodingController.getDecoderState()
                .getJpegFrame().getX(), 8), 8 * decodingController.getDecoderState().getJpegFrame().getHmax());

        // The source format comes from the controller's settings, not from the rawDataSettings
        // field.
        PixelDataFormat srcFormat = decodingController.getRawDataSettings().getPixelDataFormat();

        JpegToAwtColorConverter cc = createConverter(width, height, srcFormat);

        // Only the buffer set in the holder's first slot is handed to the converter.
        cc.convert(imageData[0], widthBufferSize);
        // The loader receives the rectangle and its top-left and bottom-right points with an empty
        // data array; pixel bytes go to the converter, which holds awtImage.
        partialPixelLoader.process(processRectangle.Clone(), new byte[0], processRectangle.getLocation().Clone(), new Point(processRectangle.getRight(), processRectangle.getBottom()));
    }

    /**
     * Builds a converter from the source format code; only codes 5 and 4 consult conversionNeeded,
     * choosing between profile-based converters and the raw converter.
     */
    private JpegToAwtColorConverter createConverter(final int width, final int height, final PixelDataFormat srcFormat) {
        if (srcFormat.getPixelFormat() == 5) {
            if (conversionNeeded) {
                return new JpegYcckToAwtColorConverter(width, height, new StreamContainer(getCmykOrYcckSrcProfile()), new StreamContainer(getCmykOrYcckDstProfile()), awtImage);
            } else {
                return new JpegRawCmykOrYcckToAwtConverter(width, height, awtImage);
            }

        } else if (srcFormat.getPixelFormat() == 4) {

            if (conversionNeeded) {
                return new JpegCmykToAwtColorConverter(width, height, new StreamContainer(getCmykOrYcckSrcProfile()), new StreamContainer(getCmykOrYcckDstProfile()), awtImage);
            } else {
                return new JpegRawCmykOrYcckToAwtConverter(width, height, awtImage);
            }
        } else if (srcFormat.getPixelFormat() == 1) {
            return new JpegBgrToAwtColorConverter(width, height, awtImage);
        } else if (srcFormat.getPixelFormat() == 2) {
            return new JpegRgbToAwtColorConverter(width, height, awtImage);
        } else if (srcFormat.getPixelFormat() == 0) {
            return new JpegGrayscaleToAwtConverter(width, height, awtImage);
        } else if (srcFormat.getPixelFormat() == 3) {
            return new JpegYCbCrToAwtConverter(width, height, awtImage);
        }

        // Any format code other than those handled above raises NotImplementedException.
        throw new NotImplementedException(StringExtensions.format("Cannot perform conversion for {0} format.", srcFormat));
    }

    /**
     * Uses the image's embedded CMYK profile unless it is absent or embedded profiles are ignored,
     * otherwise the default CMYK profile.
     */
    private Stream getCmykOrYcckSrcProfile() {
        return rasterImage.getCMYKColorProfile() != null && !rasterImage.getIgnoreEmbeddedColorProfile() ? rasterImage
                .getCMYKColorProfile().getStream() : IccProfileHelper.getDefaultCmykProfile().getStream();
    }

    /**
     * Same rule for the target profile: the embedded RGB profile, otherwise the default RGB
     * profile.
     */
    private Stream getCmykOrYcckDstProfile() {
        return rasterImage.getRGBColorProfile() != null && !rasterImage.getIgnoreEmbeddedColorProfile() ? rasterImage
                .getRGBColorProfile().getStream() : IccProfileHelper.getDefaultRGBProfile().getStream();
    }
}
