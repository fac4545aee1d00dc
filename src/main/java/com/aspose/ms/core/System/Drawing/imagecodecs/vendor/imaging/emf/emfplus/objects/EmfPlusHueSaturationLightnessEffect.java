/*
 * Stores three integer levels for hue, saturation and lightness. Each setter assigns directly, so
 * negative, zero and out-of-range values pass through unchanged, and the three are independent of
 * one another.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

/**
 * Hue, saturation and lightness effect.
 */
public class EmfPlusHueSaturationLightnessEffect extends EmfPlusImageEffectsObjectType
{
	private int hueLevel;

	public int getHueLevel()
	{
		return hueLevel;
	}

	public void setHueLevel(int value)
	{
		hueLevel = value;
	}

	private int saturationLevel;

	public int getSaturationLevel()
	{
		return saturationLevel;
	}

	public void setSaturationLevel(int value)
	{
		saturationLevel = value;
	}

	private int lightnessLevel;

	public int getLightnessLevel()
	{
		return lightnessLevel;
	}

	public void setLightnessLevel(int value)
	{
		lightnessLevel = value;
	}
}
