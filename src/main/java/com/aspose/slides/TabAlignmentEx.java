package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Uses the same codes 0 to 3 as TabAlignment, but registers separately through TabAlignmentExEnum.
 */
public final class TabAlignmentEx extends Enum
{





	static Class enumClass = null;








	static Class valueClass = null;
	//  Summary: Text in the tab stop is left aligned.


	public static final int Left = 0;
	//  Summary: Text in the tab stop is centre aligned.


	public static final int Center = 1;
	//  Summary: Text in the tab stop is right aligned.


	public static final int Right = 2;
	//  Summary: The paragraph is decimal aligned.


	public static final int Decimal = 3;

	static
	{
		Class cachedEnumClass = TabAlignmentEx.enumClass;
		// This resolves to TabAlignmentEx.class and caches it in enumClass. valueType below
		// resolves to Integer.class.
		Class enumType = cachedEnumClass != null ? cachedEnumClass : (TabAlignmentEx.enumClass = new TabAlignmentEx[0].getClass().getComponentType());
		Class cachedValueClass = TabAlignmentEx.valueClass;
		Class valueType = cachedValueClass != null ? cachedValueClass : (TabAlignmentEx.valueClass = new Integer[0].getClass().getComponentType());
		Enum.register(new TabAlignmentExEnum(enumType, valueType));
	}

	/**
	 * Holds constants only and is never instantiated.
	 */
	private TabAlignmentEx()
	{
	}
}
