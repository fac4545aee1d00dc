/*
 * Holds a default custom line cap: a flags integer, the base cap code and inset, stroke start, end
 * and join codes, a miter limit, a width scale, fill and stroke hot spots, and an optional block
 * of fill and outline paths. The fields are independent and set as given.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PointF;

/**
 * Data of a default custom line cap.
 */
public class EmfPlusCustomLineCapData extends EmfPlusCustomBaseLineCap
{
	/**
	 * Stored whole; this class never tests its bits or ties them to whether optionalData is null.
	 */
	private int customLineCapDataFlags;

	public int getCustomLineCapDataFlags()
	{
		return customLineCapDataFlags;
	}

	public void setCustomLineCapDataFlags(int value)
	{
		customLineCapDataFlags = value;
	}

	private int baseCap;

	public int getBaseCap()
	{
		return baseCap;
	}

	public void setBaseCap(int value)
	{
		baseCap = value;
	}

	private float baseInset;

	public float getBaseInset()
	{
		return baseInset;
	}

	public void setBaseInset(float value)
	{
		baseInset = value;
	}

	private int strokeStartCap;

	public int getStrokeStartCap()
	{
		return strokeStartCap;
	}

	public void setStrokeStartCap(int value)
	{
		strokeStartCap = value;
	}

	private int strokeEndCap;

	public int getStrokeEndCap()
	{
		return strokeEndCap;
	}

	public void setStrokeEndCap(int value)
	{
		strokeEndCap = value;
	}

	private int strokeJoin;

	public int getStrokeJoin()
	{
		return strokeJoin;
	}

	public void setStrokeJoin(int value)
	{
		strokeJoin = value;
	}

	private float strokeMiterLimit;

	public float getStrokeMiterLimit()
	{
		return strokeMiterLimit;
	}

	public void setStrokeMiterLimit(float value)
	{
		strokeMiterLimit = value;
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
	 * Hot spots are PointF references kept without copying.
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

	private PointF strokeHotSpot;

	public PointF getStrokeHotSpot()
	{
		return strokeHotSpot;
	}

	public void setStrokeHotSpot(PointF value)
	{
		strokeHotSpot = value;
	}

	/**
	 * Stays null until a caller sets it, since no constructor creates a default object.
	 */
	private EmfPlusCustomLineCapOptionalData optionalData;

	public EmfPlusCustomLineCapOptionalData getOptionalData()
	{
		return optionalData;
	}

	public void setOptionalData(EmfPlusCustomLineCapOptionalData value)
	{
		optionalData = value;
	}
}
