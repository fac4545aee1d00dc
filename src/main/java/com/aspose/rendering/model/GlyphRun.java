package com.aspose.rendering.model;

import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.rendering.drawing.ColorValue;
import com.aspose.rendering.drawing.FontDescriptor;
import com.aspose.rendering.drawing.Matrix2;

/**
 * A run of text the PCL composer places (h.scene.GlyphRun): fill colour, outline colour (EMPTY for
 * none), origin on the baseline, text and measured size. Text that continues the run on the same
 * line is appended with its width.
 */
public class GlyphRun extends com.aspose.h.scene.GlyphRun implements RenderVisitor
{
	private final FontDescriptor font;
	private final ColorValue strokeColor;
	private final float characterSpacing;
	private final StringBuilder text;
	private float width;
	private final float height;

	public GlyphRun(FontDescriptor font, ColorValue fill, ColorValue stroke, PointF origin, String text, SizeF size, float characterSpacing)
	{
		super(font, font.getSize(), fill, origin, text, size, 0);
		this.font = font;
		this.strokeColor = stroke;
		this.characterSpacing = characterSpacing;
		this.text = new StringBuilder(text);
		this.width = size.getWidth();
		this.height = size.getHeight();
	}

	@Override
	public FontDescriptor getFont()
	{
		return font;
	}

	public ColorValue getStrokeColor()
	{
		return strokeColor;
	}

	public float getCharacterSpacing()
	{
		return characterSpacing;
	}

	@Override
	public String getText()
	{
		return text.toString();
	}

	@Override
	public SizeF getSize()
	{
		return new SizeF(width, height);
	}

	/** Adds text at the end of the run; the run grows by its width. */
	public void appendText(String value, float valueWidth)
	{
		text.append(value);
		width += valueWidth;
	}

	/** The box of the run: from the origin rightwards, its height above the baseline. */
	public RectangleF getBounds()
	{
		PointF origin = getOrigin();
		return new RectangleF(origin.getX(), origin.getY() - height, width, height);
	}

	public void setTransform(Matrix2 matrix)
	{
		setLayout(matrix);
	}
}
