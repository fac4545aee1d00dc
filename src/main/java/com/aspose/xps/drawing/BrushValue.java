package com.aspose.xps.drawing;

/**
 * The page scene's solid brush under the name the XPS exporter uses.
 */
public class BrushValue extends com.aspose.h.paint.SolidBrushValue
{
	public BrushValue(com.aspose.h.paint.ColorValue color)
	{
		super(color);
	}
}
