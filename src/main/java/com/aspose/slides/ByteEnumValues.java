/*
 * Declares five byte constants, 0 to 4, and when the class is initialized registers a
 * ByteEnumDescriptor for this class with Byte as its value type.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class ByteEnumValues extends Enum
{
	private ByteEnumValues() { }

	static Class enumClass;
	static Class byteClass;

	public static final byte VALUE_0 = 0;
	public static final byte VALUE_1 = 1;
	public static final byte VALUE_2 = 2;
	public static final byte VALUE_3 = 3;
	public static final byte VALUE_4 = 4;

	static
	{
		// Both fields are still null at this point, so both branches run and cache the class
		// objects.
		Class declaringClass = enumClass;
		if (declaringClass == null)
		{
			declaringClass = new ByteEnumValues[0].getClass().getComponentType();
			enumClass = declaringClass;
		}

		Class valueClass = byteClass;
		if (valueClass == null)
		{
			valueClass = new Byte[0].getClass().getComponentType();
			byteClass = valueClass;
		}

		register(new ByteEnumDescriptor(declaringClass, valueClass));
	}
}
