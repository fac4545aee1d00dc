/*
 * Declares six int constants, 0 to 5, and when the class is initialized registers an
 * IntEnumDescriptor for this class with Integer as its value type.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class IntEnumValues extends Enum
{
	private IntEnumValues() { }
	
	static Class declaringClass;
	static Class valueClass;

	public static final int VALUE_0 = 0;
	public static final int VALUE_1 = 1;
	public static final int VALUE_2 = 2;
	public static final int VALUE_3 = 3;
	public static final int VALUE_4 = 4;
	public static final int VALUE_5 = 5;
		
	static
	{
		// The locals share the names of the static fields, so the fields are reached through
		// IntEnumValues to get past the shadowing.
		Class declaringClass = IntEnumValues.declaringClass;
		if (declaringClass == null)
		{
			declaringClass = new IntEnumValues[0].getClass().getComponentType();
			IntEnumValues.declaringClass = declaringClass;
		}

		Class valueClass = IntEnumValues.valueClass;
		if (valueClass == null)
		{
			valueClass = new Integer[0].getClass().getComponentType();
			IntEnumValues.valueClass = valueClass;
		}

		register(new IntEnumDescriptor(declaringClass, valueClass));
	}
}
