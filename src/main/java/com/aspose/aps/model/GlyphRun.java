/*
 * Holds one run of glyphs for the page scene. Font, fill, opacity, location, text and language are
 * fixed by the constructor. Size, transform, offsets and font reduction method can be replaced
 * through setters. Transform, offsets and reduction method are null until set.
 */
package com.aspose.aps.model;

import com.aspose.aps.drawing.FontDescriptor;
import com.aspose.aps.drawing.Matrix2;
import com.aspose.h.paint.BrushValue;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.SizeF;

/**
 * A run of glyphs: font, fill, opacity, location (baseline start), text, size, language, an
 * optional transform, optional per-glyph offsets (advance/offset pairs) and the font reduction
 * method ("convertedFont" for fonts converted to Type 3).
 */
public class GlyphRun
{
	private final FontDescriptor font;
	private final BrushValue fill;
	private final float opacity;
	private final PointF location;
	private final String text;
	/**
	 * Not final, so a measured size can replace the one given at construction.
	 */
	private SizeF size;
	private final String language;
	private Matrix2 transform;
	/**
	 * Flat pairs in the same layout GlyphOffsets reads: glyph i has its advance at 2i and its
	 * offset at 2i+1. For example, {5, 0, 6, 1} is two glyphs. The array is stored and returned as
	 * given, so later edits show through.
	 */
	private float[] offsets;
	private String fontReductionMethod;

	public GlyphRun(FontDescriptor font, BrushValue fill, float opacity, PointF location, String text, SizeF size,
			String language)
	{
		this.font = font;
		this.fill = fill;
		this.opacity = opacity;
		this.location = location;
		this.text = text;
		this.size = size;
		this.language = language;
	}

	public FontDescriptor getFont() { return font; }
	public BrushValue getFill() { return fill; }
	public float getOpacity() { return opacity; }
	public PointF getLocation() { return location; }
	public String getText() { return text; }
	public SizeF getSize() { return size; }
	public void setSize(SizeF value) { size = value; }
	public String getLanguage() { return language; }
	public Matrix2 getTransform() { return transform; }
	public void setTransform(Matrix2 value) { transform = value; }
	public float[] getOffsets() { return offsets; }
	public void setOffsets(float[] value) { offsets = value; }
	public String getFontReductionMethod() { return fontReductionMethod; }
	public void setFontReductionMethod(String value) { fontReductionMethod = value; }
}
