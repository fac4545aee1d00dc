package com.aspose.document;

import com.aspose.i.e.render.b;

import java.util.Map;

/**
 * The page settings of a render, read from named settings in points: "page-width", "page-height"
 * and "margin" (A4 with 36pt margins where a setting is missing).
 */
public class RenderOptions
{
	private final b page;

	public RenderOptions(Map<String, String> settings)
	{
		b defaults = new b();
		page = new b(setting(settings, "page-width", defaults.a()), setting(settings, "page-height", defaults.b()),
			setting(settings, "margin", defaults.c()));
	}

	private static float setting(Map<String, String> settings, String name, float fallback)
	{
		String value = settings == null ? null : settings.get(name);
		return value == null ? fallback : Float.parseFloat(value.trim());
	}

	/** The page settings. */
	b a()
	{
		return page;
	}
}
