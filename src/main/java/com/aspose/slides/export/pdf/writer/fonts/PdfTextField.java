package com.aspose.slides.export.pdf.writer.fonts;

import com.aspose.g.FontBase;
import com.aspose.g.GlyphId;
import com.aspose.g.GlyphKey;
import com.aspose.g.k_2;
import com.aspose.ms.System.IO.Stream;
import com.aspose.slides.core.callout.pdf.ContentStreamWriter;
import com.aspose.slides.core.callout.pdf.PdfContext;
import com.aspose.slides.core.callout.pdf.PdfObject;
import com.aspose.slides.core.callout.pdf.PdfStream;
import com.aspose.slides.core.callout.pdf.PdfWriter;
import com.aspose.slides.export.typography.GlyphSubsetter;

import java.util.BitSet;

/**
 * The Unicode font of the PDF file: a Type0 font with the Identity-H encoding over a CIDFontType2
 * (TrueType) font. Each character is written as its two-byte UTF-16 code, which is its CID; the
 * CIDToGIDMap gives the glyph of each CID in the embedded font file and the ToUnicode CMap the text.
 */
public class PdfTextField extends FontProgram
{
	private final BitSet used = new BitSet();
	private final PdfObject cidFont;
	private final FontDescriptor descriptor;
	private final PdfStream toUnicode;
	private final PdfStream cidToGid;
	private GlyphSubsetter subsetter;
	// The font program in the embedded file (the subset once written), for the glyph numbers.
	private FontBase embedded;

	public PdfTextField(PdfContext context, int fontFlags, FontBase metrics)
	{
		super(context, fontFlags, metrics);
		cidFont = new PdfObject(context)
		{
			public void writeTo(PdfWriter writer)
			{
				writeCidFont(writer);
			}
		};
		descriptor = new FontDescriptor(context, this);
		toUnicode = new PdfStream(context);
		cidToGid = new PdfStream(context);
		if (context.isSubsetEnabled())
			subsetter = new GlyphSubsetter(metrics, false, false);
		embedded = metrics;
	}

	public int getType()
	{
		return FontType.FONT_TYPE_2;
	}

	/** The PostScript name with the font's style suffix, e.g. "DejaVuSans,Bold" for a simulated bold. */
	public String getFontName()
	{
		String name = metrics.getPostScriptName();
		if (isBold() && isItalic())
			return name + ",BoldItalic";
		if (isBold())
			return name + ",Bold";
		if (isItalic())
			return name + ",Italic";
		return name;
	}

	/**
	 * Writes the characters the font has glyphs for as two-byte codes (inside a string the caller
	 * opens and closes); false when none was written.
	 */
	public boolean writeEncodedText(String text, ContentStreamWriter writer)
	{
		boolean written = false;
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			GlyphKey key = metrics.getGlyphSource().getGlyphKey(c);
			if (!(key instanceof GlyphId) || ((GlyphId) key).getIndex() == 0)
				continue;
			used.set(c);
			if (subsetter != null)
				subsetter.addChar(c);
			writer.writeUnicodeChar(c);
			written = true;
		}
		return written;
	}

	/** The embedded font file: the subset of the shown characters, or the whole font. */
	public void writeTo(Stream output)
	{
		com.aspose.ms.System.d.m buffer = new com.aspose.ms.System.d.m();
		if (subsetter != null)
		{
			subsetter.writeSubset(buffer, true, false);
			embedded = FontBase.loadFont(0, buffer.b());
		}
		else
		{
			k_2.a(metrics, buffer).a();
		}
		byte[] data = buffer.b();
		output.write(data, 0, data.length);
	}

	public void writeTo(PdfWriter writer)
	{
		writer.beginObject(this);
		writer.beginDictionary();
		writer.writeEntry("/Type", "/Font");
		writer.writeEntry("/Subtype", "/Type0");
		writer.writeEntry("/BaseFont", "/" + getFontName());
		writer.writeEntry("/Encoding", "/Identity-H");
		writer.writeEntry("/DescendantFonts", "[" + cidFont.getReference() + "]");
		writer.writeEntry("/ToUnicode", toUnicode.getReference());
		writer.endDictionary();
		writer.endObject();

		// The descriptor writes the font file, which gives the glyph numbers of the map.
		descriptor.writeTo(writer);
		cidFont.writeTo(writer);

		byte[] map = new byte[(used.isEmpty() ? 0 : used.length()) * 2];
		for (int c = used.nextSetBit(0); c >= 0; c = used.nextSetBit(c + 1))
		{
			GlyphKey key = embedded.getGlyphSource().getGlyphKey((char) c);
			int glyph = key instanceof GlyphId ? ((GlyphId) key).getIndex() : 0;
			map[2 * c] = (byte) (glyph >> 8);
			map[2 * c + 1] = (byte) glyph;
		}
		cidToGid.writeBytes(map, 0, map.length);
		cidToGid.writeTo(writer);

		writeToUnicode();
		toUnicode.writeTo(writer);
	}

	private void writeCidFont(PdfWriter writer)
	{
		writer.beginObject(cidFont);
		writer.beginDictionary();
		writer.writeEntry("/Type", "/Font");
		writer.writeEntry("/Subtype", "/CIDFontType2");
		writer.writeEntry("/BaseFont", "/" + getFontName());
		writer.writeEntry("/CIDSystemInfo", "<</Registry (Adobe) /Ordering (Identity) /Supplement 0>>");
		writer.writeEntry("/FontDescriptor", descriptor.getReference());
		StringBuilder widths = new StringBuilder("[");
		for (int c = used.nextSetBit(0); c >= 0; c = used.nextSetBit(c + 1))
		{
			long width = Math.round(metrics.getTextWidth(String.valueOf((char) c), 1000));
			widths.append(c).append(" [").append(width).append("] ");
		}
		writer.writeEntry("/W", widths.append(']').toString());
		writer.writeEntry("/CIDToGIDMap", cidToGid.getReference());
		writer.endDictionary();
		writer.endObject();
	}

	/** CID (= UTF-16 code) to Unicode, one bfchar line a used code. */
	private void writeToUnicode()
	{
		StringBuilder cmap = new StringBuilder();
		cmap.append("/CIDInit /ProcSet findresource begin\n12 dict begin\nbegincmap\n");
		cmap.append("/CIDSystemInfo <</Registry (Adobe) /Ordering (UCS) /Supplement 0>> def\n");
		cmap.append("/CMapName /Adobe-Identity-UCS def\n/CMapType 2 def\n");
		cmap.append("1 begincodespacerange\n<0000> <FFFF>\nendcodespacerange\n");
		int[] codes = used.stream().toArray();
		for (int start = 0; start < codes.length; start += 100)
		{
			int end = Math.min(codes.length, start + 100);
			cmap.append(end - start).append(" beginbfchar\n");
			for (int i = start; i < end; i++)
			{
				String hex = String.format("<%04X>", codes[i]);
				cmap.append(hex).append(' ').append(hex).append('\n');
			}
			cmap.append("endbfchar\n");
		}
		cmap.append("endcmap\nCMapName currentdict /CMap defineresource pop\nend\nend\n");
		byte[] data = cmap.toString().getBytes(java.nio.charset.StandardCharsets.US_ASCII);
		toUnicode.writeBytes(data, 0, data.length);
	}

	/** writeEncodedText, under the name the form fields call. */
	public boolean writeTextTo(String text, ContentStreamWriter writer)
	{
		return writeEncodedText(text, writer);
	}
}
