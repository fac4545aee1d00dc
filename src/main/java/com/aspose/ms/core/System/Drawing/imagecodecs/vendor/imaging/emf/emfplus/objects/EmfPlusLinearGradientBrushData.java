/*
 * Holds a linear gradient brush: a flags word, a wrap mode code, the rectangle the gradient spans,
 * start and end colours as ints, two reserved ints and an optional block with a transform and
 * blend pattern. Each field is set on its own.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RectangleF;

/**
 * A linear gradient brush.
 */
public class EmfPlusLinearGradientBrushData extends EmfPlusBaseBrushData
{
	/**
	 * Stored whole and never matched against optionalData, which stays null until set.
	 */
	private int brushDataFlags;

	public int getBrushDataFlags()
	{
		return brushDataFlags;
	}

	public void setBrushDataFlags(int value)
	{
		brushDataFlags = value;
	}

	private int wrapMode;

	public int getWrapMode()
	{
		return wrapMode;
	}

	public void setWrapMode(int value)
	{
		wrapMode = value;
	}

	/**
	 * The RectangleF reference is stored as given; an empty or zero-size rectangle is accepted.
	 */
	private RectangleF rectF;

	public RectangleF getRectF()
	{
		return rectF;
	}

	public void setRectF(RectangleF value)
	{
		rectF = value;
	}

	private int startArgb32Color;

	public int getStartArgb32Color()
	{
		return startArgb32Color;
	}

	public void setStartArgb32Color(int value)
	{
		startArgb32Color = value;
	}

	private int endArgb32Color;

	public int getEndArgb32Color()
	{
		return endArgb32Color;
	}

	public void setEndArgb32Color(int value)
	{
		endArgb32Color = value;
	}

	private int reserved1;

	public int getReserved1()
	{
		return reserved1;
	}

	public void setReserved1(int value)
	{
		reserved1 = value;
	}

	private int reserved2;

	public int getReserved2()
	{
		return reserved2;
	}

	public void setReserved2(int value)
	{
		reserved2 = value;
	}

	private EmfPlusLinearGradientBrushOptionalData optionalData;

	public EmfPlusLinearGradientBrushOptionalData getOptionalData()
	{
		return optionalData;
	}

	public void setOptionalData(EmfPlusLinearGradientBrushOptionalData value)
	{
		optionalData = value;
	}
}
