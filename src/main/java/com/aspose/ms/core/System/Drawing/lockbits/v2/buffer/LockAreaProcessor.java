/*
 * Visits every pixel of a locked rectangle row by row. For each pixel the callback gets both its
 * position inside the rectangle and its absolute image position. After each row, the locked
 * buffer's cursor moves to the next row.
 */
package com.aspose.ms.core.System.Drawing.lockbits.v2.buffer;

public class LockAreaProcessor {
    public interface PixelProcessor {
        void processPixel(int localX, int localY, int x, int y, LockBuffer buffer);
    }

    private int lockX;
    private int lockY;
    private int lockWidth;
    private int lockHeight;
    private LockBuffer lockBuffer;

    public LockAreaProcessor(int lockX, int lockY, int lockWidth, int lockHeight, LockBuffer lockBuffer) {
        this.lockX = lockX;
        this.lockY = lockY;
        this.lockWidth = lockWidth;
        this.lockHeight = lockHeight;
        this.lockBuffer = lockBuffer;
    }

    public void process(PixelProcessor pixelProcessor) {
        for (int currLocalY = 0; currLocalY < lockHeight; currLocalY++) {
            for (int currLocalX = 0; currLocalX < lockWidth; currLocalX++) {
                // Absolute coordinates are the local coordinates plus the lock origin, so lockX 10
                // and local x 2 give x 12.
                pixelProcessor.processPixel(currLocalX, currLocalY, currLocalX + lockX, currLocalY + lockY, lockBuffer);
            }

            lockBuffer.moveToNextRow();
        }
    }
}
