/*
 * Declares integer text alignment codes from -1 to 3 and registers their descriptor with Enum when
 * the class is initialized.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

//  Summary: Text alignment

public final class TextAlignmentEx extends Enum
{






	static Class enumClass = null;








	static Class valueClass = null;
	//  Summary: Not defined


	public static final int NotDefined = -1;
	//  Summary: Left


	public static final int Left = 0;
	//  Summary: Centre


	public static final int Center = 1;
	//  Summary: Right


	public static final int Right = 2;
	//  Summary: Justified


	public static final int Justify = 3;

	static
	{
		Class cachedEnumClass = TextAlignmentEx.enumClass;
		// Caches the TextAlignmentEx class, taken as the component type of an empty array of it.
		Class enumType = cachedEnumClass != null ? cachedEnumClass : (TextAlignmentEx.enumClass = new TextAlignmentEx[0].getClass().getComponentType());
		Class cachedValueClass = TextAlignmentEx.valueClass;
		Class valueType = cachedValueClass != null ? cachedValueClass : (TextAlignmentEx.valueClass = new Integer[0].getClass().getComponentType());
		// The descriptor receives this class and Integer, in that order.
		Enum.register(new TextAlignmentExEnum(enumType, valueType));
	}

	private TextAlignmentEx()
	{
	}
}
