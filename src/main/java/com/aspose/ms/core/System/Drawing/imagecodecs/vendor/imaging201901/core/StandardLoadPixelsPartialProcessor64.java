package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.OverflowException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.FrameworkException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialArgb64PixelLoader;

/**
 * Collects 64-bit-per-pixel chunks into a buffer covering the requested area; chunks that only
 * partly overlap are cropped into place.
 */
class StandardLoadPixelsPartialProcessor64 implements IPartialArgb64PixelLoader {
    private long[] outputPixels64;
    public final long[] getPixels64() {
        return outputPixels64;
    }
    private final Rectangle area = new Rectangle();
    public final Rectangle getArea() {
        return area;
    }

    public StandardLoadPixelsPartialProcessor64(Rectangle desiredArea) {
        desiredArea.CloneTo(area);
    }

    public final void process(Rectangle pixelsRectangle, int[] pixels, Point start, Point end) {
        // Only 64-bit pixel data is accepted; 32-bit callers always get this exception.
        throw new NotSupportedException(
                StringExtensions.concat("The processor ", ObjectExtensions.getType(this).getFullName(), " doesn't work with 32-bit data."));
    }

    public final void process64(Rectangle pixelsRectangle, long[] pixels, Point start, Point end) {
        //If the partial operation is equal to the desired area - then just return it
        if (pixelsRectangle.equals(getArea().Clone())) {//Just override
            // When the chunk covers exactly the requested area, its array is kept as the output
            // without a copy.
            outputPixels64 = pixels;
        } else {//Need to get the correct rectangle of pixels
            Rectangle commonRect = Rectangle.intersect(getArea().Clone(), pixelsRectangle.Clone()).Clone();
            // Chunks outside the area leave the output untouched, so it may still be null after
            // this call.
            if ((commonRect.getWidth() <= 0) || (commonRect.getHeight() <= 0)) {
                return;
            } else {
                if (outputPixels64 == null) {
                    try {
                        // The buffer is allocated once, on the first chunk that overlaps the area,
                        // and later chunks fill other parts of it.
                        long len = (long)getArea().getWidth() * getArea().getHeight();
                        if (len > Integer.MAX_VALUE) {
                            throw new OverflowException();
                        }
                        outputPixels64 = new long[(int)len];
                    } catch (OutOfMemoryError er) {
                        //Out of memory error
                        //It seems that too many points need to be stored
                        throw new FrameworkException("Cannot allocate so many bytes. Use LoadPartialPixels instead.");
                    } catch (OverflowException er) {
                        //Overflow error
                        //It seems that too many points need to be stored
                        throw new FrameworkException("Cannot allocate so many bytes. Use LoadPartialPixels instead.");
                    }
                }
                //Now copy all the pixels by moving to the current location
                //The left and right borders are fully equal - then copy the array as a whole
                int startIndex = (commonRect.getTop() - pixelsRectangle.getTop()) * pixelsRectangle.getWidth();
                // Example: an area starting at top 10 with width 100, and an overlap starting at
                // top 15, gives an output offset of 500.
                int offset = (commonRect.getTop() - getArea().getTop()) * getArea().getWidth();
                if ((pixelsRectangle.getLeft() == getArea().getLeft()) && (pixelsRectangle.getRight() == getArea().getRight())) {
                    // Matching left and right edges mean the source and output rows have the same
                    // width, so the overlapping rows are copied in one block.
                    System.arraycopy(pixels, startIndex, outputPixels64, offset, commonRect.getWidth() * commonRect.getHeight());
                } else {
                    startIndex += (commonRect.getLeft() - pixelsRectangle.getLeft());
                    offset += (commonRect.getLeft() - getArea().getLeft());
                    int line = pixelsRectangle.getWidth();
                    int lineOffset = getArea().getWidth();
                    // One copy per row, with the source and output indices each advancing by their
                    // own row width.
                    for (int i = 0; i < commonRect.getHeight(); i++) {
                        System.arraycopy(pixels, startIndex, outputPixels64, offset, commonRect.getWidth());
                        startIndex += (line);
                        offset += (lineOffset);
                    }
                }
            }
        }
    }
}
