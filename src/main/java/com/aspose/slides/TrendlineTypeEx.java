/*
 * Integer codes for trend line types, from Exponential (0) to Power (5). TrendlineEx defaults to
 * Exponential and writes order only for Polynomial and period only for MovingAverage. The static
 * block registers a TrendlineTypeExInfo built from this class and Integer.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

public  final  class TrendlineTypeEx extends Enum
{
	private TrendlineTypeEx()
	{
	}
	
	/**
	* Exponential Trendline
	*/
	public final static int Exponential = 0;
	
	/**
	* Linear Trendline
	*/
	
	public final static int Linear = 1;
	
	 /**
	  * Logarithmic Trendline
	  */
	 public final static int Logarithmic = 2;
	 
	 /**
	  * Moving Average Trendline
	  */
	 public final static int MovingAverage = 3;
	 
	 /**
	  * Polynomial Trendline
	  */
	 public final static int Polynomial = 4;
	 
	 /**
	  * Power Trendline
	  */
	 public final static int Power = 5;
	 
	static Class intType;
	static Class enumType;

	static
	{
		Class cls1 = enumType;
		if (cls1 == null)
		{
			cls1 = new TrendlineTypeEx[0].getClass().getComponentType();
			enumType = cls1;
		}
		Class cls2 = intType;
		if (cls2 == null)
		{
			// Integer.class, the boxed type, not int.class.
			cls2 = new Integer[0].getClass().getComponentType();
			intType = cls2;
		}
		register(new TrendlineTypeExInfo(cls1, cls2));
	}
}
