package com.aspose.xps.graphics;

import com.aspose.xps.drawing.ColorValue;
import com.aspose.xps.drawing.FontDescriptor;
import com.aspose.xps.drawing.Matrix;

/**
 * A glyph run of the scene as the XPS exporter visits it: filled in its colour, no outline, no
 * glyph indices (the text is written as Unicode).
 */
public class GlyphRun extends com.aspose.h.scene.GlyphRun
{
	private final FontDescriptor xpsFont;

	public GlyphRun(com.aspose.h.scene.GlyphRun source)
	{
		super(source.getFont(), source.getFontSize(), source.getColor(), source.getOrigin(), source.getText(), source.getSize(), source.getFlags());
		setLayout(source.getTransform());
		this.xpsFont = new FontDescriptor(source.getFont(), source.getFontSize());
	}

	@Override
	public FontDescriptor getFont()
	{
		return xpsFont;
	}

	public ColorValue getFillColor()
	{
		return getColor() == null ? ColorValue.EMPTY : new ColorValue(getColor().getArgb());
	}

	public ColorValue getStrokeColor()
	{
		return ColorValue.EMPTY;
	}

	public int[] getGlyphIndices()
	{
		return null;
	}

	public Matrix getRenderTransform()
	{
		return getTransform() == null || getTransform().isIdentity() ? null : new Matrix(getTransform());
	}

	public PathInfo getClip()
	{
		return null;
	}

	public String getNavigationTarget()
	{
		return null;
	}
}
