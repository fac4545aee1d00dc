package com.aspose.pagerecognition.elements;

import com.aspose.aps.drawing.FontDescriptor;
import com.aspose.ms.System.Drawing.RectangleF;

/**
 * Text of one font and colour on one line: the text, its font, colour and box.
 */
public class TextElement extends Element
{
	private String text;
	private final FontDescriptor font;
	private final java.awt.Color color;
	private RectangleF bounds;

	public TextElement(String text, FontDescriptor font, java.awt.Color color, RectangleF bounds)
	{
		this.text = text;
		this.font = font;
		this.color = color;
		this.bounds = bounds;
	}

	public String getText() { return text; }
	public FontDescriptor getFont() { return font; }

	/** The text colour (null: the default). */
	public java.awt.Color getColor() { return color; }

	@Override
	public RectangleF getBounds() { return bounds; }

	/** Appends the text of other, which follows on the same line; the box grows to hold it. */
	public void append(String separator, TextElement other)
	{
		text = text + separator + other.text;
		bounds = RectangleF.union(bounds, other.bounds);
	}

	/** True when other has the same font name, size, style and colour. */
	public boolean sameStyle(TextElement other)
	{
		return java.util.Objects.equals(font.getName(), other.font.getName()) && font.getSize() == other.font.getSize()
				&& font.getStyle() == other.font.getStyle() && java.util.Objects.equals(color, other.color);
	}
}
