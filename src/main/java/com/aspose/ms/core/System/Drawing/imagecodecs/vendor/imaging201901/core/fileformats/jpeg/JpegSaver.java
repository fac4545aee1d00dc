/*
 * Feeds raw pixel bytes, arriving in rectangles, into a JPEG encoding controller's per-channel
 * sample planes and encodes the image band by band. Each time a band of the controller's optimal
 * height fills, or the last pixel arrives, process calls flashData, which replicates edge pixels
 * to pad the band to whole 8x8 blocks and then calls saveJpeg. saveJpeg optimizes quantization
 * tables, writes the tables and frame once, or encodes, depending on encodingMode. When the whole
 * image arrives in one call, fresh controllers re-encode the kept planes as encodingMode steps
 * through its passes.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers.JpegEncodingController;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.rdoptimizer.OptimizedQTables;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.imageoptions.JpegOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialRawDataLoader;
import com.aspose.ms.lang.Operators;
import com.aspose.ms.lang.TypeInitializerFactory;

import java.util.Iterator;

public class JpegSaver implements IPartialRawDataLoader
{
    private final JpegStream stream;
    private JpegOptions jpegOptions;
    private final PixelDataFormat pixelDataFormat;
    private JpegEncodingController encoder;
    /**
     * Count of pixels received across all process calls; it equals width times height once the
     * image is complete.
     */
    private int processIdx;
    /**
     * Plane entries belonging to bands already flushed; subtracting it from a full-image index
     * gives an index into the controller's planes, which hold only the current band.
     */
    private int totalProcessed = 0;
    private int totalProcessedRows = 0;
    private Rectangle imageBounds = new Rectangle();
    private boolean accumulated = false;
    /**
     * Whether saveJpeg has already rebuilt the quantization tables for the current controller;
     * cleared before each re-encoding pass.
     */
    private boolean qTableOverriden = false;
    private boolean qTableWritten = false;

    static {
        Operators.registerTypeFactory(QTable.class, new TypeInitializerFactory<QTable>() {
            @Override
            public QTable createInstance() {
                return new QTable();
            }
        });
    }

    //2 optimizes quantization tables; 1 writes the tables and the encoded data
    private int encodingMode = 0;

    private OptimizedQTables optimizedQTables;

    public JpegSaver(JpegStream stream, JpegOptions jpegOptions, Rectangle imageBounds, PixelDataFormat pixelDataFormat, JpegEncodingController encodingController, int encodingMode, OptimizedQTables optimizedQTables)
    {
        this.stream = stream;
        this.jpegOptions = jpegOptions;
        this.pixelDataFormat = pixelDataFormat;
        this.processIdx = 0;
        imageBounds.CloneTo(this.imageBounds);
        this.encodingMode = encodingMode;

        this.optimizedQTables = optimizedQTables;

        if (this.jpegOptions == null)
        {
            this.jpegOptions = new JpegOptions();
        }

        this.encoder = encodingController;
    }

    public final OptimizedQTables getOptimizedQTables()
    {
        return this.optimizedQTables != null ? this.optimizedQTables.deepClone_Rename_Namesake() : null;
    }

    public final int getEncodingMode()
    {
        return this.encodingMode;
    }

    public final void process(Rectangle pixelsRectangle, Color[] pixels, Point start, Point end)
    {
       throw new NotImplementedException();
    }

    @Override
    public final void process(Rectangle rectangle, byte[] data, Point start, Point end)
    {
        int total = this.imageBounds.getWidth() * this.imageBounds.getHeight();
        // Real pixels in one full band: image width times the band height in rows (blocks times
        // 8).
        int totalPixelsPerArea = this.imageBounds.getWidth() * this.encoder.getOptimalHeightInBlocks() * 8;

        // Row stride of the controller's planes, the width rounded up to whole blocks; e.g. width
        // 13 with 2 blocks gives 16.
        int pixelRowSize = this.encoder.getState().getWidthInBlocks() * 8;
        int dataOffset = 0;
        int pixelOffset = 0;
        int pixelOffsetRow = rectangle.getTop() * pixelRowSize;
        short[][] encoderPixels = this.encoder.getPixels();
        int[] channelBits = this.pixelDataFormat.getChannelBits();
        int channelCount = this.pixelDataFormat.getChannelsCount();
        int count = 0;
        // Counted in a local copy; the field is written back before each flashData call because
        // flashData reads it.
        int processIdx = this.processIdx;

        for (int i = rectangle.getTop(); i < rectangle.getBottom(); i++)
        {
            for (int j = rectangle.getLeft(); j < rectangle.getRight(); j++)
            {
                // Full-image index minus the flushed bands, so the first row of each band lands at
                // the start of the planes.
                pixelOffset = pixelOffsetRow + j - this.totalProcessed;
                for (int k = 0; k < channelCount; k++)
                {
                    if (channelBits[k] == 8)
                    {
                        encoderPixels[k][pixelOffset] = (short) (data[dataOffset++] & 0xFF);
                    }
                    else if (channelBits[k] == 12)
                    {
                        // A 12-bit sample is built from one byte shifted left by 4, so values run
                        // from 0 to 4080.
                        encoderPixels[k][pixelOffset] = (short) ((data[dataOffset++] & 0xFF) << 4);
                    }
                    else
                    {
                        throw new NotSupportedException("Jpeg DCT supports only 8 or 12 bits per sample.");
                    }
                }

                processIdx++;
                // Flush when a full band has arrived or at the very last pixel; e.g. width 13 and
                // a one-block band flush every 104 pixels.
                if ((processIdx % totalPixelsPerArea == 0) || (processIdx == total))
                {
                    this.processIdx = processIdx;
                    flashData(true);
                    count++;
                    // Advance by the padded band size; e.g. 2 blocks wide and 1 high is 128
                    // entries, exactly 8 rows of stride 16.
                    this.totalProcessed += this.encoder.getState().getWidthInBlocks() * this.encoder.getOptimalHeightInBlocks() * 64;
                }
            }
            pixelOffsetRow += pixelRowSize;
        }
        this.processIdx = processIdx;
        // Extra passes run only when the whole image came in this one call and at most one band
        // was flushed, since only then do the planes still hold every pixel.
        if (count < 2 && Rectangle.op_Equality(rectangle, this.imageBounds))
        {
            // The plane arrays are collected before the controller is disposed so they can be
            // given to the next controller.
            short[][] pixels = new short[this.encoder.getPixels().length][];
            for (int i = 0; i < pixels.length; i++)
            {
                pixels[i] = this.encoder.getPixels()[i];
            }
            List<EntropyTable[]> entropyTables = null;
            // Moves encodingMode on to the next pass; when that is mode 1, the entropy tables
            // gathered by the controller that just ran are passed on.
            boolean process = setEncodingMode();
            if (this.encodingMode == 1)
            {
                entropyTables = this.encoder.getGatheredEntropyTables();
            }

            JpegOptions options = this.encoder.getOptions();
            JpegStream dataStream = this.encoder.getState().getRawDataWriter().getDataStream();
            this.encoder.dispose();
            this.encoder = null;
            // Each pass builds a new controller over the same planes and dataStream;
            // setEncodingMode ends the loop after a mode 1 pass.
            while (process)
            {
                this.processIdx = 0;
                this.totalProcessed = 0;
                this.totalProcessedRows = 0;
                this.qTableOverriden = false;

                this.encoder = new JpegEncodingController(rectangle.Clone(), options, dataStream, this.pixelDataFormat, this.encodingMode, entropyTables);

                try
                {
                    this.encoder.setPixels(pixels);
                    // Marking every pixel as received makes flashData treat the single band as the
                    // last one; accumulated is cleared so it runs again, and prepare is false
                    // because the first pass already padded these planes.
                    this.processIdx = rectangle.getWidth() * rectangle.getHeight();
                    this.accumulated = false;
                    flashData(false);
                    this.totalProcessed = this.encoder.getState().getWidthInBlocks() * this.encoder.getOptimalHeightInBlocks() * 64;
                    process = setEncodingMode();

                    if (this.encodingMode == 1)
                    {
                        entropyTables = this.encoder.getGatheredEntropyTables();
                    }

                    if (process)
                    {
                        pixels = new short[this.encoder.getPixels().length][];
                        for (int i = 0; i < pixels.length; i++)
                        {
                            pixels[i] = this.encoder.getPixels()[i];
                        }
                    }
                }
                finally
                {
                    if (this.encoder != null)
                    {
                        ((IDisposable)this.encoder).dispose();
                    }
                }
                this.encoder = null;
            }
        }
    }

    /**
     * Steps the passes: 2 goes to 0 when the options need entropy table optimization, otherwise to
     * 1; 0 goes to 1; it returns false only in mode 1, ending the passes. E.g. starting from 2
     * with entropy optimization gives passes 2, 0, 1.
     */
    private boolean setEncodingMode()
    {
        if (this.encodingMode == 2)
        {
            boolean needEntropyTablesOptimization = JpegEncodingController.needEntropyTablesOptimization(this.encoder.getOptions());
            this.encodingMode = needEntropyTablesOptimization ? 0 : 1;
        }
        else if (this.encodingMode == 0)
        {
            this.encodingMode = 1;
        }
        else if (this.encodingMode == 1)
        {
            return false;
        }

        return true;
    }

    @Override
    public final void process(Rectangle rectangle, byte[] data, Point start, Point end, LoadOptions loadOptions)
    {
        throw new NotImplementedException();
    }

    public final void flashData(boolean prepare)
    {

        if (!this.accumulated)
        {
            int maxRows = this.imageBounds.getHeight();
            // Band height in blocks, or the remaining row count when a full band would run past
            // the image bottom; the min below keeps rows within the image height.
            int rowsToProcess = (this.totalProcessedRows + (this.encoder.getOptimalHeightInBlocks() * 8) > maxRows) ? maxRows - this.totalProcessedRows : this.encoder.getOptimalHeightInBlocks();
            if (prepare)
            {
                int rows = msMath.min(this.imageBounds.getHeight(), this.totalProcessedRows + rowsToProcess * 8);
                int startRow = this.totalProcessedRows;
                int blockSize = this.encoder.getState().getWidthInBlocks() * 8;
                // leftOffset is the first padding column of the start row and rightOffset its last
                // real column, both relative to the current band.
                int leftOffset = (startRow) * blockSize - this.totalProcessed + this.imageBounds.getRight();
                int rightOffset = (startRow) * blockSize + this.imageBounds.getRight() - 1 - this.totalProcessed;
                int chanelCount = this.pixelDataFormat.getChannelsCount();
                short[][] encoderPixels = this.encoder.getPixels();
                for (int i = startRow; i < rows; i++)
                {
                    // Each row is padded to the block stride with copies of its last real pixel;
                    // e.g. width 13 and stride 16 fill columns 13 to 15 with column 12.
                    for (int j = this.imageBounds.getRight(); j < blockSize; j++)
                    {
                        for (int k = 0; k < chanelCount; k++)
                        {
                            encoderPixels[k][leftOffset] = encoderPixels[k][rightOffset];
                        }
                        leftOffset++;
                    }
                    // The inner loop moved leftOffset by stride minus right, so adding right lands
                    // on the next row's first padding column.
                    leftOffset += this.imageBounds.getRight(); //rowLength
                    rightOffset += blockSize; //rowLength
                }

                this.totalProcessedRows += msMath.min(this.imageBounds.getHeight(), rowsToProcess * 8);
                // On the last band, the rows from bottom up to the block-aligned height get copies
                // of row bottom minus 1; e.g. height 10 in 2 blocks copies row 9 into rows 10 to
                // 15.
                if (this.processIdx == this.imageBounds.getWidth() * this.imageBounds.getHeight())
                {
                    int sourceIndex = ((this.imageBounds.getBottom() - 1) * 8 * this.encoder.getState().getWidthInBlocks()) - this.totalProcessed;
                    int length = 8 * this.encoder.getState().getWidthInBlocks();
                    int destIndex = (this.imageBounds.getBottom()) * length - this.totalProcessed;
                    int endIndex = this.encoder.getState().getHeightInBlocks() * 8;
                    for (int j = this.imageBounds.getBottom(); j < endIndex; j++)
                    {
                        for (int k = 0; k < this.pixelDataFormat.getChannelsCount(); k++)
                        {
                            System.arraycopy(this.encoder.getPixels()[k], sourceIndex, this.encoder.getPixels()[k], destIndex, length);
                        }
                        destIndex += length;
                    }
                }
            }
            else
            {
                this.totalProcessedRows += msMath.min(this.imageBounds.getHeight(), rowsToProcess * 8);
            }
                saveJpeg();
            this.accumulated = this.processIdx == this.imageBounds.getWidth() * this.imageBounds.getHeight();
        }
    }

    private void saveJpeg(){
        // The optimizing pass only computes tables from the current samples and encodes nothing.
        if (this.encodingMode == 2 && this.encoder.getState().getJpegOptions().getRdOptSettings() != null){
            this.optimizedQTables = this.encoder.optimizeQTables();
        }
        // In other passes with RD optimization settings, the controller's tables are rebuilt per
        // channel from the optimized tables, once per controller; with no optimized tables the
        // existing ones stay.
        if (this.encoder.getState().getJpegOptions().getRdOptSettings() != null && this.encodingMode != 2 && !this.qTableOverriden){
            Dictionary<Byte, QTable> quantTables = this.encoder.getState().getQuantTables();
            if (this.optimizedQTables != null){
                quantTables.clear();
                for (byte i = 0; (i & 0xFF) < this.optimizedQTables.getChannelsCount();i++){
                    quantTables.set_Item(i, QTable.prepareQuantizationTable(i, this.optimizedQTables.getQuantization4Channel(i), 50, true).Clone());
                }
            }
            this.qTableOverriden = true;
        }
        // Tables and the frame are written only in mode 1 and only once per saver, since
        // qTableWritten is never cleared; each table goes out through its own QTable.write call.
        if (this.encodingMode == 1 && !this.qTableWritten)
        {
            Dictionary.ValueCollection.Enumerator enumerator = this.encoder.getState().getQuantTables().getValues().iterator();
            try
            {
                while (((Iterator) enumerator).hasNext())
                {
                    QTable table = (QTable) ((Iterator) enumerator).next();
                    QTable.write(this.stream, new QTable[]{table});
                }
            }
            finally
            {
                if (Operators.is((Iterator) enumerator, IDisposable.class))
                {
                    ((IDisposable) enumerator).dispose();
                }
            }
            JpegFrame.write(this.stream, this.encoder.getState().getJpegFrame());
            this.qTableWritten = true;
        }

        if (this.encodingMode != 2)
        {
            this.encoder.encode(this.stream);
        }
    }
}
