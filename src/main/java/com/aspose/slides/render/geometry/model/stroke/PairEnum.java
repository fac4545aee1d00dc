/*
 * Holds three int constants, 0 to 2, as an enum-like type that is never instantiated, since the
 * constructor is private. The names for these values live in PairDescriptor, so a new constant
 * here needs a matching entry there.
 */
package com.aspose.slides.render.geometry.model.stroke;

import com.aspose.ms.System.Enum;

public final class PairEnum extends Enum
{

	private PairEnum()
	{
	}

	public static final int VALUE_0 = 0;

	public static final int VALUE_1 = 1;

	public static final int VALUE_2 = 2;

	static Class enumType;
	static Class integerType;

	/**
	 * At class load, registers a PairDescriptor with Enum for constants 0 to 2, pairing this
	 * class with Integer.
	 */
	static
	{
		Class enumCls = enumType;

		if (enumCls == null)
		{
			Object[] tmparr;
			tmparr = new PairEnum[0];
			enumCls = tmparr.getClass().getComponentType();
			enumType = enumCls;
		}

		Class integerCls = integerType;

		if (integerCls == null)
		{
			Object[] tmparr;
			tmparr = new Integer[0];
			integerCls = tmparr.getClass().getComponentType();
			integerType = integerCls;
		}

		Enum.register(new PairDescriptor(enumCls, integerCls));
	}
}
