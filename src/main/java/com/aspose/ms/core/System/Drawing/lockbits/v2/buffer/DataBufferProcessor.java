/*
 * Walks a locked rectangle row by row and calls a per-pixel callback once for each pixel, passing
 * the same source image buffer and locked byte buffer, which the callback reads or writes through
 * their sequential cursors. After each row, both cursors move to the start of the next locked row.
 */
package com.aspose.ms.core.System.Drawing.lockbits.v2.buffer;

public class DataBufferProcessor {
    public interface PixelProcessor { void processPixel(LockAwtDataBuffer srcImageDataBuffer, LockBuffer lockBuffer); }

    private int lockX;
    private int lockY;
    private int lockWidth;
    private int lockHeight;
    private LockAwtDataBuffer srcImageDataBuffer;
    private LockBuffer lockBuffer;

    public DataBufferProcessor(int lockX,
                               int lockY,
                               int lockWidth,
                               int lockHeight,
                               LockAwtDataBuffer srcImageDataBuffer,
                               LockBuffer lockBuffer) {
        this.lockX = lockX;
        this.lockY = lockY;
        this.lockWidth = lockWidth;
        this.lockHeight = lockHeight;
        this.srcImageDataBuffer = srcImageDataBuffer;
        this.lockBuffer = lockBuffer;
    }

    public void process(PixelProcessor pixelProcessor) {
        for (int currLocalY = 0; currLocalY < lockHeight; currLocalY++) {
            for (int currLocalX = 0; currLocalX < lockWidth; currLocalX++) {
                pixelProcessor.processPixel(srcImageDataBuffer, lockBuffer);
            }
            // Both cursors skip together so that they stay on the same row. The skip only lands
            // correctly if the callback has advanced each cursor by exactly one row of locked
            // pixels.
            srcImageDataBuffer.moveToNextRow();
            lockBuffer.moveToNextRow();
        }
    }
}
