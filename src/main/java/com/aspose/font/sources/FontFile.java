package com.aspose.font.sources;

/**
 * One file of a font: its kind, by extension (pfb, pfa, afm, pfm …), and its bytes.
 */
public class FontFile
{
	/** The extension in lower case without the dot, or null when the name has none. */
	public String extension;
	public GlyphStream glyphStream;

	public FontFile(String path)
	{
		String name = new java.io.File(path).getName();
		int dot = name.lastIndexOf('.');
		extension = dot < 0 ? null : name.substring(dot + 1).toLowerCase(java.util.Locale.ROOT);
		glyphStream = new GlyphStream(path);
	}
}
