/*
 * Turns a style index from 0 to 10 into dash settings on a Pen. Indexes 0 and 7 to 10 select a
 * dash style number. Indexes 1 to 6 set an explicit dash pattern from the static arrays, and any
 * other index throws. copy creates a new instance that carries only the index.
 */
package com.aspose.slides.render.geometry.model.stroke;

import com.aspose.slides.chars.console.ArgumentOutOfRangeException;
import com.aspose.ms.System.Drawing.Pen;

/**
 * Preset dash style
 */
public class PresetDashStyle extends DashStyle
{
	private static final float[] PATTERN_1 = new float[] { 4, 3, 1, 3 };
	private static final float[] PATTERN_2 = new float[] { 4, 3 };
	private static final float[] PATTERN_3 = new float[] { 1, 3 };
	private static final float[] PATTERN_4 = new float[] { 8, 3, 1, 3, 1, 3 };
	private static final float[] PATTERN_5 = new float[] { 8, 3, 1, 3 };
	private static final float[] PATTERN_6 = new float[] { 8, 3 };

	/**
	 * Applies the dash style to specified stroke style instance.
	 *
	 * @param strokeStyle StrokeStyle instance to apply style to.
	 */
	public void apply(Pen strokeStyle)
	{
		// The case order does not follow the array numbering. Example: index 5 sets pattern {8, 3,
		// 1, 3}, index 2 sets {4, 3, 1, 3}, and index 8 sets dash style 3.
		switch (getStyleIndex())
		{
			case 0:
				strokeStyle.setDashStyle(0);
				break;
			case 1:
				strokeStyle.setDashPattern(PATTERN_2);
				break;
			case 2:
				strokeStyle.setDashPattern(PATTERN_1);
				break;
			case 3:
				strokeStyle.setDashPattern(PATTERN_3);
				break;
			case 4:
				strokeStyle.setDashPattern(PATTERN_6);
				break;
			case 5:
				strokeStyle.setDashPattern(PATTERN_5);
				break;
			case 6:
				strokeStyle.setDashPattern(PATTERN_4);
				break;
			case 7:
				strokeStyle.setDashStyle(1);
				break;
			case 8:
				strokeStyle.setDashStyle(3);
				break;
			case 9:
				strokeStyle.setDashStyle(4);
				break;
			case 10:
				strokeStyle.setDashStyle(2);
				break;
			default:
				throw new ArgumentOutOfRangeException();
		}

	}

	/**
	 * Returns a copy of itself.
	 *
	 * @return DashStyle copy.
	 */
	public DashStyle copy()
	{
		PresetDashStyle preset = new PresetDashStyle();
		// The index is the only state, so the copy does not depend on this instance afterwards.
		preset.setStyleIndex(getStyleIndex());
		return preset;
	}

	/**
	 * Gets or sets the style index.
	 */
	private int styleIndex = 0;

	public int getStyleIndex()
	{
		return styleIndex;
	}

	public void setStyleIndex(int value)
	{
		styleIndex = value;
	}
}
