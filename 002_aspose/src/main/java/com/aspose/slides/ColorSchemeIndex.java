package com.aspose.slides;

/** Represents the color scheme index.*/
public final class ColorSchemeIndex extends com.aspose.ms.System.Enum {
	/** Indicates a background color.*/
	public static final int Background1 = 0;

	/** Indicates a text color.*/
	public static final int Text1 = 1;

	/** Indicates a background color.*/
	public static final int Background2 = 2;

	/** Indicates a text color.*/
	public static final int Text2 = 3;

	/** Indicates a fill color.*/
	public static final int Fill = 4;

	/**  First accent color.*/
	public static final int Accent1 = 5;

	/**  Second accent color.*/
	public static final int Accent2 = 6;

	/**  Third accent color.*/
	public static final int Accent3 = 7;


	/**
	 * The int values here number differently from ColorSchemeIndexEx: 0 is Background1 here but
	 * Dark1 there.
	 */
	static Class enumType = ColorSchemeIndex.class;
	static Class valueType = Integer.class;

	static {
		// Registers this constant class with bi, using Integer as its value type.
		com.aspose.ms.System.Enum.register(new js(enumType, valueType));
	}

	/**
	 * Holds constants only, so no instances are created.
	 */
	private ColorSchemeIndex() {
	}
}
