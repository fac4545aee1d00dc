/*
 * Integer constants naming how a color is specified, with NotDefined = -1 below the defined range
 * 0 to 5, registered with the Enum base under Integer values.
 */
package com.aspose.slides;

public final class ColorTypeEx extends com.aspose.ms.System.Enum {
	public static final int NotDefined = -1;

	public static final int RGB = 0;

	public static final int RGBPercentage = 1;

	public static final int HSL = 2;

	public static final int Scheme = 3;

	public static final int System = 4;

	public static final int Preset = 5;

	static Class enumType = ColorTypeEx.class;
	static Class valueType = Integer.class;

	static {
		com.aspose.ms.System.Enum.register(new jw(enumType, valueType));
	}

	private ColorTypeEx() {
	}
}
