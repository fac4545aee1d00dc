/*
 * Six int constants, 0 through 5, in the same Enum pattern as ExtendedFontRoleSlots: no instances,
 * and a static block that registers a FontRoleSlotsNameMap built from this class and Integer.
 */
package com.aspose.slides;

final class FontRoleSlots
	extends com.aspose.ms.System.Enum
{

	static
	{
		Class enumType = FontRoleSlots.enumClass;
		if (enumType == null)
			enumClass = enumType = (new FontRoleSlots[0]).getClass().getComponentType();

		Class valueType = FontRoleSlots.integerClass;
		if (valueType == null)
			integerClass = valueType = (new Integer[0]).getClass().getComponentType();

		register(new FontRoleSlotsNameMap(enumType, valueType));
	}

	public static final int FONT_ROLE_0 = 0;

	public static final int FONT_ROLE_1 = 1;

	public static final int FONT_ROLE_2 = 2;

	public static final int FONT_ROLE_3 = 3;

	public static final int FONT_ROLE_4 = 4;

	public static final int FONT_ROLE_5 = 5;

	static Class enumClass;

	static Class integerClass;

	/**
	 * Private so the type only serves as a holder of int constants.
	 */
	private FontRoleSlots()
	{
	}
}
