/*
 * Defines int constants 0 through 5. When the class is initialised, it registers with the Enum
 * base an IntegerTypeKeysValues built from this class and Integer.
 */
package com.aspose.slides;

final class IntegerTypeKeys extends com.aspose.ms.System.Enum
{
	public static final int KIND_ZERO = 0;
	public static final int KIND_ONE = 1;
	public static final int KIND_TWO = 2;
	public static final int KIND_THREE = 3;
	public static final int KIND_FOUR = 4;
	public static final int KIND_FIVE = 5;
	static Class SelfClass;
	static Class IntegerClass;

	static
	{
		Class selfClass = SelfClass;
		if (selfClass == null)
		{
			SelfClass = new IntegerTypeKeys[0].getClass().getComponentType();
			selfClass = SelfClass;
		}
		Class valueClass = IntegerClass;
		if (valueClass == null)
		{
			// The component type of an empty Integer array is Integer.class; the null checks keep
			// any value already stored in the field.
			IntegerClass = new Integer[0].getClass().getComponentType();
			valueClass = IntegerClass;
		}
		register(new com.aspose.slides.IntegerTypeKeysValues(selfClass, valueClass));
	}

	private IntegerTypeKeys()
	{
	}
}
