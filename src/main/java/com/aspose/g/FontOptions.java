package com.aspose.g;

/**
 * How a font is subset.
 */
public class FontOptions
{
	/** Whether the hinting programs (cvt, prep, fpgm) are copied. */
	public boolean includeHinting;

	public FontOptions(boolean includeHinting)
	{
		this.includeHinting = includeHinting;
	}
}
