package com.aspose.slides.export.pdf.writer.fonts;

import com.aspose.g.FontBase;
import com.aspose.g.MetricsSource;
import com.aspose.g.k.glyph.HeadTable;
import com.aspose.ms.System.IO.Stream;
import com.aspose.slides.core.callout.pdf.PdfContext;
import com.aspose.slides.core.callout.pdf.PdfObject;

import java.util.Arrays;
import java.util.List;

/**
 * A font of the PDF file: its font dictionary, descriptor metrics (in the PDF's 1000-unit glyph
 * space) and font file, over the font program read from the font's file.
 */
public abstract class FontProgram extends PdfObject
{
	protected final FontBase metrics;
	private final int flags;

	/**
	 * fontFlags: the style asked for (1 bold, 2 italic); a style that the font file itself has
	 * is not simulated.
	 */
	protected FontProgram(PdfContext context, int fontFlags, FontBase metrics)
	{
		super(context);
		this.flags = fontFlags;
		this.metrics = metrics;
	}

	/** The FontType number: 0 and 1 embed CFF, 2 TrueType, 3 nothing. */
	public abstract int getType();

	/** The name under /BaseFont and /FontName (without the slash). */
	public abstract String getFontName();

	/** Writes the font file's bytes. */
	public abstract void writeTo(Stream output);

	/** The font file stream of the descriptor: the program writes its bytes into it. */
	public void setFontFile(Stream fontFile)
	{
		writeTo(fontFile);
	}

	/** A font file's outlines can be stroked (text render modes 1 and 2). */
	public boolean supportsOutline()
	{
		return getType() != FontType.FONT_TYPE_3;
	}

	/** Font units to the 1000-unit glyph space, truncated: 1434 in a 2048-unit font gives 700. */
	protected int scale(int value)
	{
		return value * 1000 / getHead().unitsPerEm;
	}

	private HeadTable getHead()
	{
		return metrics.getHead();
	}

	private int getStyle()
	{
		return getHead().macStyle;
	}

	public boolean isItalic()
	{
		return (flags & 2) != 0 && (getStyle() & 2) == 0;
	}

	public boolean isBold()
	{
		return (flags & 1) != 0 && (getStyle() & 1) == 0;
	}

	public int getAscent()
	{
		return scale(getMetrics().ascent);
	}

	/** Negative: below the baseline. */
	public int getDescent()
	{
		return scale(getMetrics().descent);
	}

	public int getCapHeight()
	{
		return scale(getMetrics().capHeight);
	}

	private MetricsSource getMetrics()
	{
		return metrics.getMetrics();
	}

	/** Descriptor flags: nonsymbolic (32), italic (64) and force bold (262144) from the font's style. */
	public int getFlags()
	{
		return 0x20 | ((getStyle() & 2) != 0 ? 64 : 0) | ((getStyle() & 1) != 0 ? 262144 : 0);
	}

	public float getItalicAngle()
	{
		return (float) metrics.getItalicAngle();
	}

	/** The font's bounding box: left, bottom, right, top. */
	public List<Integer> getFontBBox()
	{
		HeadTable head = getHead();
		return Arrays.asList(scale(head.xMin), scale(head.yMin), scale(head.xMax), scale(head.yMax));
	}

	/**
	 * The font program of a font file: type 1 gives the Unicode (Type0, Identity-H) font, any
	 * other type the simple TrueType font in WinAnsi codes. fontKind 3 (a font not embedded) is
	 * font type 3, whose descriptor carries no font file.
	 */
	public static FontProgram create(PdfContext context, int fontFlags, com.aspose.slides.engine.base.FontDefinition definition, int fontKind, int type)
	{
		if (type == 1)
		{
			return new PdfTextField(context, fontFlags, definition.getMetrics());
		}
		if (fontKind == 3)
		{
			return new TrueTypeFont(context, fontFlags, definition.getMetrics(), 255)
			{
				public int getType()
				{
					return FontType.FONT_TYPE_3;
				}
			};
		}
		return new TrueTypeFont(context, fontFlags, definition.getMetrics(), 255);
	}

	/** The font's name in the resource dictionary. */
	public String getResourceName()
	{
		return getKey();
	}
}
