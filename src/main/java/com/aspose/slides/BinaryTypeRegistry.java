/*
 * Defines five byte constants, zero through four, and registers this type with byte as its value
 * type once, when the class is first initialized.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class BinaryTypeRegistry extends Enum
{
	private BinaryTypeRegistry()
	{
	}

	public static final byte KIND_NONE = 0;
	public static final byte KIND_ONE = 1;
	public static final byte KIND_TWO = 2;
	public static final byte KIND_THREE = 3;
	public static final byte KIND_FOUR = 4;
	static Class selfClass;
	static Class byteClass;
	static
	{
		Class lselfClass = selfClass;
		if (lselfClass == null)
		{
			// Both class objects come from the component type of an empty array and are cached in
			// the static fields before the adapter is registered.
			lselfClass = (new BinaryTypeRegistry[0]).getClass().getComponentType();
			selfClass = lselfClass;
		}
		Class lbyteClass = byteClass;
		if (lbyteClass == null)
		{
			lbyteClass = (new Byte[0]).getClass().getComponentType();
			byteClass = lbyteClass;
		}
		register(new TypeAdapter(lselfClass, lbyteClass));
	}

}
