/*
 * Declares int codes 0 to 4 for line styles and, in its static initializer, registers the class
 * together with Integer as its value type through apb.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

/// Line styles.
public final class LineStyle extends Enum {

	
	public static final int Single = 0; 
	public static final int ThinThin = 1; 
	public static final int ThinThick = 2; 
	public static final int ThickThin = 3; 
	public static final int ThickBetweenThin = 4; 

	private LineStyle() {
	}
	static Class valueClass;
	static Class enumClass; static{
		Class u = enumClass;

		enumClass = u != null ? u : 
			(u = new LineStyle[0].getClass().getComponentType()) != null ? 
				enumClass = u : enumClass;
		u = valueClass;

		valueClass = u != null ? u : 
			(u = new Integer[0].getClass().getComponentType()) != null ? 
				valueClass = u : valueClass;
		register(new apb(enumClass, valueClass));
	}
}
