package com.aspose.e.h;

import org.apache.fop.fonts.FontMetrics;

import java.util.Set;

/**
 * FOP's Typeface (its FontMetrics) under the name the area tree renderer calls it by.
 */
public class m
{
	/** The metrics. */
	public final FontMetrics metrics;

	public m(FontMetrics metrics)
	{
		this.metrics = metrics;
	}

	/** The family name: the first of getFamilyNames, else getFontName. */
	public String getFamilyName()
	{
		Set<String> families = metrics.getFamilyNames();
		return families == null || families.isEmpty() ? metrics.getFontName() : families.iterator().next();
	}
}
