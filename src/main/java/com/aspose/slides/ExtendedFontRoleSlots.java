/*
 * Nine int constants, 0 through 8, in the Enum pattern: the class has no instances, and its static
 * block registers an ExtendedFontRoleSlotsNameMap with the Enum base, built from this class and
 * Integer.
 */
package com.aspose.slides;

final class ExtendedFontRoleSlots
	extends com.aspose.ms.System.Enum
{

	static
	{
		// Each Class is resolved once from an empty array's component type and cached in the
		// static fields below before the name map is registered.
		Class enumType = ExtendedFontRoleSlots.enumClass;
		if (enumType == null)
			enumClass = enumType = (new ExtendedFontRoleSlots[0]).getClass().getComponentType();

		Class valueType = ExtendedFontRoleSlots.integerClass;
		if (valueType == null)
			integerClass = valueType = (new Integer[0]).getClass().getComponentType();

		register(new ExtendedFontRoleSlotsNameMap(enumType, valueType));
	}

	public static final int FONT_ROLE_0 = 0;

	public static final int FONT_ROLE_1 = 1;

	public static final int FONT_ROLE_2 = 2;

	public static final int FONT_ROLE_3 = 3;

	public static final int FONT_ROLE_4 = 4;

	public static final int FONT_ROLE_5 = 5;

	public static final int FONT_ROLE_6 = 6;

	public static final int FONT_ROLE_7 = 7;

	public static final int FONT_ROLE_8 = 8;

	static Class enumClass;

	static Class integerClass;

	private ExtendedFontRoleSlots()
	{
	}
}
