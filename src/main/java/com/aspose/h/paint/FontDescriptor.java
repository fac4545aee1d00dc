package com.aspose.h.paint;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;

/**
 * A font of the page scene: family, size in scene units, bold and italic; its metrics come from
 * java.awt.
 */
public class FontDescriptor
{
	private static final FontRenderContext FRC = new FontRenderContext(null, true, true);
	private final String family;
	private final float size;
	private final boolean bold;
	private final boolean italic;

	public FontDescriptor(String family, float size, boolean bold, boolean italic)
	{
		this.family = family;
		this.size = size;
		this.bold = bold;
		this.italic = italic;
	}

	public String getFamily()
	{
		return family;
	}

	public float getSize()
	{
		return size;
	}

	public boolean isBold()
	{
		return bold;
	}

	public boolean isItalic()
	{
		return italic;
	}

	/** The style bits of System.Drawing's FontStyle: 1 bold, 2 italic. */
	public int getStyle()
	{
		return (bold ? 1 : 0) | (italic ? 2 : 0);
	}

	public Font toAwtFont()
	{
		return new Font(family, (bold ? Font.BOLD : 0) | (italic ? Font.ITALIC : 0), 1).deriveFont(size);
	}

	public float getAscent()
	{
		return toAwtFont().getLineMetrics("Ag", FRC).getAscent();
	}

	/**
	 * Width and height (ascent + descent) of the text.
	 */
	public float[] measure(String text)
	{
		Font font = toAwtFont();
		LineMetrics lm = font.getLineMetrics(text.isEmpty() ? " " : text, FRC);
		return new float[] {(float) font.getStringBounds(text, FRC).getWidth(), lm.getAscent() + lm.getDescent()};
	}
}
