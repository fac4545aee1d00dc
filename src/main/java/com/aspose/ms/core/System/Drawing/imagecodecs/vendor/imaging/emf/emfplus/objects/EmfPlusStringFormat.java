/*
 * Holds the settings of a string format object as plain get/set properties, with its tab stop
 * positions and character ranges kept apart in a separate data object. Each accessor only reads or
 * assigns its field, so nothing is validated, derived or parsed here, and values hold whatever the
 * code that fills the object put in.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

public class EmfPlusStringFormat extends EmfPlusGraphicsObjectType
{
	private short digitLanguage;

	public final short getDigitLanguage()
	{
		return digitLanguage;
	}

	public final void setDigitLanguage(short value)
	{
		digitLanguage = value;
	}

	private int digitSubstitution;

	public final int getDigitSubstitution()
	{
		return digitSubstitution;
	}

	public final void setDigitSubstitution(int value)
	{
		digitSubstitution = value;
	}

	private float firstTabOffset;

	public final float getFirstTabOffset()
	{
		return firstTabOffset;
	}

	public final void setFirstTabOffset(float value)
	{
		firstTabOffset = value;
	}

	private int hotkeyPrefix;

	public final int getHotkeyPrefix()
	{
		return hotkeyPrefix;
	}

	public final void setHotkeyPrefix(int value)
	{
		hotkeyPrefix = value;
	}

	private short language;

	public final short getLanguage()
	{
		return language;
	}

	public final void setLanguage(short value)
	{
		language = value;
	}

	private float leadingMargin;

	public final float getLeadingMargin()
	{
		return leadingMargin;
	}

	public final void setLeadingMargin(float value)
	{
		leadingMargin = value;
	}

	private int lineAlign;

	public final int getLineAlign()
	{
		return lineAlign;
	}

	public final void setLineAlign(int value)
	{
		lineAlign = value;
	}

	/**
	 * Stored on its own; nothing here checks it against the length of the charRange array in
	 * stringFormatData, so whoever sets one must keep the other in step.
	 */
	private int rangeCount;

	public final int getRangeCount()
	{
		return rangeCount;
	}

	public final void setRangeCount(int value)
	{
		rangeCount = value;
	}

	private int stringAlignment;

	public final int getStringAlignment()
	{
		return stringAlignment;
	}

	public final void setStringAlignment(int value)
	{
		stringAlignment = value;
	}

	/**
	 * Null until setStringFormatData is called, since no constructor here assigns it, so code
	 * reading tab stops or ranges through it must check for null first.
	 */
	private EmfPlusStringFormatData stringFormatData;

	public final EmfPlusStringFormatData getStringFormatData()
	{
		return stringFormatData;
	}

	public final void setStringFormatData(EmfPlusStringFormatData value)
	{
		stringFormatData = value;
	}

	private long stringFormatFlags;

	public final long getStringFormatFlags()
	{
		return stringFormatFlags;
	}

	public final void setStringFormatFlags(long value)
	{
		stringFormatFlags = value;
	}

	/**
	 * Like rangeCount, this count is not tied to the length of the tabStops array in
	 * stringFormatData; keeping the two consistent is the caller's job.
	 */
	private int tabstopCount;

	public final int getTabstopCount()
	{
		return tabstopCount;
	}

	public final void setTabstopCount(int value)
	{
		tabstopCount = value;
	}

	private float tracking;

	public final float getTracking()
	{
		return tracking;
	}

	public final void setTracking(float value)
	{
		tracking = value;
	}

	private float trailingMargin;

	public final float getTrailingMargin()
	{
		return trailingMargin;
	}

	public final void setTrailingMargin(float value)
	{
		trailingMargin = value;
	}

	private int trimming;

	public final int getTrimming()
	{
		return trimming;
	}

	public final void setTrimming(int value)
	{
		trimming = value;
	}
}
