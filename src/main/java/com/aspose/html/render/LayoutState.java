package com.aspose.html.render;

import com.aspose.graphics.paint.ColorValue;

/**
 * The drawing state a root render context shares with its children: the colour mode (1 direct
 * colours, otherwise palette indexes), the stroke, fill, text and secondary colours with their
 * palette indexes (-1 for the text and secondary colours means the direct colour), and the palette.
 */
public class LayoutState
{
	public int colorMode;
	public ColorValue strokeColor = ColorValue.BLACK;
	public int strokeColorIndex;
	public ColorValue fillColor = ColorValue.BLACK;
	public int fillColorIndex;
	public ColorValue textColor = ColorValue.BLACK;
	public int textColorIndex = -1;
	public ColorValue secondaryColor = ColorValue.BLACK;
	public int secondaryColorIndex = -1;
	public final DefaultPalette.Palette palette = new DefaultPalette.Palette();

	/** The outline colour: the stroke colour as the colour mode gives it. */
	public ColorValue getOutlineColor()
	{
		return colorMode == 1 ? strokeColor : palette.getColor(strokeColorIndex);
	}
}
