package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 Identifies font quality.
*/
public final class FontQuality extends Enum
{
	/**
	 * Values run from 0 to 5 without gaps. The first three have no description here; the last
	 * three describe antialiasing modes.
	 */
	public static final int DEFAULT_QUALITY = 0;
	public static final int DRAFT_QUALITY = 1;
	public static final int PROOF_QUALITY = 2;
	/** Text is displayed without antialiasing. */
	public static final int NONANTIALIASED_QUALITY = 3;
	/** Text is displayed using antialiasing. */
	public static final int ANTIALIASED_QUALITY = 4;
	/** Text is rendered using ClearType. */
	public static final int CLEARTYPE_QUALITY = 5;

	/**
	 * Registration happens on class initialization, not when an int constant is read.
	 */
	static Class enumType = new FontQuality[0].getClass().getComponentType();
	static Class valueType = new Integer[0].getClass().getComponentType();
	
	static { Enum.register(new FontQualityTypeInfo(enumType, valueType)); }

	private FontQuality() {}
}
