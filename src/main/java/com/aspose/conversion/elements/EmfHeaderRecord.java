package com.aspose.conversion.elements;

import com.aspose.h.paint.FontDescriptor;
import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Drawing.PointPairHolder;
import com.aspose.ms.System.Drawing.RectBox;

/**
 * A piece of text of one style: its text and length in characters, its extent on the page, its
 * origin (baseline start), font, colour, fill type and alpha or a style reference, and the fill
 * patterns it uses.
 */
public class EmfHeaderRecord
{
	private String text;
	private int length;
	private final ArrayList patterns = new ArrayList();
	private final RectBox extent;
	private final PointPairHolder origin;
	private final FontDescriptor font;
	private final java.awt.Color color;
	private final int fillType;
	private final float alpha;
	private final Object styleReference;

	public EmfHeaderRecord(String text, RectBox extent, PointPairHolder origin, FontDescriptor font,
			java.awt.Color color, int fillType, float alpha, Object styleReference)
	{
		this.text = text;
		this.length = text.length();
		this.extent = extent;
		this.origin = origin;
		this.font = font;
		this.color = color;
		this.fillType = fillType;
		this.alpha = alpha;
		this.styleReference = styleReference;
	}

	/** A copy with its own text, length and pattern list. */
	public EmfHeaderRecord copy()
	{
		EmfHeaderRecord copy = new EmfHeaderRecord(text, extent, origin, font, color, fillType, alpha, styleReference);
		copy.length = length;
		copy.patterns.addRange(patterns);
		return copy;
	}

	public String getText() { return text; }
	public void setText(String value) { text = value; }
	public int getLength() { return length; }
	public void setLength(int value) { length = value; }
	public ArrayList getPatterns() { return patterns; }
	public RectBox getExtent() { return extent; }
	public PointPairHolder getOrigin() { return origin; }
	public FontDescriptor getFont() { return font; }
	public java.awt.Color getColor() { return color; }
	public int getFillType() { return fillType; }
	public float getAlpha() { return alpha; }
	public Object getStyleReference() { return styleReference; }

	/** True when other's text can take this piece's text: same font, colour, fill and style. */
	public boolean canMerge(EmfHeaderRecord other)
	{
		return other.font.getFamily().equals(font.getFamily()) && other.font.getSize() == font.getSize()
				&& other.font.getStyle() == font.getStyle() && other.color.equals(color)
				&& other.fillType == fillType && other.alpha == alpha
				&& (styleReference == null ? other.styleReference == null : styleReference.equals(other.styleReference));
	}

	/**
	 * The separator between a piece ending at previousRight and this one: a space when the gap
	 * is at least a quarter of the font size, else nothing. A limit of 0 or more caps the gap
	 * looked at. gap[0] receives the gap; gaps collects it.
	 */
	public String findSeparator(float previousRight, float limit, float[] gap, ArrayList gaps, int from, int to)
	{
		float width = extent.getLeft() - previousRight;
		if (limit >= 0)
		{
			width = Math.min(width, limit);
		}
		gap[0] = width;
		gaps.addItem(width);
		return width >= font.getSize() / 4 ? " " : "";
	}
}
