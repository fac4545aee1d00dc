package com.aspose.graphics.paint;

import com.aspose.h.paint.BrushValue;

/**
 * A brush of the page scene as the XAML reader makes them; type 0 is a solid colour.
 */
public abstract class Brush extends BrushValue
{
	public abstract int getBrushType();
}
