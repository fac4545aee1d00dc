package com.aspose.slides;

/**
 * Int codes 0 to 5 for trendline types. They are used as case labels in
 * Trendline.getPlaceholderText, so they must stay compile-time constants.
 */
final class TrendlineTypeEnum extends com.aspose.ms.System.Enum
{
	/**
	 * The trendline is an exponential curve.
	 */
	public static final int Exponential = 0;
	/**
	 * The trendline is a linear curve.
	 */
	public static final int Linear = 1;
	/**
	 * The trendline is a logarithmic curve.
	 */
	public static final int Logarithmic = 2;
	/**
	 * The trendline is a moving average curve.
	 */
	public static final int MovingAverage = 3;
	/**
	 * The trendline is a polynomial curve.
	 */
	public static final int Polynomial = 4;
	/**
	 * The trendline is a power curve.
	 */
	public static final int Power = 5;
	/**
	 * No initializer, so the assignments made in the static block below are not overwritten.
	 */
	static Class selfType;
	static Class integerType;
	
	static 
	{
		{
			Class selfType = TrendlineTypeEnum.selfType;
			if (selfType == null)
			{
				selfType = new TrendlineTypeEnum[0].getClass().getComponentType();
				TrendlineTypeEnum.selfType = selfType;
			}
			Class integerType = TrendlineTypeEnum.integerType;
			if (integerType == null)
			{
				// This yields the boxed Integer class, not the primitive int type.
				integerType = new Integer[0].getClass().getComponentType();
				TrendlineTypeEnum.integerType = integerType;
			}
			com.aspose.ms.System.Enum.register(new TrendlineTypeEnumValues(selfType, integerType));
		}
	}

	private TrendlineTypeEnum()
	{
		super();
	}
}
