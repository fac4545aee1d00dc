/*
 * Assembles pixels delivered in partial rectangles into one ARGB32 array that covers a desired
 * area. The loader calls process once per block. A block that matches the area exactly is adopted
 * as the result. Any other block has its overlap with the area copied into a buffer of width times
 * height entries, allocated on first use. getPixels returns that array, or null if no block ever
 * overlapped the area.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.OverflowException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.FrameworkException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialArgb32PixelLoader;

public class StandardLoadPixelsPartialProcessor implements IPartialArgb32PixelLoader
{

    private int[] outputPixels;
    public final int[] getPixels()
    {
    return outputPixels;
    }

    /**
     * Desired area in image coordinates. Output index is (y - top) * width + (x - left).
     */
    Rectangle Area = new Rectangle();

    public StandardLoadPixelsPartialProcessor(Rectangle desiredArea)
    {
        desiredArea.CloneTo(Area);
    }

    public final void process(Rectangle pixelsRect, int[] pixels, Point start, Point end)
    {
        //If the partial operation is equal to the desired area - then just return it
        if (pixelsRect.equals(Area.Clone()))
        {//Just override
            // The caller's array reference becomes the result, so later changes to that array show
            // through getPixels.
            outputPixels = pixels;
        }
        else
        {//Need to get the correct rectangle of pixels
            Rectangle commonRect = Rectangle.intersect(Area.Clone(), pixelsRect.Clone()).Clone();

            // Blocks that do not overlap the area are ignored.
            if (commonRect.getWidth() <= 0 || commonRect.getHeight() <= 0)
            {
                return;
            }
            else
            {
                // Allocated once and then filled by later blocks.
                if (outputPixels == null)
                {
                    try
                    {
                        // Multiplied as a long to catch overflow; for example, a 50000 by 50000
                        // area needs 2,500,000,000 entries, which exceeds Integer.MAX_VALUE and
                        // ends in FrameworkException.
                        long len = (long) Area.getWidth() * Area.getHeight();
                        if (len > Integer.MAX_VALUE)
                        {
                            throw new OverflowException();
                        }
                        outputPixels = new int[(int) len];
                    }
                    catch (OutOfMemoryError er)
                    {
                        throw new FrameworkException("Cannot allocate so many bytes. Use LoadPartialPixels instead.");
                    }
                    catch (OverflowException er)
                    {
                        throw new FrameworkException("Cannot allocate so many bytes. Use LoadPartialPixels instead.");
                    }
                }
                //Now copy all the pixels by moving to the current location
                //The left and right borders are fully equal - then copy the array as a whole
                int startIndex = (commonRect.getTop() - pixelsRect.getTop()) * pixelsRect.getWidth();
                // Start indices of the overlap's first row in the block, whose rows are
                // pixelsRect.getWidth() long, and in the output.
                int offset = (commonRect.getTop() - Area.getTop()) * Area.getWidth();
                if (pixelsRect.getLeft() == Area.getLeft() && pixelsRect.getRight() == Area.getRight())
                {
                    // When the block spans the area's full width, its rows are contiguous in both
                    // arrays, so one copy suffices; for example, area (0,0,100,50) and block
                    // (0,10,100,5) copy 500 pixels to offset 1000.
                    System.arraycopy(pixels, startIndex, outputPixels, offset, commonRect.getWidth() * commonRect.getHeight());
                }
                else
                {
                    // Otherwise each overlap row is copied separately; for example, area
                    // (10,0,20,10) and block (0,0,40,5) start at source 10 and target 0, copy 20
                    // pixels per row, and step 40 in the source and 20 in the target.
                    startIndex += (commonRect.getLeft() - pixelsRect.getLeft());
                    offset += (commonRect.getLeft() - Area.getLeft());
                    int line = pixelsRect.getWidth();
                    int lineOffset = Area.getWidth();
                    for (int i = 0; i < commonRect.getHeight(); i++)
                    {
                        System.arraycopy(pixels, startIndex, outputPixels, offset, commonRect.getWidth());
                        startIndex += (line);
                        offset += (lineOffset);
                    }
                }
            }

        }
    }
}
