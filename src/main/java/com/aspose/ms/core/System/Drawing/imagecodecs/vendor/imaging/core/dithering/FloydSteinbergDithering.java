/*
 * Converts ARGB32 pixel rows to a palette with Floyd–Steinberg error diffusion and streams the
 * result to a downstream pixel loader. process copies incoming rows into two padded row buffers,
 * currentRow and nextRow. Once both hold data, ditherRow quantizes currentRow while pushing error
 * into both rows, processRow hands the finished row on, and nextRow slides up. Rows inside the
 * desired rectangle are either gathered into a block buffer that flushBuffer releases when full,
 * or, when that buffer is narrower than the desired area, sent straight on in buffer-wide chunks.
 * The row buffers, counters and block rectangle persist across calls, and the code expects rows to
 * arrive top to bottom.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.dithering;

import com.aspose.ms.System.Buffer;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ColorHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ColorInfo;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Point;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.FrameworkException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorPalette;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialArgb32PixelLoader;
import com.aspose.ms.lang.Operators;

public class FloydSteinbergDithering extends DitheringBase {
    /**
     * Receives the dithered pixels, either block by block from flushBuffer or chunk by chunk from
     * processRow.
     */
    private final IPartialArgb32PixelLoader finalProcessor;
    /**
     * Block of finished rows sized by ColorHelper.allocate; a row is written at
     * processedBufferLineIndex times the block width.
     */
    private final int[] processingBuffer;
    /**
     * Copy of the palette's ARGB entries, indexed by the index that PaletteHash returns.
     */
    private final int[] paletteEntries;
    /**
     * Row being quantized; it also takes the error pushed to the right of each pixel.
     */
    private final int[] currentRow;
    /**
     * Row below currentRow; it takes the error spread down-left, down and down-right, and it is
     * copied into currentRow after each dithered row.
     */
    private final int[] nextRow;
    /**
     * Number of rows written into processingBuffer since the last flush.
     */
    private int processedBufferLineIndex;
    /**
     * Image area the block buffer stands for; its top moves down as blocks or chunked rows go out.
     */
    private com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle processingBufferRect = new com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle();
    /**
     * Rows loaded so far across calls; dithering starts at 2, because a row needs the row below it
     * to receive its error.
     */
    private int rowsFilled;

    public FloydSteinbergDithering(int width, int height, final com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle desiredRectangle, int bits, IColorPalette palette, final IPartialArgb32PixelLoader finalProcessor, boolean skipEmptyColor, int colorToSkip, int substituteColor) {
        super(width, height, bits, desiredRectangle.Clone(), finalProcessor, skipEmptyColor, colorToSkip, substituteColor, palette);

        this.finalProcessor = finalProcessor;
        // Rows carry one padding pixel on each side.
        this.currentRow = new int[width + 2];
        this.nextRow = new int[width + 2];
        ColorInfo colorInfo = ColorHelper.allocate(desiredRectangle.Clone());
        // Allocation must yield a non-empty rectangle, or no row could be stored.
        if (colorInfo.getRectangle().getHeight() < 1 || colorInfo.getRectangle().getWidth() < 1) {
            throw new FrameworkException("Cannot allocate buffer. Fatal exception.");
        }

        this.processingBuffer = colorInfo.getColors();
        colorInfo.getRectangle().CloneTo(this.processingBufferRect);
        this.paletteEntries = new int[this.Palette.getEntriesCount()];
        int[] colors = this.Palette.getArgb32Entries();
        // The copy length is in bytes, hence the shift by 2 for 4 bytes per int.
        Buffer.blockCopy(colors, 0, this.paletteEntries, 0, this.Palette.getEntriesCount() << 2);
    }

    public IPartialArgb32PixelLoader getFinalProcessor() {
        return finalProcessor;
    }

    @Override
    public void process(final com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle pixelsRectangle, int[] pixels, Point start, Point end) {
        int pixelIndex = 0;
        int pixelWidth = pixelsRectangle.getWidth();
        int total = pixelWidth * pixelsRectangle.getHeight();
        int top = pixelsRectangle.getTop();
        int left = pixelsRectangle.getLeft();
        // Rows are counted and dithered only when the incoming rectangle reaches the image's right
        // edge; otherwise its pixels are only copied into the row buffer at their left offset.
        boolean fullRect = pixelsRectangle.getRight() == this.getWidth();
        boolean isLastRow = false;
        // While isLastRow is set the loop runs even after the input is used up, so the image's
        // final row still gets a filler row below it and is dithered.
        while (pixelIndex < total || isLastRow) {
            int count = msMath.min(this.getWidth(), pixelWidth);
            int[] rowToFill = this.nextRow;
            // The first row ever loaded goes to currentRow; every later row lands in nextRow.
            if (this.rowsFilled == 0)
                rowToFill = this.currentRow;

            // The filler row is all substitute color; error spilled into it is never output.
            if (isLastRow) {
                for (int i = 0; i < rowToFill.length; ++i)
                    rowToFill[i] = this.SubstituteColorArgb;
            } else {
                rowToFill[0] = this.SubstituteColorArgb;
                rowToFill[this.getWidth() + 1] = this.SubstituteColorArgb;
                // Offsets are in bytes, so pixelIndex and left + 1 are scaled by 4; the + 1 skips
                // the left padding column.
                Buffer.blockCopy(pixels, pixelIndex << 2, rowToFill, left + 1 << 2, count << 2);
            }

            pixelIndex += count;
            if (fullRect) {
                this.rowsFilled++;
                // A one-row image has no row below its only row, so the filler pass follows it.
                isLastRow = this.rowsFilled == 1 && this.getHeight() == 1;
                if (this.rowsFilled >= 2) {
                    this.ditherRow(this.currentRow, this.nextRow);
                    // currentRow sits one row above the last loaded row, which is top + pixelIndex
                    // / pixelWidth - 1. Example: top 0, width 10, two rows loaded gives pixelIndex
                    // 20 and lineIndex 0.
                    int lineIndex = (pixelIndex / pixelWidth) - 2 + top;
                    this.processRow(lineIndex);
                    // Stops once the desired rectangle's last row or the image's last row is done;
                    // pixels left in the input are not read.
                    if (lineIndex == this.DesiredRectangle.getBottom() - 1 || lineIndex == this.getHeight() - 1) {
                        break;
                    }

                    // Shifting the rows up carries the error already pushed into nextRow into the
                    // next pass.
                    System.arraycopy(this.nextRow, 0, this.currentRow, 0, this.currentRow.length);
                    // After row height - 2 only the last image row remains, so the next pass loads
                    // the filler row instead of input.
                    isLastRow = lineIndex == this.getHeight() - 2;
                }
            }
        }

        // Releases a block that the last row completed; a partly filled block waits for later
        // rows.
        this.flushBuffer();
    }

    /**
     * Delivers currentRow only if lineIndex falls inside the desired rectangle; rows outside it
     * are dithered but dropped.
     */
    private void processRow(int lineIndex) {
        com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle processedArea = new com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle(0, lineIndex, this.getWidth(), 1);
        com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle intersectRect = com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle.intersect(this.DesiredRectangle.Clone(), processedArea.Clone()).Clone();
        if (intersectRect.getWidth() > 0 && intersectRect.getHeight() > 0) {
            // Full-width buffer: flush first if the block is already full, then store the row at
            // the next free line.
            if (this.processingBufferRect.getWidth() == this.DesiredRectangle.getWidth()) {
                this.flushBuffer();
                int destOffset = this.processedBufferLineIndex * this.processingBufferRect.getWidth();
                int startOffset = this.DesiredRectangle.getLeft() + 1;
                int count = this.processingBufferRect.getWidth();
                Buffer.blockCopy(this.currentRow, startOffset << 2, this.processingBuffer, destOffset << 2, count << 2);
                this.processedBufferLineIndex++;
            } else {
                // Narrow buffer: the row's desired span goes out in pieces no wider than the
                // buffer, each as a one-row rectangle at the buffer's current top. Example: a span
                // of 10 with buffer width 4 gives pieces of 4, 4 and 2.
                int startPoint = this.DesiredRectangle.getLeft();
                int endPoint = this.DesiredRectangle.getRight();
                int available = this.processingBufferRect.getWidth();

                for (int fillCount = msMath.min(endPoint - startPoint, available); fillCount > 0; fillCount = msMath.min(endPoint - startPoint, available)) {
                    Buffer.blockCopy(this.currentRow, startPoint + 1 << 2, this.processingBuffer, 0 << 2, fillCount << 2);
                    com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle rect = new com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle(startPoint, this.processingBufferRect.getTop(), fillCount, 1);
                    this.finalProcessor.process(rect.Clone(), this.processingBuffer, rect.getLocation().Clone(), new Point(rect.getRight(), rect.getBottom()));
                    startPoint += fillCount;
                }

                // The whole row has gone out, so the rectangle moves to the next image row.
                this.processingBufferRect.offset(0, 1);
            }

        }
    }

    /**
     * Sends the block only once all its lines are filled, then moves the block rectangle down by
     * the rows just sent.
     */
    private void flushBuffer() {
        if (this.processedBufferLineIndex >= this.processingBufferRect.getHeight()) {
            com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle rect = new com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle(this.DesiredRectangle.getLeft(), this.processingBufferRect.getTop(), this.processingBufferRect.getWidth(), this.processingBufferRect.getHeight());
            this.finalProcessor.process(rect.Clone(), this.processingBuffer, rect.getLocation().Clone(), new Point(this.processingBufferRect.getRight(), this.processingBufferRect.getBottom()));
            this.processingBufferRect.offset(0, this.processedBufferLineIndex);
            // Trims the last block to the rows left in the desired rectangle, so it counts as full
            // when that many rows arrive; a 4-row block over a 10-row area yields blocks of 4, 4
            // and 2.
            if (this.processingBufferRect.getBottom() > this.DesiredRectangle.getBottom()) {
                com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle.fromLeftTopRightBottom(this.processingBufferRect.getLeft(), this.processingBufferRect.getTop(), this.processingBufferRect.getRight(), this.DesiredRectangle.getBottom()).CloneTo(this.processingBufferRect);
            }

            this.processedBufferLineIndex = 0;
        }

    }

    /**
     * Quantizes each pixel of currentRow to its nearest palette color and spreads the per-channel
     * error, in sixteenths weighted 7, 3, 5 and 1, to the right, down-left, down and down-right
     * neighbours. The padding columns take the spill at both edges, so no bounds checks are
     * needed. Example: red 200 mapped to red 184 gives an error of 1.0, so the right neighbour's
     * red rises by 7.
     */
    private void ditherRow(int[] currentRow, int[] nextRow) {
        for (int i = 1; i < this.getWidth() + 1; i++) {
            int pixel = currentRow[i];
            int x1 = currentRow[i + 1];
            int x2 = nextRow[i - 1];
            int x3 = nextRow[i];
            int x4 = nextRow[i + 1];
            // With SkipEmptyColor set, a pixel is left as is if it or any of its four neighbours
            // has the skip color, so skip-colored pixels are never changed and their neighbours
            // stay unquantized.
            if (!this.SkipEmptyColor || pixel != this.ColorToSkipArgb && x1 != this.ColorToSkipArgb && x2 != this.ColorToSkipArgb && x3 != this.ColorToSkipArgb && x4 != this.ColorToSkipArgb) {
                int newPixelArgb = this.paletteEntries[this.PaletteHash.getNearestColorIndex(pixel)];
                newPixelArgb = this.switchColor(newPixelArgb);
                int newArgbR = newPixelArgb >> 16 & 255;
                int newArgbG = newPixelArgb >> 8 & 255;
                int newArgbB = newPixelArgb & 255;
                int argbR = pixel >> 16 & 255;
                int argbG = pixel >> 8 & 255;
                int argbB = pixel & 255;
                // The error is divided by 16 here; the multipliers below apply the sixteenths.
                double errR = (double)(argbR - newArgbR) / 16.0;
                double errG = (double)(argbG - newArgbG) / 16.0;
                double errB = (double)(argbB - newArgbB) / 16.0;
                currentRow[i] = newPixelArgb;
                int x1r = this.clamp(Operators.castToInt32((double)(x1 >> 16 & 255) + 7.0 * errR, 14));
                int x1g = this.clamp(Operators.castToInt32((double)(x1 >> 8 & 255) + 7.0 * errG, 14));
                int x1b = this.clamp(Operators.castToInt32((double)(x1 & 255) + 7.0 * errB, 14));
                // Each rebuilt neighbour gets opaque alpha; its input alpha is not kept.
                currentRow[i + 1] = this.switchColor((int)(4278190080L | (long)(x1r << 16) | (long)(x1g << 8) | (long)x1b) );
                int x2r = this.clamp(Operators.castToInt32((double)(x2 >> 16 & 255) + 3.0 * errR, 14));
                int x2g = this.clamp(Operators.castToInt32((double)(x2 >> 8 & 255) + 3.0 * errG, 14));
                int x2b = this.clamp(Operators.castToInt32((double)(x2 & 255) + 3.0 * errB, 14));
                nextRow[i - 1] = this.switchColor((int)(4278190080L | (long)(x2r << 16) | (long)(x2g << 8) | (long)x2b) );
                int x3r = this.clamp(Operators.castToInt32((double)(x3 >> 16 & 255) + 5.0 * errR, 14));
                int x3g = this.clamp(Operators.castToInt32((double)(x3 >> 8 & 255) + 5.0 * errG, 14));
                int x3b = this.clamp(Operators.castToInt32((double)(x3 & 255) + 5.0 * errB, 14));
                nextRow[i] = this.switchColor((int)(4278190080L | (long)(x3r << 16) | (long)(x3g << 8) | (long)x3b) );
                int x4r = this.clamp(Operators.castToInt32((double)(x4 >> 16 & 255) + errR, 14));
                int x4g = this.clamp(Operators.castToInt32((double)(x4 >> 8 & 255) + errG, 14));
                int x4b = this.clamp(Operators.castToInt32((double)(x4 & 255) + errB, 14));
                nextRow[i + 1] = this.switchColor((int)(4278190080L | (long)(x4r << 16) | (long)(x4g << 8) | (long)x4b) );
            }
        }

    }

    /**
     * Keeps a channel within 0..255 after error is added.
     */
    private int clamp(int value) {
        return msMath.max(0, msMath.min(255, value));
    }
}
