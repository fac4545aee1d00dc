package com.aspose.slides.engine.export.pdf.shading;

import com.aspose.slides.engine.base.ShadingSource;

import java.util.HashMap;
import java.util.Map;

/**
 * The shading patterns already written, by their source, so that one gradient is written once.
 */
public class ShadingTracker
{
	private final Map<ShadingSource, ShadingPattern> patterns = new HashMap<ShadingSource, ShadingPattern>();

	/** A source can be shared when it is there: equal sources paint the same pattern. */
	public static boolean isTrackable(ShadingSource source)
	{
		return source != null;
	}

	public boolean contains(ShadingSource source)
	{
		return patterns.containsKey(source);
	}

	public ShadingPattern get(ShadingSource source)
	{
		return patterns.get(source);
	}

	public void put(ShadingSource source, ShadingPattern pattern)
	{
		patterns.put(source, pattern);
	}
}
