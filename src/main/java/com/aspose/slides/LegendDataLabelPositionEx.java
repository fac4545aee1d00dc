package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * {@code LegendDataLabelPositionEx} class which specifies the position for all data labels in a legend, such as Bottom.
 */
public final class LegendDataLabelPositionEx extends Enum {
	/**
	 * The data label is positioned at the bottom of the data point
	 */
	public static final int Bottom = 0;

	/**
	 * The best position for the data labels is chosen automatically
	 */
	public static final int BestFit = 1;

	/**
	 * The data label is positioned in the center of the data point
	 */
	public static final int Center = 2;

	/**
	 * The data label is positioned inside at the base of the data point
	 */
	public static final int InsideBase = 3;

	/**
	 * The data label is positioned inside at the end of the data point
	 */
	public static final int InsideEnd = 4;

	/**
	 * The data label is positioned at the left of the data point
	 */
	public static final int Left = 5;

	/**
	 * The data label is positioned outside at the end of the data point
	 */
	public static final int OutsideEnd = 6;

	/**
	 * The data label is positioned at the right of the data point
	 */
	public static final int Right = 7;

	/**
	 * The data label is positioned at the top of the data point
	 */
	public static final int Top = 8;
	
	/**
	 * The values run from 0 to 8 with no -1 sentinel, unlike the other position types.
	 */
	static Class ownClass;
	static Class integerClass;

	static {
		if (ownClass == null) {
			ownClass = LegendDataLabelPositionEx[].class.getComponentType();
		}
		if (integerClass == null) {
			integerClass = Integer[].class.getComponentType();
		}
		LegendDataLabelPositionEx.register(new DataLabelPositionEnum(ownClass, integerClass));
	}

	/**
	 * The class cannot be instantiated; only its int constants are used.
	 */
	private LegendDataLabelPositionEx() {}
}
