/*
 * Static accessors, one per Windows user-interface colour, each forwarding to
 * KnownColors.getSystemColor with the matching KnownColor constant; the private constructor means
 * the class is used only through these methods.
 */
package com.aspose.ms.System.Drawing;

/**
 * The Windows user-interface colors, with their default values.
 */
public final class SystemColors
{
	private SystemColors()
	{
	}

	public static Color getActiveCaptionText()
	{
		// Every getter here follows this pattern, so a further colour needs only one more method
		// naming its KnownColor constant.
		return KnownColors.getSystemColor(KnownColor.ActiveCaptionText);
	}

	public static Color getControl()
	{
		return KnownColors.getSystemColor(KnownColor.Control);
	}

	public static Color getControlDark()
	{
		return KnownColors.getSystemColor(KnownColor.ControlDark);
	}

	public static Color getControlDarkDark()
	{
		return KnownColors.getSystemColor(KnownColor.ControlDarkDark);
	}

	public static Color getControlLight()
	{
		return KnownColors.getSystemColor(KnownColor.ControlLight);
	}

	public static Color getControlLightLight()
	{
		return KnownColors.getSystemColor(KnownColor.ControlLightLight);
	}

	public static Color getControlText()
	{
		return KnownColors.getSystemColor(KnownColor.ControlText);
	}

	public static Color getDesktop()
	{
		return KnownColors.getSystemColor(KnownColor.Desktop);
	}

	public static Color getInfo()
	{
		return KnownColors.getSystemColor(KnownColor.Info);
	}
}
