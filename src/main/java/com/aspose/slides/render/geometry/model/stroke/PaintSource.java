/*
 * Abstract base for objects that configure a Pen, holding three int settings. copyTo transfers all
 * three settings to another instance. lookupCode converts the second setting into a code.
 */
package com.aspose.slides.render.geometry.model.stroke;

import com.aspose.slides.chars.console.ArgumentOutOfRangeException;
import com.aspose.ms.System.Drawing.Pen;

public abstract class PaintSource
{
	public abstract void apply(Pen target);

	public abstract PaintSource copy();

	protected void copyTo(PaintSource other)
	{
		other.setFirst(getFirst());
		other.setThird(getThird());
		other.setSecond(getSecond());
	}

	/**
	 * Maps the second value to its code.
	 */
	protected int lookupCode()
	{
		// Example: 1, 4 and 5 all map to 0x14, 2 maps to 0x13, 3 maps to 0x12, and 0 maps to 0.
		switch (getSecond())
		{
		case 1:
		case 4:
		case 5:
			return 0x14;
		case 2:
			return 0x13;
		case 3:
			return 0x12;
		case 0:
			return 0;
		}

		// This throw is reached only for values outside 0 to 5.
		throw new ArgumentOutOfRangeException();
	}

	private int first = 0;
	public int getFirst()
	{
		return first;
	}
	public void setFirst(int first)
	{
		this.first = first;
	}

	private int third = 0;
	public int getThird()
	{
		return third;
	}
	public void setThird(int third)
	{
		this.third = third;
	}

	private int second = 0;
	public int getSecond()
	{
		return second;
	}
	public void setSecond(int second)
	{
		this.second = second;
	}
}
