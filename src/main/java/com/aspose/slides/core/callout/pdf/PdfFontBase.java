package com.aspose.slides.core.callout.pdf;

import com.aspose.g.FontBase;
import com.aspose.g.k_2;
import com.aspose.ms.System.IO.Stream;
import com.aspose.slides.export.pdf.writer.fonts.FontDescriptor;
import com.aspose.slides.export.pdf.writer.fonts.FontProgram;
import com.aspose.slides.export.pdf.writer.fonts.FontType;

/**
 * A simple (one byte a character) PDF font over a TrueType font program: the font dictionary with
 * the widths of the codes 0 to lastChar in WinAnsiEncoding, its descriptor and the embedded font file.
 */
public abstract class PdfFontBase extends FontProgram
{
	protected int lastChar;
	private FontDescriptor descriptor;
	private boolean[] charFlags;
	private String name;

	protected PdfFontBase(PdfContext context, int fontFlags, FontBase metrics, int maxChar)
	{
		super(context, fontFlags, metrics);
		this.lastChar = maxChar;
	}

	/** The /Subtype of the font dictionary. */
	public abstract String getSubtype();

	/** The /BaseFont name, built once. */
	protected abstract String buildFontName();

	public int getType()
	{
		return FontType.FONT_TYPE_2;
	}

	public String getFontName()
	{
		if (name == null)
			name = buildFontName();
		return name;
	}

	/** The font's family name (its PostScript name when it has none). */
	protected String getBaseFontName()
	{
		String family = metrics.getFamilyName();
		return family != null && family.length() > 0 ? family : metrics.getPostScriptName();
	}

	public void setFontDescriptor(FontDescriptor value)
	{
		descriptor = value;
	}

	public void setMaxChar(char value)
	{
		lastChar = value;
	}

	/** One flag a code from 0 to lastChar: whether the text shows it. */
	public void setCharFlags(boolean[] value)
	{
		charFlags = value;
	}

	/** Notes the codes a text shows (codes above lastChar have no width in this font). */
	public void showText(String text)
	{
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			if (c <= lastChar)
				charFlags[c] = true;
		}
	}

	/** The whole font file, unless it is embedded as a subset (a subclass writes the subset). */
	public void writeTo(Stream output)
	{
		if (context.isSubsetEnabled())
			return;
		com.aspose.ms.System.d.m buffer = new com.aspose.ms.System.d.m();
		k_2.a(metrics, buffer).a();
		byte[] data = buffer.b();
		output.write(data, 0, data.length);
	}

	public void writeTo(PdfWriter writer)
	{
		writer.beginObject(this);
		writer.beginDictionary();
		writer.writeEntry("/Type", "/Font");
		writer.writeEntry("/Subtype", getSubtype());
		writer.writeEntry("/BaseFont", "/" + getFontName());
		writer.writeIntEntry("/FirstChar", 0);
		writer.writeIntEntry("/LastChar", lastChar);
		int[] widths = new int[lastChar + 1];
		for (int c = 0; c <= lastChar; c++)
		{
			// Unused codes get no width; a used one its advance in the 1000-unit glyph space.
			widths[c] = charFlags[c] ? (int) Math.round(metrics.getTextWidth(String.valueOf((char) c), 1000)) : 0;
		}
		writer.writeNamedIntArray("/Widths", widths);
		writer.writeNewline();
		writer.writeEntry("/Encoding", "/WinAnsiEncoding");
		writer.writeEntry("/FontDescriptor", descriptor.getReference());
		writer.endDictionary();
		writer.endObject();

		descriptor.writeTo(writer);
	}
}
