package com.aspose.slides;

/**
 * The effective values of an HSL effect.
 */
public class HslDataEx extends EffectDataEx
{
	private final float hue;
	private final float saturation;
	private final float luminance;

	HslDataEx(float hue, float saturation, float luminance)
	{
		this.hue = hue;
		this.saturation = saturation;
		this.luminance = luminance;
	}

	/**
	 * The hue shift in degrees.
	 */
	public float getHue()
	{
		return hue;
	}

	/**
	 * The saturation in percent of the picture's (100: unchanged).
	 */
	public float getSaturation()
	{
		return saturation;
	}

	/**
	 * The luminance in percent of the picture's (100: unchanged).
	 */
	public float getLuminance()
	{
		return luminance;
	}
}
