/*
 * Six int constants, 0 to 5, form an enum-like type that is never instantiated, since the
 * constructor is private. The names for these values live in SixValueDescriptor, so a new constant
 * here needs a matching entry there.
 */
package com.aspose.slides.render.geometry.model.stroke;

import com.aspose.ms.System.Enum;

public final class SixValueEnum extends Enum
{

	private SixValueEnum()
	{
	}

	public static final int VALUE_0 = 0;

	public static final int VALUE_1 = 1;

	public static final int VALUE_2 = 2;

	public static final int VALUE_3 = 3;

	public static final int VALUE_4 = 4;

	public static final int VALUE_5 = 5;

	/**
	 * These cache the two Class objects. Both are still null when the static block first reads
	 * them.
	 */
	static Class enumType;
	static Class integerType;

	/**
	 * At class load, registers a SixValueDescriptor with Enum for constants 0 to 5. An
	 * empty-array component type yields SixValueEnum.class.
	 */
	static
	{
		Class enumCls = enumType;

		if (enumCls == null)
		{
			Object[] tmparr;
			tmparr = new SixValueEnum[0];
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

		Enum.register(new SixValueDescriptor(enumCls, integerCls));
	}
}
