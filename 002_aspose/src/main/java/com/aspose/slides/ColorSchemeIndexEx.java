/*
 * Byte constants 0 to 11 naming the twelve theme color slots, registered with the Enum base in a
 * static initializer so they are handled as an enum with Byte values.
 */
package com.aspose.slides;

public final class ColorSchemeIndexEx extends com.aspose.ms.System.Enum {
	/**
	 * The values run consecutively from Dark1 = 0, and ColorSchemeEx subtracts Dark1 to turn a
	 * value into an index into its twelve-element color array.
	 */
	public static final byte Dark1 = 0;
	public static final byte Light1 = 1;
	public static final byte Dark2 = 2;
	public static final byte Light2 = 3;
	public static final byte Accent1 = 4;
	public static final byte Accent2 = 5;
	public static final byte Accent3 = 6;
	public static final byte Accent4 = 7;
	public static final byte Accent5 = 8;
	public static final byte Accent6 = 9;
	public static final byte Hyperlink = 10;
	public static final byte FollowedHyperlink = 11;


	static Class valueType = Byte.class;
	static Class enumType = ColorSchemeIndexEx.class;

	static {
		com.aspose.ms.System.Enum.register(new jt(enumType, valueType));
	}

	private ColorSchemeIndexEx() {
	}
}
