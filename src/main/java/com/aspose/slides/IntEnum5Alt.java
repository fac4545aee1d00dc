/*
 * Holds five integer constants, 0 through 4, and allows no instances. Loading the class registers
 * it in the Enum registry through a wo instance, naming Integer as its underlying type, so it is
 * known before any lookup.
 */
package com.aspose.slides;

final class IntEnum5Alt
	extends com.aspose.ms.System.Enum {
	static Class enumClass;
	static Class intClass;
	
	private IntEnum5Alt()
	{
		return;
	}
	
	static 
	{
		Class cls = enumClass;
		if (cls == null) {
			cls = new IntEnum5Alt[0].getClass().getComponentType();
			enumClass = cls;
		}
		Class cls2 = intClass;
		if (cls2 == null) {
			cls2 = new Integer[0].getClass().getComponentType();
			intClass = cls2;
		}
		com.aspose.ms.System.Enum.register(new wo(cls, cls2));
	}
	
	public static final int VALUE_0 = 0;
	public static final int VALUE_1 = 1;
	public static final int VALUE_2 = 2;
	public static final int VALUE_3 = 3;
	public static final int VALUE_4 = 4;
}
