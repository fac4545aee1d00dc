package com.aspose.aps.drawing;

import com.aspose.ms.System.Drawing.SizeF;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

/**
 * A font of the page scene: family name, size in points, style (1 bold, 2 italic) and the
 * embedded font program when there is one; text is measured with java.awt.
 */
public class FontDescriptor
{
	private static final FontRenderContext FRC = new FontRenderContext(null, true, true);
	private final String name;
	private float size;
	private final int style;
	private final byte[] fontData;

	public FontDescriptor(String name, float size, int style)
	{
		this.name = name;
		this.size = size;
		this.style = style;
		this.fontData = null;
	}

	public FontDescriptor(float size, int style, byte[] fontData)
	{
		this.name = null;
		this.size = size;
		this.style = style;
		this.fontData = fontData;
	}

	public String getName() { return name; }
	public float getSize() { return size; }
	public void setSize(float value) { size = value; }
	public int getStyle() { return style; }
	public byte[] getFontData() { return fontData; }

	private Font awtFont()
	{
		Font font = null;
		if (fontData != null)
		{
			try
			{
				font = Font.createFont(Font.TRUETYPE_FONT, new java.io.ByteArrayInputStream(fontData));
			}
			catch (Exception e)
			{
				font = null;
			}
		}
		if (font == null)
		{
			font = new Font(name != null ? name : Font.SERIF, Font.PLAIN, 1);
		}
		return font.deriveFont(((style & 1) != 0 ? Font.BOLD : 0) | ((style & 2) != 0 ? Font.ITALIC : 0), size);
	}

	/** Width (advance) and height (ascent + descent) of text in this font. */
	public SizeF measureText(String text)
	{
		Font font = awtFont();
		Rectangle2D bounds = font.getStringBounds(text, FRC);
		java.awt.font.LineMetrics metrics = font.getLineMetrics(text, FRC);
		return new SizeF((float)bounds.getWidth(), metrics.getAscent() + metrics.getDescent());
	}

	public float getCharWidth(char c)
	{
		return measureText(String.valueOf(c)).getWidth();
	}
}
