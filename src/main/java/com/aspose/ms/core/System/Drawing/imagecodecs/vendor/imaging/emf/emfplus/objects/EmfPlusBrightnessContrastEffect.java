/*
 * Keeps two integer levels, brightness and contrast, which go in and out unchanged. Negative and
 * out-of-range numbers are accepted.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

/**
 * Brightness and contrast effect.
 */
public class EmfPlusBrightnessContrastEffect extends EmfPlusImageEffectsObjectType
{
	private int brightnessLevel;

	public int getBrightnessLevel()
	{
		return brightnessLevel;
	}

	public void setBrightnessLevel(int value)
	{
		brightnessLevel = value;
	}

	private int contrastLevel;

	public int getContrastLevel()
	{
		return contrastLevel;
	}

	public void setContrastLevel(int value)
	{
		contrastLevel = value;
	}
}
