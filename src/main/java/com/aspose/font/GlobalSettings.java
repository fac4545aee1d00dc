package com.aspose.font;

import com.aspose.font.type1.CharMapping;

/**
 * Settings shared by the font loaders: the built-in encodings of the symbolic fonts (Symbol,
 * ZapfDingbats), by font name, for metrics whose encoding scheme is FontSpecific.
 */
public final class GlobalSettings
{
	private static CharMapping defaults;

	private GlobalSettings()
	{
	}

	/** Makes the shared settings once. */
	public static synchronized void initialize()
	{
		if (defaults == null)
		{
			CharMapping mapping = new CharMapping();
			mapping.entries.set_Item("Symbol", PatternPaint.parse(PatternPaint.SYMBOL));
			mapping.entries.set_Item("ZapfDingbats", PatternPaint.getDefault());
			defaults = mapping;
		}
	}

	public static CharMapping getDefaults()
	{
		initialize();
		return defaults;
	}
}
