package com.aspose.pcl.text;

import com.aspose.pcl.composer.Composer;

/**
 * The font helper of the PCL composer. Typeface numbers map to the family of their class:
 * Courier, Line Printer and Letter Gothic to "Courier New", the Times faces to "Times New
 * Roman", Helvetica, Univers, Arial and other sans faces to "Arial".
 */
public class DefaultFontHelper implements FontHelper
{
	private final Composer composer;
	private boolean underline;

	public DefaultFontHelper(Composer composer)
	{
		this.composer = composer;
	}

	@Override
	public void setUnderline(boolean value)
	{
		underline = value;
		// both current fonts carry it, so the runs started in them know they are underlined
		if (composer.getCurrentPrimaryFont() != null)
			composer.getCurrentPrimaryFont().setUnderline(value);
		if (composer.getCurrentSecondaryFont() != null)
			composer.getCurrentSecondaryFont().setUnderline(value);
	}

	@Override
	public boolean isUnderline()
	{
		return underline;
	}

	@Override
	public String getFamilyName(int typeface)
	{
		// the low 12 bits are the base value (4099 Courier, 4101 CG Times, 16901 Times New Roman,
		// 16602 Arial); the vendor bits above do not choose the family
		switch (typeface & 0xFFF)
		{
			case 0:
			case 3:
			case 6:
				return "Courier New";
			case 5:
			case 517:
				return "Times New Roman";
			default:
				return "Arial";
		}
	}

	/** setUnderline (the PDF composer's name). */
	public void a(boolean value)
	{
		setUnderline(value);
	}
}
