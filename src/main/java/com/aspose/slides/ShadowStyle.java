/*
 * Integer constants for shadow styles: Custom is 0 and Style1 to Style20 are 1 to 20.
 * ShadowFormat.getShadowStyle returns a preset index plus one, or Custom when no preset matches.
 * setShadowStyle ignores any value outside Style1 to Style20.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

public final class ShadowStyle extends Enum{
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
	static java.lang.Class shadowStyleClass;
	static java.lang.Class integerClass;

	static {
		// Looks up the ShadowStyle and Integer class objects, caches them in the static fields,
		// and registers a ChartStyleMap built from them with Enum when the class loads.
		java.lang.Class clazzShadowStyleClass = shadowStyleClass;
		if (null == clazzShadowStyleClass) {
			clazzShadowStyleClass = (new ShadowStyle[0]).getClass().getComponentType();
			shadowStyleClass = clazzShadowStyleClass;
		}
		java.lang.Class clazzIntegerClass = integerClass;
		if (null == clazzIntegerClass) {
			clazzIntegerClass = (new java.lang.Integer[0]).getClass().getComponentType();
			integerClass = clazzIntegerClass;
		}
		Enum.register(new ChartStyleMap(clazzShadowStyleClass, clazzIntegerClass));
	}

	/**
	 * The private constructor stops code outside this class from creating instances, so callers
	 * use only the constants.
	 */
	private ShadowStyle()
	{}
}
