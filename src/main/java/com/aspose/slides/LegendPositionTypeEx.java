package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Defines possible positions for the chart legend.
 */
public final class LegendPositionTypeEx extends Enum {
	/**
	 * Legend position is not specified.
	 */
	public static final int NotDefined = -1;
	/**
	 * Legend is located on the bottom of the chart.
	 */
	public static final int Bottom = 0;
	/**
	 * Legend is located on the left of the chart.
	 */
	public static final int Left = 1;
	/**
	 * Legend is located on the right of the chart.
	 */
	public static final int Right = 2;
	/**
	 * Legend is located on the top of the chart.
	 */
	public static final int Top = 3;
	/**
	 * The legend is located in the upper-right corner of the chart.
	 */
	public static final int TopRight = 4;
	
	/**
	 * NotDefined (-1) is the position that LegendEx.applyTo leaves unwritten.
	 */
	static Class integerClass;
	static Class ownClass;

	static {
		if (ownClass == null) {
			ownClass = LegendPositionTypeEx[].class.getComponentType();
		}
		if (integerClass == null) {
			integerClass = Integer[].class.getComponentType();
		}
		LegendPositionTypeEx.register(new LegendPositionEnum(ownClass, integerClass));
	}

	private LegendPositionTypeEx() {}
}
