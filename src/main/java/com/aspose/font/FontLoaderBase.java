package com.aspose.font;

import com.aspose.font.sources.FontInput;

/**
 * Reads a font of one format from its files.
 */
public abstract class FontLoaderBase
{
	public abstract FontProgram load(FontInput input);
}
