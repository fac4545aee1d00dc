package com.aspose.h.b;

import com.aspose.h.paint.ColorValue;
import com.aspose.h.paint.SolidBrushValue;

/**
 * A fill of one colour (SolidBrushValue) under the short name the renderers call it by.
 */
public class l extends SolidBrushValue
{
	public l(ColorValue color)
	{
		super(color);
	}
}
