package com.aspose.imaging.fileformats.tiff;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Rectangle;

/**
 * Decodes the pixels of a rectangle from the uncompressed strips of a chunky TIFF image. A strip
 * holds whole lines of (width * bitsPerPixel + 7) / 8 bytes; each strip goes through
 * {@link #processInput} (for example to undo a predictor), then the pixels of the rectangle on its
 * lines are read with {@link #readColors}.
 */
abstract class TiffDecoderBase
{
    private final int width;
    private final int height;
    private final int bitsPerPixel;
    private final Rectangle rectangle;
    private final Color[] colors;

    protected TiffDecoderBase(int width, int height, int bitsPerPixel, Rectangle rectangle)
    {
        if (width <= 0 || height <= 0 || bitsPerPixel <= 0 || bitsPerPixel % 8 != 0)
        {
            throw new ArgumentException("The image size and the bits per pixel (a multiple of 8) must be positive.");
        }
        if (rectangle.getLeft() < 0 || rectangle.getTop() < 0 || rectangle.getRight() > width || rectangle.getBottom() > height)
        {
            throw new ArgumentException("The rectangle must lie inside the image.");
        }
        this.width = width;
        this.height = height;
        this.bitsPerPixel = bitsPerPixel;
        this.rectangle = rectangle.Clone();
        this.colors = new Color[rectangle.getWidth() * rectangle.getHeight()];
        for (int i = 0; i < colors.length; i++)
        {
            colors[i] = new Color();
        }
    }

    /** The bytes of one line. */
    public int getLineSize()
    {
        return (width * bitsPerPixel + 7) / 8;
    }

    public Rectangle getRectangle()
    {
        return rectangle;
    }

    /** The colors of the rectangle, row by row, as decoded so far. */
    public Color[] getColors()
    {
        return colors;
    }

    /** Starts over, before the first strip of the image. */
    public void start()
    {
        reset();
    }

    /**
     * Decodes a strip of lineCount lines that starts at image line startLine.
     */
    public void decodeStrip(byte[] data, int startLine, int lineCount)
    {
        if (data == null)
        {
            throw new ArgumentNullException("data");
        }
        int lineSize = getLineSize();
        lineCount = Math.min(lineCount, height - startLine);
        if (data.length < lineCount * lineSize)
        {
            throw new ArgumentException("The strip is shorter than its lines.");
        }
        processInput(data, startLine, lineCount, lineSize);
        int first = Math.max(startLine, rectangle.getTop());
        int last = Math.min(startLine + lineCount, rectangle.getBottom());
        for (int y = first; y < last; y++)
        {
            int[] index = {(y - rectangle.getTop()) * rectangle.getWidth()};
            int x = (y - startLine) * lineSize + rectangle.getLeft() * bitsPerPixel / 8;
            readColors(colors, index, data, x, y, rectangle.getWidth());
        }
    }

    /**
     * Reads sampleCount pixels from arrayData at byte x into colors, from colors[indexes[0]] on,
     * advancing indexes[0].
     */
    protected abstract void readColors(Color[] colors, int[] indexes, byte[] arrayData, int x, int y, int sampleCount);

    protected abstract void reset();

    protected abstract void processInput(byte[] byteArray, int startLine, int lineCount, int lineSize);
}
