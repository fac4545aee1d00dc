/*
 * Declares integer codes for system colors, with -1 for an undefined color, and registers a
 * descriptor for them with Enum when the class is first initialized.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

public final class SystemColorEx extends Enum
{






	/**
	 * Holds the SystemColorEx class object once the static block has run.
	 */
	static Class enumClass = null;








	/**
	 * Holds the Integer class object, the type of the codes.
	 */
	static Class valueClass = null;
	//  Summary: Color is not defined


	public static final int NotDefined = -1;

	public static final int ScrollBar = 0;

	public static final int Background = 1;

	public static final int ActiveCaption = 2;

	public static final int InactiveCaption = 3;

	public static final int Menu = 4;

	public static final int Window = 5;

	public static final int WindowFrame = 6;

	public static final int MenuText = 7;

	public static final int WindowText = 8;

	public static final int CaptionText = 9;

	public static final int ActiveBorder = 10;

	public static final int InactiveBorder = 11;

	public static final int AppWorkspace = 12;

	public static final int Highlight = 13;

	public static final int HighlightText = 14;

	public static final int BtnFace = 15;

	public static final int BtnShadow = 16;

	public static final int GrayText = 17;

	public static final int BtnText = 18;

	public static final int InactiveCaptionText = 19;

	public static final int BtnHighlight = 20;

	public static final int ThreeDDkShadow = 21;

	public static final int ThreeDLight = 22;

	public static final int InfoText = 23;

	public static final int InfoBk = 24;




	/**
	 * No constant has the value 25, so the codes run from 0 to 24 and then from 26 to 30.
	 */
	public static final int HotLight = 26;

	public static final int GradientActiveCaption = 27;

	public static final int GradientInactiveCaption = 28;

	public static final int MenuHighlight = 29;

	public static final int MenuBar = 30;







	static
	{
		Class cachedEnumClass = SystemColorEx.enumClass;
		// The component type of a zero-length array is the class itself, here SystemColorEx.
		Class enumType = cachedEnumClass != null ? cachedEnumClass : (SystemColorEx.enumClass = new SystemColorEx[0].getClass().getComponentType());
		Class cachedValueClass = SystemColorEx.valueClass;
		Class valueType = cachedValueClass != null ? cachedValueClass : (SystemColorEx.valueClass = new Integer[0].getClass().getComponentType());
		// The descriptor gets the color class and the Integer class, in that order.
		Enum.register(new SystemColorExEnum(enumType, valueType));
	}

	/**
	 * Private, so the class cannot be instantiated outside itself, and callers use the int
	 * constants directly.
	 */
	private SystemColorEx()
	{
	}
}
