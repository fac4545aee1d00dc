/*
 * Wraps one RectangleF as a structure object, so a rectangle can be stored as region node data.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RectangleF;

/**
 * A region node given by a rectangle.
 */
public class EmfPlusRectF extends EmfPlusStructureObjectType
{
	/**
	 * Null until set.
	 */
	private RectangleF rect;

	public RectangleF getRect()
	{
		return rect;
	}

	public void setRect(RectangleF value)
	{
		rect = value;
	}
}
