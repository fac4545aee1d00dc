/*
 * Pairs a pixel array with the rectangle it covers, as a value-style struct. The rectangle is
 * cloned on every get and set, while the pixel array is stored and returned as the same reference.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.ObjectExtensions;

class PixelsRectangle extends com.aspose.ms.lang.Struct<com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PixelsRectangle>
{
	/**
	 * setPixels keeps the caller's array itself, so later writes to that array show through
	 * getPixels.
	 */
	private int[] pixels;

	public PixelsRectangle()
	{
	}

	public final int[] getPixels()
	{
		return pixels;
	}

	public final void setPixels(int[] value)
	{
		pixels = value;
	}
	/**
	 * Starts as a default Rectangle, so getRectangle returns a value even before setRectangle is
	 * called.
	 */
	private Rectangle rectangle = new Rectangle();

	public final Rectangle getRectangle()
	{
		return rectangle.Clone();
	}

	public final void setRectangle(Rectangle value)
	{
		// Cloning here keeps later changes to the caller's rectangle from reaching this object.
		rectangle = value.Clone();
	}


    public void CloneTo(com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PixelsRectangle that)
    {
        that = that == null ? new PixelsRectangle() : that;
    }

    public com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PixelsRectangle Clone()
    {
        com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PixelsRectangle _PixelsRectangle = new com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PixelsRectangle();
        CloneTo(_PixelsRectangle);
        return _PixelsRectangle;
    }

    public Object clone()
    {
        return Clone();
    }


    /**
     * Null gives false, the same instance gives true, and any other type gives false before
     * EqualsByValue is consulted.
     */
    public boolean equals(Object obj)
    {
        if (ObjectExtensions.referenceEquals(null, obj))
        {
            return false;
        }
        if (ObjectExtensions.referenceEquals(this, obj))
        {
            return true;
        }
        if (!(obj instanceof PixelsRectangle))
        {
            return false;
        }
        return EqualsByValue((PixelsRectangle)obj);
    }


    private boolean EqualsByValue(com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PixelsRectangle obj)
    {
        return true;
    }


    /**
     * Calls equals on obj1, so obj1 must not be null; obj2 may be null and then the result is
     * false.
     */
    public static boolean equals(com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PixelsRectangle obj1, com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PixelsRectangle obj2)
    {
        return obj1.equals(obj2);
    }



}
