/*
 * Integer codes for the eight extended properties that ExtendedPropertiesPart.do__2 switches on,
 * registered with the Enum base class together with Integer.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class ExtendedPropertyType extends Enum
{
	public static final int APPLICATION = 0;
	public static final int COMPANY = 1;
	public static final int MANAGER = 2;
	public static final int PRESENTATION_FORMAT = 3;
	public static final int SHARED_DOC = 4;
	public static final int TEMPLATE =5;
	public static final int TOTAL_TIME = 6;
	public static final int HYPERLINK_BASE = 7;
	
	private ExtendedPropertyType()
	{
	}
	
	static Class ownClass; 
	static Class integerClass;
	
	static
	{
		// Each ternary caches a component type in a static field on first use; here each field is
		// read once.
		Enum.register(new zu((Class)(ownClass!=null ? ownClass : (ownClass = (new ExtendedPropertyType[0]).getClass().getComponentType())),
				(Class)(integerClass!=null ? integerClass : (integerClass = (new Integer[0]).getClass().getComponentType()))));
	}
}
