/*
 * Holds a path gradient brush: flags, a wrap mode code, a centre colour and point, a count and
 * array of surrounding colours, a boundary and optional extras. The boundary is typed as the
 * abstract base, so its runtime class, point data or path data, decides which holder applies.
 * Fields are set independently.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PointF;

/**
 * A path gradient brush.
 */
public class EmfPlusPathGradientBrushData extends EmfPlusBaseBrushData
{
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

	private int centerArgb32Color;

	public int getCenterArgb32Color()
	{
		return centerArgb32Color;
	}

	public void setCenterArgb32Color(int value)
	{
		centerArgb32Color = value;
	}

	private PointF centerPointF;

	public PointF getCenterPointF()
	{
		return centerPointF;
	}

	public void setCenterPointF(PointF value)
	{
		centerPointF = value;
	}

	/**
	 * Stored apart from the colour array; the array's own length is what bounds indexing.
	 */
	private int surroundingColorCount;

	public int getSurroundingColorCount()
	{
		return surroundingColorCount;
	}

	public void setSurroundingColorCount(int value)
	{
		surroundingColorCount = value;
	}

	private int[] surroundingArgb32Colors;

	public int[] getSurroundingArgb32Colors()
	{
		return surroundingArgb32Colors;
	}

	public void setSurroundingArgb32Colors(int[] value)
	{
		surroundingArgb32Colors = value;
	}

	private EmfPlusBoundaryBase boundaryData;

	public EmfPlusBoundaryBase getBoundaryData()
	{
		return boundaryData;
	}

	public void setBoundaryData(EmfPlusBoundaryBase value)
	{
		boundaryData = value;
	}

	/**
	 * Stays null until set; no constructor supplies a default.
	 */
	private EmfPlusPathGradientBrushOptionalData optionalData;

	public EmfPlusPathGradientBrushOptionalData getOptionalData()
	{
		return optionalData;
	}

	public void setOptionalData(EmfPlusPathGradientBrushOptionalData value)
	{
		optionalData = value;
	}
}
