/*
 * Declares three integer constants, TYPE_0 to TYPE_2, and, when the class is first loaded, hands
 * the base Enum a ColorTypeTable built from this class and Integer as the value type.
 */
package com.aspose.slides.internal.drawing.model.enums;

import com.aspose.ms.System.Enum;

public final class ColorTypeEnum extends Enum {
	public final static int TYPE_0 = 0;
	public final static int TYPE_1 = 1;
	public final static int TYPE_2 = 2;
	static Class valueClassCache;
	static Class componentClassCache;

	private ColorTypeEnum() {}

	// Caches the enum and value classes and registers the name/value table.
	static {
		Class enumClass = componentClassCache;
		if (enumClass == null) {
			// Takes the component type of an empty array to get the class object without a class
			// literal; the result is kept in the static field, so this runs only while the cache
			// is null.
			enumClass = new ColorTypeEnum[0].getClass().getComponentType();
			componentClassCache = enumClass;
		}
		Class valueClass = valueClassCache;
		if (valueClass == null) {
			valueClass = new Integer[0].getClass().getComponentType();
			valueClassCache = valueClass;
		}
		Enum.register(new ColorTypeTable(enumClass, valueClass));
	}
}
