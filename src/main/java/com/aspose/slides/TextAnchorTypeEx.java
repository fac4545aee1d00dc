/*
 * Declares byte text anchor codes from -1 to 4 and registers their descriptor with Enum when the
 * class is initialized.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

public final class TextAnchorTypeEx extends Enum
{






	static Class enumClass = null;








	static Class valueClass = null;
	//  Summary: Not defined


	public static final byte NotDefined = -1;
	//  Summary: Top


	public static final byte Top = 0;
	//  Summary: Centre


	public static final byte Center = 1;
	//  Summary: Bottom


	public static final byte Bottom = 2;
	//  Summary: Justified


	public static final byte Justified = 3;
	//  Summary: Distributed


	public static final byte Distributed = 4;

	static
	{
		// In this type valueClass holds the TextAnchorTypeEx class and enumClass holds Byte.
		Class valueClass = TextAnchorTypeEx.valueClass;
		if (valueClass == null)
		{
			valueClass = new TextAnchorTypeEx[0].getClass().getComponentType();
			TextAnchorTypeEx.valueClass = valueClass;
		}
		Class enumClass = TextAnchorTypeEx.enumClass;
		if (enumClass == null)
		{
			enumClass = new Byte[0].getClass().getComponentType();
			TextAnchorTypeEx.enumClass = enumClass;
		}
		// The descriptor receives the anchor class first and Byte second.
		Enum.register(new TextAnchorTypeExEnum(valueClass, enumClass));
	}

	/**
	 * Private, so the codes are used as plain bytes.
	 */
	private TextAnchorTypeEx()
	{
	}
}
