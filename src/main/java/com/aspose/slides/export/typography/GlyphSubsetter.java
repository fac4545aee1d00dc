package com.aspose.slides.export.typography;

import com.aspose.g.FontBase;
import com.aspose.g.FontOptions;
import com.aspose.g.GlyphId;
import com.aspose.g.GlyphKey;
import com.aspose.g.k_2;
import com.aspose.font.convert.TrueTypeFont;
import com.aspose.ms.System.IO.Stream;

import java.util.BitSet;

/**
 * Collects the characters a PDF font shows and writes a TrueType font file holding only their
 * glyphs (the fonts' own subsetting: TrueTypeFont.subsetFont, k_2 writes the file).
 */
public class GlyphSubsetter
{
	private final FontBase font;
	private final boolean includeHinting;
	private final BitSet used = new BitSet();

	/**
	 * hinting: whether the subset keeps the font's hinting programs (cvt, prep, fpgm); the third
	 * argument is not read.
	 */
	public GlyphSubsetter(FontBase font, boolean hinting, boolean unused)
	{
		this.font = font;
		this.includeHinting = hinting;
	}

	public void addChar(char c)
	{
		used.set(c);
	}

	/** writeSubset, under the name the XPS font obfuscator calls. */
	public void save(Stream output, boolean unused1, boolean unused2)
	{
		writeSubset(output, unused1, unused2);
	}

	/**
	 * Writes the subset file to the output. A font that isn't a TrueType one is written whole
	 * (the subset copies only TrueType tables). The two flags are not read.
	 */
	public void writeSubset(Stream output, boolean unused1, boolean unused2)
	{
		FontBase result = font;
		if (font instanceof TrueTypeFont)
		{
			TrueTypeFont subset = (TrueTypeFont) TrueTypeFont.subsetFont(font, new FontOptions(includeHinting));
			result = subset;
			for (int c = used.nextSetBit(0); c >= 0; c = used.nextSetBit(c + 1))
			{
				GlyphKey key = font.getGlyphSource().getGlyphKey((char) c);
				if (!(key instanceof GlyphId))
					continue;
				int index = subset.addGlyph(((TrueTypeFont) font).getGlyphByIndex(((GlyphId) key).getIndex()));
				subset.getGlyphSource().a(index, (char) c);
			}
		}
		com.aspose.ms.System.d.m buffer = new com.aspose.ms.System.d.m();
		k_2.a(result, buffer).a();
		byte[] data = buffer.b();
		output.write(data, 0, data.length);
	}
}
