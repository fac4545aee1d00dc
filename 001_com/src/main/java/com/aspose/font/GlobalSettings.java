package com.aspose.font;

import com.aspose.font.type1.CharMapping;

/**
 * Settings shared by the font loaders: the built-in encodings of symbolic fonts.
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
			defaults = new CharMapping();
		}
	}

	public static CharMapping getDefaults()
	{
		initialize();
		return defaults;
	}
}
