/*
 * Decodes Adam7-interlaced PNG data for one rectangle. process walks the seven passes in order and
 * cuts each pass's filtered rows out of data back to back. It unfilters them with UnpackPngFilter
 * and rescales depths other than 8. It then scatters each pass pixel to its full-image column and
 * row, keeping those that fall inside the rectangle. The static helpers give each pass's start
 * offset, step and pixel count. finalProcessor receives the assembled buffer once, after all
 * passes.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.coder;

import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.BufferHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Point;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.PngFileSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.filters.UnpackPngFilter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialRawDataLoader;
import com.aspose.ms.lang.Operators;

/// <summary>
/// Can handle progressive PNG.
/// </summary>
class ProgressivePngDataLoader implements IPartialRawDataLoader {

    private final IPartialRawDataLoader finalProcessor;
    private final PngFileSettings pngFileSettings;

    public ProgressivePngDataLoader(IPartialRawDataLoader finalProcessor, PngFileSettings pngFileSettings) {

        this.finalProcessor = finalProcessor;
        this.pngFileSettings = pngFileSettings;
    }

    /**
     * Column step is 1 << shift. Passes 0 to 6 give shifts 3,3,2,2,1,1,0, that is steps
     * 8,8,4,4,2,2,1.
     */
    public static int pngPassColShift(int pass) { return (pass > 1) ? ((7 - pass) >> 1) : 3; }

    /**
     * Counts the columns from the start column onward at the pass step, rounding up. For width 10,
     * pass 1 starts at column 4 with step 8, so (10 + 7 − 4) >> 3 = 1. For width 3 the same pass
     * gives 0.
     */
    public static int pngPassCols(int width, int pass) {
        return (width + (((1 << pngPassColShift(pass)) - 1) - pngPassStartCol(pass))) >> pngPassColShift(pass);
    }

    /**
     * Row shifts for passes 0 to 6 are 3,3,3,2,2,1,1, that is steps 8,8,8,4,4,2,2.
     */
    public static int pngPassRowShift(int pass) { return (pass > 2) ? ((8 - pass) >> 1) : 3; }

    public static int pngPassRows(int height, int pass) {
        return (height + (((1 << pngPassRowShift(pass)) - 1) - pngPassStartRow(pass))) >> pngPassRowShift(pass);
    }

    /**
     * Start columns for passes 0 to 6 are 0,4,0,2,0,1,0.
     */
    public static int pngPassStartCol(int pass) { return ((1 & pass) << (3 - ((pass + 1) >> 1))) & 7; }

    /**
     * Start rows for passes 0 to 6 are 0,0,4,0,2,0,1. The & 7 turns pass 0's 1 << 3 = 8 into 0.
     */
    public static int pngPassStartRow(int pass) { return ((1 & ~pass) << (3 - (pass >> 1))) & 7; }

    /**
     * Maps a pass column to an image column. For pass 3, column 1 gives (1 << 2) + 2 = 6.
     */
    private int pngColFromPassCol(int x_in, int pass) {
        return (x_in << pngPassColShift(pass)) + pngPassStartCol(pass);
    }

    /**
     * Maps a pass row to an image row. For pass 4, row 1 gives (1 << 2) + 2 = 6.
     */
    private int pngRowFromPassRow(int y_in, int pass) {
        return (y_in << pngPassRowShift(pass)) + pngPassStartRow(pass);
    }

    @Override
    public void process(Rectangle rectangle, byte[] data, Point start, Point end) {
        // Sized at one byte per channel for every full-image pixel. The width and height are
        // multiplied as longs before allocation.
        byte[] dataBytes = BufferHelper.allocate(pngFileSettings.getChannelsCount()
                * Operators.castToInt64(pngFileSettings.getWidth(), 10)
                * Operators.castToInt64(pngFileSettings.getHeight(), 10));
        // Read offset into data. It advances by each non-empty pass's length, so data must hold
        // all passes back to back in pass order.
        int passPos = 0;
        for (byte pass = 0; (pass & 0xff) < 7; pass++) {

            int rows = pngPassRows((int) (pngFileSettings.getHeight() & 0xFFFFFFFFl), pass & 0xFF);
            int cols = pngPassCols((int) (pngFileSettings.getWidth() & 0xFFFFFFFFl), pass & 0xFF);

            // A pass with no rows or no columns is skipped and consumes no input. An example is
            // pass 1 on an image under 5 pixels wide.
            if (rows == 0 || cols == 0)
                continue;

            // Each pass row is one filter-type byte plus lineByteLen(cols) bytes.
            byte[] passData = BufferHelper.allocate(rows * (pngFileSettings.lineByteLen(cols) + 1));
            // This copy throws if data ends before the pass does.
            System.arraycopy(data, passPos, passData, 0, passData.length);
            passPos += passData.length;

            UnpackPngFilter filter = new UnpackPngFilter(pngFileSettings.lineByteLen(cols),
                    pngFileSettings.getBitDepth() & 0xff, pngFileSettings.getChannelsCount());
            // The copy loop below reads cols × channels bytes per row with no filter byte. The
            // unfiltered and scaled result is expected in that layout.
            passData = filter.process(passData);

            // Depths other than 8 are rescaled by a scaler from PngImageScalerFactory. The scaler
            // is told whether the image is indexed.
            if ((pngFileSettings.getBitDepth() & 0xff) != 8) {
                // color type 3 is an indexed (palette) image
                PngImageDataScaler scaler = PngImageScalerFactory.getScaler(pngFileSettings.getBitDepth() & 0xff, cols, rows, pngFileSettings.getColorType() == 3);
                passData = scaler.scaleBytes(passData);
            }

            int colOffset = 0;
            // Each pixel is taken as one byte per channel.
            int sampleBytesLen = pngFileSettings.getChannelsCount();

            for (int row = 0; row < rows; row++) {
                int pngrow = pngRowFromPassRow(row, pass & 0xff);

                for (int col = 0; col < cols; col++) {
                    int pngcol = pngColFromPassCol(col, pass & 0xff);
                    // Pixels outside the rectangle are dropped, but the row offset still advances
                    // past them.
                    if (rectangle.contains(pngcol, pngrow)) {
                        int x = pngcol - rectangle.getLeft();
                        int y = pngrow - rectangle.getTop();

                        // The destination index is relative to the rectangle: (rectangle width × y
                        // + x) × channels. With a rectangle at 0,0 of width 10 and 3 channels,
                        // image pixel (6, 0) lands at byte 18.
                        System.arraycopy(passData, colOffset + col * sampleBytesLen, dataBytes, (rectangle.getWidth() * y + x) * sampleBytesLen, sampleBytesLen);
                    }
                }

                colOffset += (cols * sampleBytesLen);
            }
        }

        // The only call to finalProcessor. It happens after every pass has been scattered.
        finalProcessor.process(rectangle.Clone(), dataBytes, start.Clone(), end.Clone());
    }

    @Override
    public void process(Rectangle rectangle, byte[] data, Point start, Point end,
                        LoadOptions loadOptions) {
        throw new NotImplementedException();
    }
}
