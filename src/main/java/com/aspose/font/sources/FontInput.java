package com.aspose.font.sources;

/**
 * The files a font is read from (e.g. its outline file and its metrics file).
 */
public class FontInput
{
	private final FontFile[] files;

	public FontInput(FontFile... files)
	{
		this.files = files;
	}

	public FontFile[] getFiles()
	{
		return files;
	}
}
