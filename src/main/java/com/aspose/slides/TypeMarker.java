/*
 * Declares six int constants, 0 through 5, for an enum type that is registered once with the
 * runtime Enum registry. The private constructor blocks instances.
 */
package com.aspose.slides;

final class TypeMarker extends com.aspose.ms.System.Enum
{
	public static final int ID_0 = 0;
	public static final int ID_1 = 1;
	public static final int ID_2 = 2;
	public static final int ID_3 = 3;
	public static final int ID_4 = 4;
	public static final int ID_5 = 5;

	static Class typeMarkerClass;
	static Class integerClass;
	static
	{
		// Both Class objects come from the component types of empty arrays and are cached in the
		// static fields before registration.
		Class enumType = typeMarkerClass;
		if (enumType == null)
		{
			enumType = new TypeMarker[0].getClass().getComponentType();
			typeMarkerClass = enumType;
		}
		Class valueType = integerClass;
		if (valueType == null)
		{
			valueType = new Integer[0].getClass().getComponentType();
			integerClass = valueType;
		}
		com.aspose.ms.System.Enum.register(new bi(enumType, valueType));
	}

    private TypeMarker()
    {
    }
}
