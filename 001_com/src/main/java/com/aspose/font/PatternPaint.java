package com.aspose.font;

import com.aspose.font.type1.model.CharStringSet;

/**
 * Default encodings of fonts.
 */
public final class PatternPaint
{
	private PatternPaint()
	{
	}

	/** The encoding a symbolic font gets when its files set none: StandardEncoding. */
	public static CharStringSet getDefault()
	{
		CharStringSet set = new CharStringSet();
		set.loadStandardEncoding();
		return set;
	}
}
