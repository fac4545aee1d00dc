package com.aspose.font.type1;

import com.aspose.font.GlyphName;
import com.aspose.font.geometry.BoundingBox;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A font's metrics as a metrics file gives them: names, vertical metrics, box, and each glyph's
 * width and box and the kerning pairs.
 */
public class FontInfoHolder
{
	public String familyName;
	public String weight;
	public String fullName;
	public double italicAngle;
	public double capHeight;
	public double xHeight;
	public BoundingBox boundingBox;
	/** Glyph name to advance width. */
	public final Map<String, Integer> widths = new LinkedHashMap<String, Integer>();
	/** Glyph name to box (absent when the metrics give none). */
	public final Map<String, BoundingBox> boxes = new LinkedHashMap<String, BoundingBox>();
	/** "first second" glyph names to the kerning value. */
	public final Map<String, Double> kerning = new LinkedHashMap<String, Double>();

	public void addGlyph(GlyphName name, int width, BoundingBox box)
	{
		widths.put(name.getName(), Integer.valueOf(width));
		if (box != null)
		{
			boxes.put(name.getName(), box);
		}
	}

	public void addKerningPair(GlyphName first, GlyphName second, double value)
	{
		kerning.put(first.getName() + " " + second.getName(), Double.valueOf(value));
	}
}
