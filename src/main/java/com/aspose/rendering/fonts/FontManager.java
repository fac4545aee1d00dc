package com.aspose.rendering.fonts;

import com.aspose.rendering.drawing.FontDescriptor;

import java.awt.Font;
import java.util.HashMap;
import java.util.Map;

/**
 * Hands out the scene fonts of the PCL composer, one descriptor per family, size and style
 * (java.awt style bits: Font.BOLD, Font.ITALIC).
 */
public final class FontManager
{
	private static final FontManager INSTANCE = new FontManager();

	private final Map<String, FontDescriptor> descriptors = new HashMap<String, FontDescriptor>();

	private FontManager()
	{
	}

	public static FontManager getInstance()
	{
		return INSTANCE;
	}

	public synchronized FontDescriptor getFontDescriptor(String family, float size, int style)
	{
		String key = family + '|' + size + '|' + style;
		FontDescriptor descriptor = descriptors.get(key);
		if (descriptor == null)
		{
			descriptor = new FontDescriptor(family, size, (style & Font.BOLD) != 0, (style & Font.ITALIC) != 0);
			descriptors.put(key, descriptor);
		}
		return descriptor;
	}
}
