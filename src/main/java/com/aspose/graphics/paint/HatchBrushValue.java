package com.aspose.graphics.paint;

import com.aspose.h.paint.BrushValue;

/** A hatch brush: a hatch style (the metafile's hatch numbers) drawn in the foreground colour over the background colour. */
public class HatchBrushValue extends BrushValue
{
	private final int hatchStyle;
	private final com.aspose.h.paint.ColorValue foreground;
	private final com.aspose.h.paint.ColorValue background;

	public HatchBrushValue(int hatchStyle, com.aspose.h.paint.ColorValue foreground,
		com.aspose.h.paint.ColorValue background)
	{
		this.hatchStyle = hatchStyle;
		this.foreground = foreground;
		this.background = background;
	}
}
