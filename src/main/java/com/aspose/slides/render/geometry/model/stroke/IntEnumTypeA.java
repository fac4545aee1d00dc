package com.aspose.slides.render.geometry.model.stroke;

import com.aspose.ms.System.Enum;

public final class IntEnumTypeA extends Enum
{

	private IntEnumTypeA()
	{
	}

	public static final int VALUE_0 = 0;

	public static final int VALUE_1 = 1;

	public static final int VALUE_2 = 2;

	public static final int VALUE_3 = 3;

	public static final int VALUE_4 = 4;

	static Class enumType;
	static Class integerType;

	/**
	 * Runs once at class load and registers an IntEnumTypeADescriptor with Enum for constants
	 * 0 to 4. The null checks always pass on the first run.
	 */
	static
	{
		Class enumCls = enumType;

		if (enumCls == null)
		{
			Object[] tmparr;
			tmparr = new IntEnumTypeA[0];
			// The component type of an empty IntEnumTypeA array is IntEnumTypeA.class itself.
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

		Enum.register(new IntEnumTypeADescriptor(enumCls, integerCls));
	}
}
