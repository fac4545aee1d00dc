/*
 * Copies the colours of a bitmap rectangle into a caller's array in row-major order, after
 * checking the arguments.
 */
package com.aspose.imaging.internal.pixelreading;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Rectangle;

/**
 * Reads the colors of a rectangle of a bitmap, row by row.
 */
public final class PixelGridColorReader
{
    private PixelGridColorReader()
    {
    }

    public static void readColors(Bitmap source, Color[] colors, Rectangle rectangle)
    {
        if (source == null)
        {
            throw new ArgumentNullException("source");
        }
        if (colors == null)
        {
            throw new ArgumentNullException("colors");
        }
        // The array may be longer than width times height; entries past the rectangle are left
        // untouched.
        if (colors.length < rectangle.getWidth() * rectangle.getHeight())
        {
            throw new ArgumentException("The colors array is smaller than the rectangle.");
        }
        int i = 0;
        for (int y = rectangle.getTop(); y < rectangle.getBottom(); y++)
        {
            for (int x = rectangle.getLeft(); x < rectangle.getRight(); x++)
            {
                // For a 2x3 rectangle at (5, 7), colors[0] is pixel (5, 7), colors[1] is (6, 7)
                // and colors[2] is (5, 8).
                source.getPixel(x, y).CloneTo(colors[i++]);
            }
        }
    }
}
