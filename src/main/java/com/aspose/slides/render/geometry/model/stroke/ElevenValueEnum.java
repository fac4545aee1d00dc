/*
 * Declares eleven int constants, 0 to 10, in an Enum subclass that cannot be instantiated. The
 * static initializer caches the Class objects for this type and for Integer in package-visible
 * static fields. It then registers one ElevenValueDescriptor built from them with Enum when the
 * class is first initialized.
 */
package com.aspose.slides.render.geometry.model.stroke;

import com.aspose.ms.System.Enum;

public final class ElevenValueEnum extends Enum
{

	private ElevenValueEnum()
	{
	}

	public static final int VALUE_0 = 0;

	public static final int VALUE_1 = 1;

	public static final int VALUE_2 = 2;

	public static final int VALUE_3 = 3;

	public static final int VALUE_4 = 4;

	public static final int VALUE_5 = 5;

	public static final int VALUE_6 = 6;

	public static final int VALUE_7 = 7;

	public static final int VALUE_8 = 8;

	public static final int VALUE_9 = 9;

	public static final int VALUE_10 = 10;

	static Class enumType;
	static Class integerType;

	/**
	 * At class load, registers an ElevenValueDescriptor with Enum for constants 0 to 10,
	 * pairing this class with Integer.
	 */
	static
	{
		Class enumCls = enumType;

		if (enumCls == null)
		{
			Object[] tmparr;
			tmparr = new ElevenValueEnum[0];
			// The empty array's component type is the same Class object as ElevenValueEnum.class.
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

		Enum.register(new ElevenValueDescriptor(enumCls, integerCls));
	}
}
