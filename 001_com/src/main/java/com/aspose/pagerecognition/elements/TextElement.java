package com.aspose.pagerecognition.elements;

import com.aspose.aps.drawing.FontDescriptor;
import com.aspose.ms.System.Drawing.RectangleF;

/**
 * Text of one font on one line: the text, its font and its box.
 */
public class TextElement extends Element
{
	private String text;
	private final FontDescriptor font;
	private RectangleF bounds;

	public TextElement(String text, FontDescriptor font, RectangleF bounds)
	{
		this.text = text;
		this.font = font;
		this.bounds = bounds;
	}

	public String getText() { return text; }
	public FontDescriptor getFont() { return font; }

	@Override
	public RectangleF getBounds() { return bounds; }

	/** Appends the text of other, which follows on the same line; the box grows to hold it. */
	public void append(String separator, TextElement other)
	{
		text = text + separator + other.text;
		bounds = RectangleF.union(bounds, other.bounds);
	}

	/** True when other has the same font name, size and style. */
	public boolean sameFont(TextElement other)
	{
		return java.util.Objects.equals(font.getName(), other.font.getName()) && font.getSize() == other.font.getSize()
				&& font.getStyle() == other.font.getStyle();
	}
}
