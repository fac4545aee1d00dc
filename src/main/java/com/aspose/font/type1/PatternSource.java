package com.aspose.font.type1;

import com.aspose.font.sources.FontInput;

/**
 * A Type 1 font known only from its metrics file (AFM or PFM), without an outline file.
 */
public class PatternSource extends FontParser
{
	public PatternSource(FontInput input)
	{
		super(input);
	}
}
