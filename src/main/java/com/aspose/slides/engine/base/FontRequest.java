package com.aspose.slides.engine.base;

/**
 * A font the writer asks for: its name, the style wanted (family: 1 bold, 2 italic) and the font
 * file that gives it.
 */
public class FontRequest
{
	private final String name;
	private final int family;
	private final FontDefinition definition;

	public FontRequest(String name, int family, FontDefinition definition)
	{
		this.name = name;
		this.family = family;
		this.definition = definition;
	}

	public String getName()
	{
		return name;
	}

	public int getFamily()
	{
		return family;
	}

	public FontDefinition getDefinition()
	{
		return definition;
	}
}
