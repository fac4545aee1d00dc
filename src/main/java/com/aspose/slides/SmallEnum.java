/*
 * Declares five byte constants, 0 through 4, and registers the class with
 * com.aspose.ms.System.Enum through a gt descriptor, so the constants can be handled as a
 * byte-backed enum.
 */
package com.aspose.slides;

final class SmallEnum
    extends com.aspose.ms.System.Enum
{
	public static  final byte do__3 = (byte) 0;
	public static  final byte if__2 = (byte) 1;
	public static  final byte for_ = (byte) 2;
	public static  final byte int_ = (byte) 3;
	public static  final byte new_ = (byte) 4;
	static java.lang.Class enumClass;
	static java.lang.Class byteClass;
	/**
	 * The private constructor blocks instances, so only the static constants are used.
	 */
	private SmallEnum()
	{
	}

	static
	{
		gt descriptor;
		java.lang.Class enumClass = SmallEnum.enumClass;
		if (enumClass == null)
		{
			// The component type of an empty SmallEnum array is SmallEnum.class. It is cached in
			// the static field, and Byte[] yields Byte.class the same way for the second cache.
			enumClass = new SmallEnum[0].getClass().getComponentType();
			SmallEnum.enumClass = enumClass;
		}
		java.lang.Class byteClass = SmallEnum.byteClass;
		if (byteClass == null)
		{
			byteClass = new Byte[0].getClass().getComponentType();
			SmallEnum.byteClass = byteClass;
		}

		descriptor = new gt(enumClass, byteClass);

		com.aspose.ms.System.Enum.register(descriptor);
	}
}
