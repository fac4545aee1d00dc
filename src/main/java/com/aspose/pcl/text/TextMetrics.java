package com.aspose.pcl.text;

import com.aspose.pcl.document.PclFont;

import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;
import java.awt.geom.Rectangle2D;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Resolves font names to installed faces and measures text. A name that is not installed falls
 * back to its metric-compatible Liberation face when that is, else to the java.awt logical font of
 * its kind (monospaced for Courier, serif for Times, sans serif otherwise).
 */
public class TextMetrics
{
	private static final FontRenderContext FRC = new FontRenderContext(null, true, true);
	private static Set<String> families;

	private static synchronized Set<String> getFamilies()
	{
		if (families == null)
			families = new HashSet<String>(Arrays.asList(GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames()));
		return families;
	}

	/** The installed face for a name, plain, size 1. */
	public Font resolveFont(String name)
	{
		String lower = name.toLowerCase();
		String family;
		if (getFamilies().contains(name))
			family = name;
		else if (lower.contains("courier") || lower.contains("mono"))
			family = getFamilies().contains("Liberation Mono") ? "Liberation Mono" : Font.MONOSPACED;
		else if (lower.contains("times") || lower.contains("serif") && !lower.contains("sans"))
			family = getFamilies().contains("Liberation Serif") ? "Liberation Serif" : Font.SERIF;
		else
			family = getFamilies().contains("Liberation Sans") ? "Liberation Sans" : Font.SANS_SERIF;
		return new Font(family, Font.PLAIN, 1);
	}

	/**
	 * The box of the text in the font: x 0, y the negated ascent (the baseline is at 0), the
	 * advance width and the height (ascent + descent).
	 */
	public Rectangle2D measureString(String text, PclFont font)
	{
		Font face = font.getAwtFont();
		LineMetrics metrics = face.getLineMetrics(text.isEmpty() ? " " : text, FRC);
		double width = face.getStringBounds(text, FRC).getWidth();
		return new Rectangle2D.Float(0, -metrics.getAscent(), (float) width, metrics.getAscent() + metrics.getDescent());
	}

	// The PDF composer's names.

	public Font a(String name)
	{
		return resolveFont(name);
	}

	public Rectangle2D a(String text, PclFont font)
	{
		return measureString(text, font);
	}

	/** measureString (the PCL 6 composer's name). */
	public Rectangle2D measure(String text, PclFont font)
	{
		return measureString(text, font);
	}
}
