package com.aspose.aps.fonts;

import com.aspose.aps.drawing.FontDescriptor;

/**
 * The fonts of the page scene by name, size and style.
 */
public final class FontCache
{
	private static final FontCache INSTANCE = new FontCache();

	public static FontCache getInstance()
	{
		return INSTANCE;
	}

	public FontDescriptor getFont(String name, float size, int style)
	{
		return new FontDescriptor(name, size, style);
	}
}
