package com.aspose.slides;

/**
 * The theme a layout with a theme override shows: a copy of its master's theme with the override's
 * colour scheme applied.
 */
class ut extends ThemeEx
{
	ut(PresentationEx presentation, ThemeEx master)
	{
		super(presentation);
		if (master != null)
			getColorScheme().do__8(master.getColorScheme());
	}

	/**
	 * Applies the override: its colour scheme, if it has one, replaces the copied one.
	 */
	void do__5(OverrideThemeEx override)
	{
		if (override.if__3() != null)
			getColorScheme().do__8(override.if__3());
	}
}
