package com.aspose.rendering.drawing;

/**
 * The PCL composer's name for a pen of the page scene (h.paint.PenValue).
 */
public class PenValue extends com.aspose.h.paint.PenValue
{
	public PenValue(ColorValue color, float width)
	{
		super(color, width);
	}
}
