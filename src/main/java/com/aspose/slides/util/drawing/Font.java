package com.aspose.slides.util.drawing;

import com.aspose.ms.System.Drawing.SizeF;

import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;
import java.awt.geom.Rectangle2D;

/**
 * A font of the page scene with its glyph metrics, in points (the font's em size is in points).
 */
public class Font
{
	private static final FontRenderContext CONTEXT = new FontRenderContext(null, true, true);

	public Font(com.aspose.ms.System.Drawing.Font font)
	{
		this.font = font;
	}

	/** The most any glyph reaches left of its origin. */
	public float getLeftBearing()
	{
		Rectangle2D bounds = getNative().getMaxCharBounds(CONTEXT);
		return (float) Math.max(0.0, -bounds.getX());
	}

	/** How far a line's last glyph leans past its advance: the ascent times the italic slope. */
	public float getRightBearing()
	{
		LineMetrics metrics = getNative().getLineMetrics("H", CONTEXT);
		return metrics.getAscent() * Math.abs(getNative().getItalicAngle());
	}

	/** The height of an empty line: ascent, descent and leading. */
	public float getEmptySize()
	{
		return getNative().getLineMetrics("", CONTEXT).getHeight();
	}

	/** The advance width of the text and the line height. */
	public SizeF measure(String text)
	{
		double width = text.length() == 0 ? 0.0 : getNative().getStringBounds(text, CONTEXT).getWidth();
		return new SizeF((float) width, getEmptySize());
	}

	// The PDF text writer reads glyphs as font.getFontData().getCharMap().getGlyph(ch), compared with
	// getNotDefGlyph(): the font's own character map.
	public Font getFontData() { return this; }
	public Font getCharMap() { return this; }

	/** The glyph code the font maps the character to (the missing glyph's code when it has none). */
	public Integer getGlyph(char ch)
	{
		return getNative().createGlyphVector(CONTEXT, new char[] { ch }).getGlyphCode(0);
	}

	public Integer getNotDefGlyph()
	{
		return getNative().getMissingGlyphCode();
	}

	// The names the PDF text writer calls: family name, size in points, style bits (1 bold, 2 italic).
	public String getName() { return font.getName(); }
	public float getSize() { return font.getSize(); }
	public int getStyle() { return font.getStyle(); }

	// The members under the names 002's SVG writer calls: family name, size in points, bold, italic.
	public String new_() { return font.getName(); }
	public float try_() { return font.getSize(); }
	public boolean for_() { return font.getBold(); }
	public boolean int_() { return font.getItalic(); }

	// The java.awt font that slides' TextMeasurer takes its metrics from.
	public java.awt.Font toAwtFont() { return getNative(); }

	private java.awt.Font getNative()
	{
		return font.getNativeObject();
	}

	private final com.aspose.ms.System.Drawing.Font font;
}
