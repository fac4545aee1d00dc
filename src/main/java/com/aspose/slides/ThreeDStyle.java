/*
 * Defines integer codes for 3D styles, with Custom as 0 and Style1 to Style20 as 1 to 20, and
 * registers a converter at class load that ties this class to Integer values.
 */
package com.aspose.slides;

public final class ThreeDStyle extends com.aspose.ms.System.Enum
{
	/**
	 * ThreeDFormat.getThreeDStyle returns this when no preset matches; setThreeDStyle ignores it,
	 * since 0 - 1 falls below the first preset index.
	 */
	public static final int Custom = 0;
	public static final int Style1 = 1;
	public static final int Style2 = 2;
	public static final int Style3 = 3;
	public static final int Style4 = 4;
	public static final int Style5 = 5;
	public static final int Style6 = 6;
	public static final int Style7 = 7;
	public static final int Style8 = 8;
	public static final int Style9 = 9;
	public static final int Style10 = 10;
	public static final int Style11 = 11;
	public static final int Style12 = 12;
	public static final int Style13 = 13;
	public static final int Style14 = 14;
	public static final int Style15 = 15;
	public static final int Style16 = 16;
	public static final int Style17 = 17;
	public static final int Style18 = 18;
	public static final int Style19 = 19;
	public static final int Style20 = 20;

	private ThreeDStyle()
	{
	}

	static Class enumClass;
	static Class valueClass;

	/**
	 * Runs once at class load; each null check fills its static field from a zero-length array's
	 * component type, which gives ThreeDStyle.class and Integer.class, and both are then passed to
	 * register.
	 */
	static
	{
		Class enumClass = ThreeDStyle.enumClass;
		if ((enumClass) == null)
		{
			enumClass = (((new ThreeDStyle[0]).getClass())).getComponentType();
			ThreeDStyle.enumClass = enumClass;
		}

		Class valueClass = ThreeDStyle.valueClass;
		if ((valueClass) == null)
		{
			valueClass = (((new Integer[0]).getClass())).getComponentType();
			ThreeDStyle.valueClass = valueClass;
		}

		com.aspose.ms.System.Enum.register(new ThreeDPresetType(enumClass,valueClass));
	}
}
