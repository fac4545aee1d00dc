package com.aspose.slides.engine.base;

import com.aspose.g.FontBase;

/**
 * A font file as the PDF writer knows it: the font program read from it. A native font is one of
 * the viewers' own (standard) fonts; a font read from a file is not.
 */
public class FontDefinition
{
	private final FontBase metrics;

	public FontDefinition(FontBase metrics)
	{
		this.metrics = metrics;
	}

	public FontBase getMetrics()
	{
		return metrics;
	}

	public boolean isNative()
	{
		return false;
	}

	public boolean isPublic()
	{
		return false;
	}
}
