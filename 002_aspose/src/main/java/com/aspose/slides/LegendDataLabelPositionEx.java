package com.aspose.slides;

/**
 * Returns an enumeration to retrieve data label position of the legend.
 */
public final class LegendDataLabelPositionEx extends com.aspose.ms.System.Enum
{
	/**
	 * Holds only constants and is never instantiated.
	 */
	private LegendDataLabelPositionEx()
	{
	}

	/**
	 * Data Label for Legend will be positioned in the bottom of area of Legend.
	 */
	public static final int Bottom = 0;

	/**
	 * BestFit
	 */
	public static final int BestFit = 1;

	/**
	 * Data Label for Legend will be centered.
	 */
	public static final int Center = 2;

	/**
	 * InsideBase
	 */
	public static final int InsideBase = 3;

	/**
	 * InsideEnd
	 */
	public static final int InsideEnd = 4;

	/**
	 * Data Label for Legend will be positioned in the left of area of Legend.
	 */
	public static final int Left = 5;

	/**
	 * OutsideEnd
	 */
	public static final int OutsideEnd = 6;

	/**
	 * Data Label for Legend will be positioned in the right side of area of Legend.
	 */
	public static final int Right = 7;

	/**
	 * Data Label for Legend will be positioned in the top of area of Legend.
	 */
	public static final int Top = 8;


	static Class typeClass;
	static Class intClass;
	/**
	 * Runs once at class load and registers the constants with bi under this type, with Integer as
	 * the value type.
	 */
	static
	{
		Class typeClass = LegendDataLabelPositionEx.typeClass;
		// Resolved only if not already set; the component type of an empty array is the class
		// itself.
		if (typeClass == null)
			LegendDataLabelPositionEx.typeClass = typeClass = new LegendDataLabelPositionEx[0].getClass().getComponentType();
		Class intClass = LegendDataLabelPositionEx.intClass;
		if (intClass == null)
			LegendDataLabelPositionEx.intClass = intClass = new Integer[0].getClass().getComponentType();
		com.aspose.ms.System.Enum.register(new amq(typeClass, intClass));
	}

}
