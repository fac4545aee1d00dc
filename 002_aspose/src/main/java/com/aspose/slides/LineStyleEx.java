/*
 * Byte counterpart of LineStyle with the same codes 0 to 4 plus NotDefined = -1, which
 * LineFormatDataEx.update treats as leave unchanged; the static block registers it with Byte as
 * its value type.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

/// Line styles.
public final class LineStyleEx extends Enum {

	public static final byte NotDefined = -1;

	public static final byte Single = 0;

	public static final byte ThinThin = 1;

	public static final byte ThinThick = 2;

	public static final byte ThickThin = 3;

	public static final byte ThickBetweenThin = 4;

	private LineStyleEx() {
	}
	static Class valueClass;
	static Class enumClass; static{
		Class u = enumClass;

		enumClass = u != null ? u : 
			(u = new LineStyleEx[0].getClass().getComponentType()) != null ? 
				enumClass = u : enumClass;
		u = valueClass;

		valueClass = u != null ? u : 
			(u = new Byte[0].getClass().getComponentType()) != null ? 
				valueClass = u : valueClass;
		register(new apc(enumClass, valueClass));
	}
}
