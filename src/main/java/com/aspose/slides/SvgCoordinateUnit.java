package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Unit codes 0 to 8 are plain int constants, not Java enum values. The static block registers a
 * SvgCoordinateUnitEnum descriptor with Enum once, when the class is first initialized.
 */
public final class SvgCoordinateUnit extends Enum
{






	static Class enumClass = null;








	static Class valueClass = null;
	//  Summary: Represents inch unit.


	public static final int Inch = 0;
	//  Summary: Represents centimeter unit.


	public static final int Centimeter = 1;
	//  Summary: Represents millimeter unit.


	public static final int Millimeter = 2;
	//  Summary: Represents point unit.


	public static final int Point = 3;
	//  Summary: Represents pica unit.


	public static final int Pica = 4;
	//  Summary: Represents EM unit.


	public static final int Em = 5;
	//  Summary: Represents EX unit.


	public static final int Ex = 6;
	//  Summary: Represents pixel unit.


	public static final int Pixel = 7;
	//  Summary: Represents percentage unit.


	public static final int Percent = 8;

	static
	{
		Class cachedEnumClass = SvgCoordinateUnit.enumClass;
		// The component type of an empty SvgCoordinateUnit array is SvgCoordinateUnit.class. It is
		// cached in enumClass, and valueType below resolves to Integer.class the same way.
		Class enumType = cachedEnumClass != null ? cachedEnumClass : (SvgCoordinateUnit.enumClass = new SvgCoordinateUnit[0].getClass().getComponentType());
		Class cachedValueClass = SvgCoordinateUnit.valueClass;
		Class valueType = cachedValueClass != null ? cachedValueClass : (SvgCoordinateUnit.valueClass = new Integer[0].getClass().getComponentType());
		Enum.register(new SvgCoordinateUnitEnum(enumType, valueType));
	}

	/**
	 * Holds constants only and is never instantiated.
	 */
	private SvgCoordinateUnit()
	{
	}
}
