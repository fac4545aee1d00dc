package com.aspose.html.fonts;

import com.aspose.h.paint.FontDescriptor;

/** Builds the scene font of a family and size (regular weight and style). */
public class FontBuilder
{
	public FontDescriptor build(String family, int size)
	{
		return new FontDescriptor(family, size, false, false);
	}
}
