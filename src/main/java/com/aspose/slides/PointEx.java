package com.aspose.slides;

/**
 * One point of a property animation: its time (NaN for "indefinite"), its value (a String,
 * Integer, Float, Boolean or ColorFormatEx) and its formula.
 */
public class PointEx
{
	private final float time;
	private final Object value;
	private final String formula;

	PointEx(float time, Object value, String formula)
	{
		this.time = time;
		this.value = value;
		this.formula = formula;
	}

	public float getTime()
	{
		return time;
	}

	public Object getValue()
	{
		return value;
	}

	public String getFormula()
	{
		return formula;
	}
}
