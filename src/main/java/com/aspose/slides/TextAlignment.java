package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Paragraph alignment codes. Default (-1) sits below Left (0), so any use of a code as an array
 * index has to handle -1 first.
 */
public final class TextAlignment extends Enum
{






	static Class enumClass = null;








	static Class valueClass = null;
	//  Summary: Specifies default text alignment.


	public static final int Default = -1;
	//  Summary: Specifies that the text shall be left justified.


	public static final int Left = 0;
	//  Summary: Specifies that the text shall be centered.


	public static final int Center = 1;
	//  Summary: Specifies that the text shall be right justified.


	public static final int Right = 2;
	//  Summary: Specifies that the text shall be justified.


	public static final int Justify = 3;

	static
	{
		Class cachedEnumClass = TextAlignment.enumClass;
		// This resolves to TextAlignment.class and caches it. valueType below resolves to
		// Integer.class.
		Class enumType = cachedEnumClass != null ? cachedEnumClass : (TextAlignment.enumClass = new TextAlignment[0].getClass().getComponentType());
		Class cachedValueClass = TextAlignment.valueClass;
		Class valueType = cachedValueClass != null ? cachedValueClass : (TextAlignment.valueClass = new Integer[0].getClass().getComponentType());
		// Registration goes through TextAlignmentEnum, once per class load.
		Enum.register(new TextAlignmentEnum(enumType, valueType));
	}

	/**
	 * Holds constants only and is never instantiated.
	 */
	private TextAlignment()
	{
	}
}
