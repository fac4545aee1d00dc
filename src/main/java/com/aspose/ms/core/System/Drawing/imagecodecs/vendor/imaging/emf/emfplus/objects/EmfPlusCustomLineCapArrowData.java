/*
 * Holds the settings of an arrow-shaped line cap: its width and height, an inset, a fill flag, the
 * cap and join codes for the lines that draw it, a miter limit, a width scale and two anchor
 * points. Every field is a plain value set on its own, and no setter validates or derives
 * anything.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PointF;

/**
 * Data of an adjustable arrow line cap.
 */
public class EmfPlusCustomLineCapArrowData extends EmfPlusCustomBaseLineCap
{
	private float width;

	public float getWidth()
	{
		return width;
	}

	public void setWidth(float value)
	{
		width = value;
	}

	private float height;

	public float getHeight()
	{
		return height;
	}

	public void setHeight(float value)
	{
		height = value;
	}

	/**
	 * Stored as given; zero and negative insets are not rejected.
	 */
	private float middleInset;

	public float getMiddleInset()
	{
		return middleInset;
	}

	public void setMiddleInset(float value)
	{
		middleInset = value;
	}

	private boolean fillState;

	public boolean getFillState()
	{
		return fillState;
	}

	public void setFillState(boolean value)
	{
		fillState = value;
	}

	/**
	 * Cap and join values are raw integer codes that this class gives no meaning.
	 */
	private int lineStartCap;

	public int getLineStartCap()
	{
		return lineStartCap;
	}

	public void setLineStartCap(int value)
	{
		lineStartCap = value;
	}

	private int lineEndCap;

	public int getLineEndCap()
	{
		return lineEndCap;
	}

	public void setLineEndCap(int value)
	{
		lineEndCap = value;
	}

	private int lineJoin;

	public int getLineJoin()
	{
		return lineJoin;
	}

	public void setLineJoin(int value)
	{
		lineJoin = value;
	}

	private float lineMiterLimit;

	public float getLineMiterLimit()
	{
		return lineMiterLimit;
	}

	public void setLineMiterLimit(float value)
	{
		lineMiterLimit = value;
	}

	private float widthScale;

	public float getWidthScale()
	{
		return widthScale;
	}

	public void setWidthScale(float value)
	{
		widthScale = value;
	}

	/**
	 * Both hot spots are PointF references stored without copying, so two caps sharing one
	 * instance also share later changes to it.
	 */
	private PointF fillHotSpot;

	public PointF getFillHotSpot()
	{
		return fillHotSpot;
	}

	public void setFillHotSpot(PointF value)
	{
		fillHotSpot = value;
	}

	private PointF lineHotSpot;

	public PointF getLineHotSpot()
	{
		return lineHotSpot;
	}

	public void setLineHotSpot(PointF value)
	{
		lineHotSpot = value;
	}
}
