/*
 * Declares byte autofit codes from -1 to 2 and registers their descriptor with Enum when the class
 * is initialized.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

public final class TextAutofitTypeEx extends Enum
{






	static Class enumClass = null;








	static Class valueClass = null;
	//  Summary: Not defined


	public static final byte NotDefined = -1;
	//  Summary: None


	public static final byte None = 0;
	//  Summary: Normal


	public static final byte Normal = 1;
	//  Summary: Shape


	public static final byte Shape = 2;

	static
	{
		// Here valueClass is set to the TextAutofitTypeEx class and enumClass to Byte.
		Class valueClass = TextAutofitTypeEx.valueClass;
		if (valueClass == null)
		{
			valueClass = new TextAutofitTypeEx[0].getClass().getComponentType();
			TextAutofitTypeEx.valueClass = valueClass;
		}
		Class enumClass = TextAutofitTypeEx.enumClass;
		if (enumClass == null)
		{
			enumClass = new Byte[0].getClass().getComponentType();
			TextAutofitTypeEx.enumClass = enumClass;
		}
		// The arguments go in that order: the class itself, then Byte.
		Enum.register(new TextAutofitTypeExEnum(valueClass, enumClass));
	}

	private TextAutofitTypeEx()
	{
	}
}
