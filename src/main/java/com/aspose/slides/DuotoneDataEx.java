package com.aspose.slides;

import com.aspose.ms.System.Drawing.Color;

/**
 * The effective colours of a duotone effect.
 */
public class DuotoneDataEx extends EffectDataEx
{
	private final Color color1;
	private final Color color2;

	DuotoneDataEx(Color color1, Color color2)
	{
		this.color1 = color1;
		this.color2 = color2;
	}

	/**
	 * The colour the darkest pixels take.
	 */
	public Color getColor1()
	{
		return color1;
	}

	/**
	 * The colour the lightest pixels take.
	 */
	public Color getColor2()
	{
		return color2;
	}
}
