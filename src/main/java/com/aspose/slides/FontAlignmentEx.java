/*
 * Integer codes for the vertical alignment of text within a line, registered with the Enum
 * registry through FontAlignmentTypeInfo when the class loads.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

public final class FontAlignmentEx extends Enum
{
	/**
	 * Default (-1) and Automatic (0) are separate values, so code that maps these must not merge
	 * them.
	 */
	public static final int Default = -1;
	public static final int Automatic = 0;
	public static final int Top = 1;
	public static final int Center = 2;
	public static final int Bottom = 3;
	public static final int Baseline = 4;

	static Class enumType = new FontAlignmentEx[0].getClass().getComponentType();
	static Class valueType = new Integer[0].getClass().getComponentType();
	
	static { Enum.register(new FontAlignmentTypeInfo(enumType, valueType)); }

	private FontAlignmentEx() {}
}
