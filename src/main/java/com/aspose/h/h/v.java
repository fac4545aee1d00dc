package com.aspose.h.h;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;

/**
 * A font face of the page scene: its family name and the java.awt font that measures it, with
 * ascent and descent in units of 1/1000 em.
 */
public class v
{
	private static final FontRenderContext FRC = new FontRenderContext(null, true, true);

	private final String family;
	private final Font font;

	public v(String family, Font font)
	{
		this.family = family;
		this.font = font;
	}

	/** The family name. */
	public String b()
	{
		return family;
	}

	/** The ascent, in 1/1000 em. */
	public int p()
	{
		return Math.round(metrics(1000f).getAscent());
	}

	/** The descent, in 1/1000 em. */
	public int q()
	{
		return Math.round(metrics(1000f).getDescent());
	}

	/** A length in 1/1000 em at the font size. */
	public float a(int units, float size)
	{
		return units * size / 1000f;
	}

	/** Width and height (ascent + descent) of the text at the size. */
	public float[] a(String text, float size)
	{
		Font sized = font.deriveFont(size);
		LineMetrics lm = sized.getLineMetrics(text.isEmpty() ? " " : text, FRC);
		return new float[] {(float) sized.getStringBounds(text, FRC).getWidth(), lm.getAscent() + lm.getDescent()};
	}

	private LineMetrics metrics(float size)
	{
		return font.deriveFont(size).getLineMetrics("Ag", FRC);
	}
}
