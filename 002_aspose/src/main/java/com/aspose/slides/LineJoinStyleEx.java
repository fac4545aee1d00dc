/*
 * Defines byte codes for line join styles, with -1 as the undefined marker that
 * LineFormatDataEx.update skips, and registers the class with Byte as its value type when the
 * class loads.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

/// Line join styles.
public final class LineJoinStyleEx extends Enum {

	public static final byte NotDefined = -1;

	public static final byte Round = 0;

	public static final byte Bevel = 1;

	public static final byte Miter = 2;

	private LineJoinStyleEx() {
	}
	static Class valueClass;
	static Class enumClass; static{
		Class u = enumClass;

		enumClass = u != null ? u : 
			(u = new LineJoinStyleEx[0].getClass().getComponentType()) != null ? 
				enumClass = u : enumClass;
		u = valueClass;

		valueClass = u != null ? u : 
			(u = new Byte[0].getClass().getComponentType()) != null ? 
				valueClass = u : valueClass;
		register(new aos(enumClass, valueClass));
	}
}
