/*
 * Provides a sequential cursor over an AWT image's DataBuffer, limited to a locked rectangle. The
 * constructor places the cursor at the rectangle's first element, and each get or set consumes one
 * element. moveToNextRow then jumps over the elements that lie outside the rectangle, so callers
 * must touch exactly one locked row of elements before calling it.
 */
package com.aspose.ms.core.System.Drawing.lockbits.v2.buffer;

import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;
import java.awt.image.Raster;

/**
 * This class interpret one-dimensional DataBuffer of AWT BufferedImage srcImage as abstract
 * two-dimensional image with some width. Thus it allow decouple interpreting source image and filling "captured"
 * bitmap part.
 *
 * @see LockBuffer
 */
public class LockAwtDataBuffer {
    private int lockX;
    private int lockY;
    private int lockWidth;
    private int lockHeight;
    private BufferedImage srcImage;
    private Raster srcImageRaster;
    private DataBuffer srcImageDataBuffer;
    private int srcDataBufferInd;
    private int srcDataBufferNextRowIndSummand;

    public LockAwtDataBuffer(int lockX,
                             int lockY,
                             int lockWidth,
                             int lockHeight,
                             BufferedImage srcImage) {
        this.lockX = lockX;
        this.lockY = lockY;
        this.lockWidth = lockWidth;
        this.lockHeight = lockHeight;

        this.srcImage = srcImage;
        srcImageRaster = this.srcImage.getRaster();
        srcImageDataBuffer = srcImageRaster.getDataBuffer();

        srcDataBufferInd = calcSrcDataBufferStartInd();
        srcDataBufferNextRowIndSummand = calcSrcDataBufferNextRowIndSummand();
    }

    private int calcSrcDataBufferStartInd() {
        // Assumes the buffer holds rows of image-width pixels, each with getNumDataElements
        // elements, laid out back to back. For example, lockX 2, lockY 1, width 10 and 3 elements
        // give (2 + 10) * 3 = 36.
        return (lockX + lockY * srcImage.getWidth()) * srcImageRaster.getNumDataElements();
    }

    private int calcSrcDataBufferNextRowIndSummand() {
        // In that image, after a row of 4 locked pixels the cursor is at 36 + 12 = 48, and adding
        // (10 - 4) * 3 = 18 reaches 66, which is (2 + 2 * 10) * 3, the next locked row's start.
        return (srcImage.getWidth() - lockWidth) * srcImageRaster.getNumDataElements();
    }

    public void setNextElem(int val) {
        srcImageDataBuffer.setElem(srcDataBufferInd++, val);
    }

    public int getNextElem() {
        return srcImageDataBuffer.getElem(srcDataBufferInd++);
    }

    public void moveToNextRow() {
        srcDataBufferInd += srcDataBufferNextRowIndSummand;
    }
}
