/*
 * Declares integer constants 0 through 9 as an enum-style class. Its static block registers an
 * IndexedEnumMap for this type, with Integer as the value class, in the shared Enum registry.
 */
package com.aspose.slides;

final class IndexedEnum extends com.aspose.ms.System.Enum
{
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
	/**
	 * Cached Class objects, filled once by the static block and handed to the registry.
	 */
	static Class integerClass;
	static Class ownerClass;
	/**
	 * Fills each Class field only when it is null, using the component type of an empty array. It
	 * then registers the map, so the registration happens as soon as this class is initialized.
	 */
	static
	{
		Class lClass1 = ownerClass;
		Class lClass2 = lClass1 != null ? lClass1 : (ownerClass = new IndexedEnum[0].getClass().getComponentType());
		Class lClass3 = integerClass;
		Class lClass4 = lClass3 != null ? lClass3 : (integerClass = new Integer[0].getClass().getComponentType());
		com.aspose.ms.System.Enum.register(new IndexedEnumMap(lClass2, lClass4));
	}
	/**
	 * Private, so the class serves only as a holder of constants and cannot be instantiated.
	 */
	private IndexedEnum() {};
}
