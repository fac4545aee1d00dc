package com.aspose.slides;

/**
 * The bars of a stock or line chart where the last value is below the first (c:downBars): their shape properties. UpDownBars writes it after upBars, where the schema puts downBars.
 */
class DownBars extends UpBars
{
	static String ELEMENT_NAME = "downBars";

	DownBars()
	{
		super(ELEMENT_NAME);
	}
}
