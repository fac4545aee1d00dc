package com.aspose.layout.model;

import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.SizeF;

/**
 * An image of the layout model: encoded image data placed at a location with a size, its index
 * on the page and three flags set by its maker.
 */
public class ImageElement
{
    public int imageIndex;
    private SizeF size;
    private PointF location;
    private byte[] data;
    private boolean flagOne;
    private boolean flagTwo;
    private boolean flagThree;

    public SizeF getSize()
    {
        return size;
    }

    public void setSize(SizeF size)
    {
        this.size = size;
    }

    public PointF getLocation()
    {
        return location;
    }

    public void setLocation(PointF location)
    {
        this.location = location;
    }

    public byte[] getData()
    {
        return data;
    }

    public void setData(byte[] data)
    {
        this.data = data;
    }

    public void setFlagOne(boolean value)
    {
        flagOne = value;
    }

    public void setFlagTwo(boolean value)
    {
        flagTwo = value;
    }

    public void setFlagThree(boolean value)
    {
        flagThree = value;
    }
}
