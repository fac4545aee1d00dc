package com.aspose.slides;

/**
 * Enumeration to retrieve the legend position.
 */
public final class LegendPositionTypeEx extends com.aspose.ms.System.Enum
{
	/**
	 * Holds only constants and is never instantiated.
	 */
	private LegendPositionTypeEx()
	{
	}

	/**
	 * The position of the legend is not defined.
	 */
	public static final int NotDefined = -1;

	/**
	 * Show legend at the bottom of the chart without overlapping the chart.
	 */
	public static final int Bottom = 0;

	/**
	 * Show legend at the left of the chart without overlapping the chart.
	 */
	public static final int Left = 1;

	/**
	 * Show legend at the right of the chart.
	 */
	public static final int Right = 2;

	/**
	 * Show legend at the top of the chart without overlapping the chart.
	 */
	public static final int Top = 3;

	/**
	 * Show legend at the top right of the chart without overlapping the chart.
	 */
	public static final int TopRight = 4;


	static Class typeClass;
	static Class intClass;
	/**
	 * Runs once at class load and registers these constants with bi under this type, with Integer
	 * values. LegendEx.fillModel treats NotDefined (-1) as writing no position.
	 */
	static
	{
		Class typeClass = LegendPositionTypeEx.typeClass;
		if (typeClass == null)
			LegendPositionTypeEx.typeClass = typeClass = new LegendPositionTypeEx[0].getClass().getComponentType();
		Class intClass = LegendPositionTypeEx.intClass;
		if (intClass == null)
			LegendPositionTypeEx.intClass = intClass = new Integer[0].getClass().getComponentType();
		com.aspose.ms.System.Enum.register(new com.aspose.slides.anc(typeClass, intClass));
	}

}
