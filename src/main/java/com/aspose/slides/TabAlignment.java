package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Tab stop alignment codes 0 to 3, kept as int constants.
 */
public final class TabAlignment extends Enum
{





	static Class enumClass = null;








	static Class valueClass = null;
	//  Summary: Text in the tab stop is left aligned.


	public static final int Left = 0;
	//  Summary: Text in the tab stop is center aligned.


	public static final int Center = 1;
	//  Summary: Text in the tab stop is right aligned.


	public static final int Right = 2;
	//  Summary: The paragraph is decimal aligned.


	public static final int Decimal = 3;

	static
	{
		Class cachedEnumClass = TabAlignment.enumClass;
		// This resolves to TabAlignment.class and caches it in enumClass. valueType below resolves
		// to Integer.class.
		Class enumType = cachedEnumClass != null ? cachedEnumClass : (TabAlignment.enumClass = new TabAlignment[0].getClass().getComponentType());
		Class cachedValueClass = TabAlignment.valueClass;
		Class valueType = cachedValueClass != null ? cachedValueClass : (TabAlignment.valueClass = new Integer[0].getClass().getComponentType());
		// The class registers with Enum through TabAlignmentEnum, once per class load.
		Enum.register(new TabAlignmentEnum(enumType, valueType));
	}

	/**
	 * Holds constants only and is never instantiated.
	 */
	private TabAlignment()
	{
	}
}
