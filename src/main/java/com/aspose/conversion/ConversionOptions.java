package com.aspose.conversion;

import java.util.Map;

/**
 * The options of a conversion: its settings by name.
 */
public class ConversionOptions
{
	private final Map<String, String> settings;

	public ConversionOptions(Map<String, String> settings)
	{
		this.settings = settings;
	}

	public Map<String, String> getSettings()
	{
		return settings;
	}
}
