/*
 * Defines byte constants 0 through 3. When the class loads, it registers with the Enum base a
 * ByteTypeKeysValues built from this class and Byte.
 */
package com.aspose.slides;

final class ByteTypeKeys extends com.aspose.ms.System.Enum
{
	public static final byte TYPE_ZERO = 0;
	public static final byte TYPE_ONE = 1;
	public static final byte TYPE_TWO = 2;
	public static final byte TYPE_THREE = 3;
	static Class SelfClass;
	static Class ByteClass;
	static {
		Class selfClass = SelfClass;
		if (selfClass == null) {
			// The component type of an empty array of this class is ByteTypeKeys.class.
			SelfClass = new ByteTypeKeys[0].getClass().getComponentType();
			selfClass = SelfClass;
		}
		Class valueClass = ByteClass;
		if (valueClass == null) {
			ByteClass = new Byte[0].getClass().getComponentType();
			valueClass = ByteClass;
		}
		register(new com.aspose.slides.ByteTypeKeysValues(selfClass, valueClass));
	}

	private ByteTypeKeys()
	{
	}
}
