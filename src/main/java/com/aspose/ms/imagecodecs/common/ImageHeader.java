package com.aspose.ms.imagecodecs.common;

/**
 * The region of an image that a decoder draws: columns left..right and rows top..bottom, right and
 * bottom exclusive. An empty region (the default) stands for the whole frame.
 */
public class ImageHeader
{
    private int left;
    private int top;
    private int right;
    private int bottom;

    public ImageHeader()
    {
    }

    public ImageHeader(int left, int top, int right, int bottom)
    {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public int getLeft()
    {
        return left;
    }

    public int getTop()
    {
        return top;
    }

    public int getRight()
    {
        return right;
    }

    public int getBottom()
    {
        return bottom;
    }

    /** True when no region is set, so every pixel of the frame is drawn. */
    public boolean isFullFrame()
    {
        return right <= left || bottom <= top;
    }

    public boolean contains(int column, int row)
    {
        return isFullFrame() || (column >= left && column < right && row >= top && row < bottom);
    }

    public void copyTo(ImageHeader target)
    {
        target.left = left;
        target.top = top;
        target.right = right;
        target.bottom = bottom;
    }

    public ImageHeader copy()
    {
        ImageHeader result = new ImageHeader();
        copyTo(result);
        return result;
    }
}
