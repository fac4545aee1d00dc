package com.aspose.html.utils;

import com.aspose.ms.System.Drawing.SizeF;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;
import java.awt.geom.Rectangle2D;

/**
 * Measures text in a font (family, size in points, style bits: 1 bold, 2 italic) with the JDK's
 * font engine: the advance width of the text and the line height (ascent, descent and leading), in
 * points.
 */
public final class TextMeasurer
{
	private static final TextMeasurer INSTANCE = new TextMeasurer();

	private final FontRenderContext context = new FontRenderContext(null, true, true);

	private TextMeasurer()
	{
	}

	public static TextMeasurer getInstance()
	{
		return INSTANCE;
	}

	/** The size of text on one line. */
	public Measurement measure(String text, String family, float size, int style)
	{
		Font font = new Font(family, style & (Font.BOLD | Font.ITALIC), 1).deriveFont(size);
		Rectangle2D bounds = font.getStringBounds(text, context);
		LineMetrics metrics = font.getLineMetrics(text, context);
		return new Measurement((float) bounds.getWidth(), metrics.getHeight());
	}

	/** The size of the font's default character: the width of "0" (CSS's ch) and the line height. */
	public Measurement measureDefault(String family, float size, int style)
	{
		return measure("0", family, size, style);
	}

	/** A measured size. */
	public static final class Measurement
	{
		private final SizeF size;

		Measurement(float width, float height)
		{
			this.size = new SizeF(width, height);
		}

		public SizeF getSize()
		{
			return size;
		}

		/** Copies the size into target. */
		public void copySizeTo(SizeF target)
		{
			target.setWidth(size.getWidth());
			target.setHeight(size.getHeight());
		}
	}
}
