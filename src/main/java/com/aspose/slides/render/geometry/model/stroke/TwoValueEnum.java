/*
 * Two int constants, 0 and 1, form an enum-like type with no instances. Loading the class pairs it
 * with Integer and registers TwoValueDescriptor's name table, which must list each constant here
 * by the same name and value.
 */
package com.aspose.slides.render.geometry.model.stroke;

import com.aspose.ms.System.Enum;

public final class TwoValueEnum extends Enum
{

	private TwoValueEnum()
	{
	}

	public static final int VALUE_0 = 0;

	public static final int VALUE_1 = 1;

	static Class enumType;
	static Class integerType;

	/**
	 * At class load, registers a TwoValueDescriptor with Enum for constants 0 and 1.
	 */
	static
	{
		Class enumCls = enumType;

		if (enumCls == null)
		{
			Object[] tmparr;
			tmparr = new TwoValueEnum[0];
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

		Enum.register(new TwoValueDescriptor(enumCls, integerCls));
	}
}
