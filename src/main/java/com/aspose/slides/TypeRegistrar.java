/*
 * Declares five integer type constants, 0 to 4, and at class load registers a TypeEntry that pairs
 * this class with Integer.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class TypeRegistrar extends Enum {
	public static final int TYPE_NONE = 0;
	public static final int TYPE_ONE = 1;
	public static final int TYPE_TWO = 2;
	public static final int TYPE_THREE = 3;
	public static final int TYPE_FOUR = 4;

	private TypeRegistrar() {
	}

	static {
		// The component type of an empty TypeRegistrar[] or Integer[] is TypeRegistrar.class or
		// Integer.class; each result is cached in its static field.
		register(new TypeEntry(
				(attClass = TypeRegistrar.attClass != null ? TypeRegistrar.attClass
						: new TypeRegistrar[0].getClass().getComponentType()),
				(integerClass = TypeRegistrar.integerClass != null ? TypeRegistrar.integerClass
						: new Integer[0].getClass().getComponentType())));
	}

	static Class attClass;
	static Class integerClass;
}
