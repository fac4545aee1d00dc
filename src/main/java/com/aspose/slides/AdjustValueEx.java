package com.aspose.slides;

/**
 * One named adjust value of a preset shape ("adj", "adj1" ...) with its value.
 */
class AdjustValueEx
{
	final String name;
	long value;

	AdjustValueEx(String name, long value)
	{
		this.name = name;
		this.value = value;
	}

	/**
	 * Copies name and value of another adjust value.
	 */
	AdjustValueEx(AdjustValueEx source)
	{
		this(source.name, source.value);
	}
}
