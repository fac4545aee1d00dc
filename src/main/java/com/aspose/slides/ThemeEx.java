package com.aspose.slides;

/**
 * A theme: the colour scheme (a:clrScheme) that colours given as scheme colours resolve through.
 */
public abstract class ThemeEx implements aji
{
	private final PresentationEx presentation;
	private final ColorSchemeEx colorScheme;

	ThemeEx(PresentationEx presentation)
	{
		this.presentation = presentation;
		this.colorScheme = new ColorSchemeEx(this);
	}

	/**
	 * The theme's colour scheme.
	 */
	public ColorSchemeEx getColorScheme()
	{
		return colorScheme;
	}

	public PresentationEx getPresentation()
	{
		return presentation;
	}
}
