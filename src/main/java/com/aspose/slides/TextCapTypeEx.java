/*
 * Declares byte capitalization codes from -1 to 2 and registers their descriptor with Enum when
 * the class is initialized.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

public final class TextCapTypeEx extends Enum
{






	static Class enumClass = null;








	static Class valueClass = null;
	//  Summary: Not defined


	public static final byte NotDefined = -1;
	//  Summary: None


	public static final byte None = 0;
	//  Summary: Small


	public static final byte Small = 1;
	//  Summary: All


	public static final byte All = 2;

	static
	{
		// In this block valueClass takes the TextCapTypeEx class and enumClass takes Byte.
		Class valueClass = TextCapTypeEx.valueClass;
		if (valueClass == null)
		{
			valueClass = new TextCapTypeEx[0].getClass().getComponentType();
			TextCapTypeEx.valueClass = valueClass;
		}
		Class enumClass = TextCapTypeEx.enumClass;
		if (enumClass == null)
		{
			enumClass = new Byte[0].getClass().getComponentType();
			TextCapTypeEx.enumClass = enumClass;
		}
		// Registration passes the cap class first and Byte second.
		Enum.register(new TextCapTypeExEnum(valueClass, enumClass));
	}

	private TextCapTypeEx()
	{
	}
}
