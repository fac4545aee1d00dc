package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Table style preset codes. Custom (-1) and None (0) sit outside the preset range, and the named
 * presets fill 1 to 73 with no gaps. Codes are not grouped by style family: MediumStyle2Accent1 is
 * 1, MediumStyle2 is 2, MediumStyle2Accent3 is 28 and MediumStyle2Accent2 is 35. So neither family
 * nor accent can be derived from a code by arithmetic. A range test from LightStyle1 (17) to
 * LightStyle1Accent6 (23) also takes in LightStyle2Accent5 (22). Renumbering to insert a constant
 * would shift every later code; the next unused value is 74.
 */
public final class TableStylePresetEx extends Enum
{






	/**
	 * Set once by the static block below, and null only until the class is initialized.
	 */
	static Class enumClass = null;








	/**
	 * Set once by the static block below, and null only until the class is initialized.
	 */
	static Class valueClass = null;
	//  Summary: Custom table style.


	public static final int Custom = -1;
	//  Summary: No style preset.


	public static final int None = 0;
	//  Summary: Medium Style 2 - Accent 1


	public static final int MediumStyle2Accent1 = 1;
	//  Summary: Medium Style 2


	public static final int MediumStyle2 = 2;
	//  Summary: No Style, No Grid


	public static final int NoStyleNoGrid = 3;
	//  Summary: Themed Style 1 - Accent 1


	public static final int ThemedStyle1Accent1 = 4;
	//  Summary: Themed Style 1 - Accent 2


	public static final int ThemedStyle1Accent2 = 5;
	//  Summary: Themed Style 1 - Accent 3


	public static final int ThemedStyle1Accent3 = 6;
	//  Summary: Themed Style 1 - Accent 4


	public static final int ThemedStyle1Accent4 = 7;
	//  Summary: Themed Style 1 - Accent 5


	public static final int ThemedStyle1Accent5 = 8;
	//  Summary: Themed Style 1 - Accent 6


	public static final int ThemedStyle1Accent6 = 9;
	//  Summary: No Style, Table Grid


	public static final int NoStyleTableGrid = 10;
	//  Summary: Themed Style 2, Accent 1


	public static final int ThemedStyle2Accent1 = 11;
	//  Summary: Themed Style 2, Accent 2


	public static final int ThemedStyle2Accent2 = 12;
	//  Summary: Themed Style 2, Accent 3


	public static final int ThemedStyle2Accent3 = 13;
	//  Summary: Themed Style 2, Accent 4


	public static final int ThemedStyle2Accent4 = 14;
	//  Summary: Themed Style 2, Accent 5


	public static final int ThemedStyle2Accent5 = 15;
	//  Summary: Themed Style 2, Accent 6


	public static final int ThemedStyle2Accent6 = 16;
	//  Summary: Light Style 1


	public static final int LightStyle1 = 17;
	//  Summary: Light Style 1 - Accent 1


	public static final int LightStyle1Accent1 = 18;
	//  Summary: Light Style 1 - Accent 2


	public static final int LightStyle1Accent2 = 19;
	//  Summary: Light Style 1 - Accent 3


	public static final int LightStyle1Accent3 = 20;
	//  Summary: Light Style 1 - Accent 4


	public static final int LightStyle1Accent4 = 21;
	//  Summary: Light Style 2 - Accent 5


	public static final int LightStyle2Accent5 = 22;
	//  Summary: Light Style 1 - Accent 6


	public static final int LightStyle1Accent6 = 23;
	//  Summary: Light Style 2


	public static final int LightStyle2 = 24;
	//  Summary: Light Style 2 - Accent 1


	public static final int LightStyle2Accent1 = 25;
	//  Summary: Light Style 2 - Accent 2


	public static final int LightStyle2Accent2 = 26;
	//  Summary: Light Style 2 - Accent 3


	public static final int LightStyle2Accent3 = 27;
	//  Summary: Medium Style 2 - Accent 3


	public static final int MediumStyle2Accent3 = 28;
	//  Summary: Medium Style 2 - Accent 4


	public static final int MediumStyle2Accent4 = 29;
	//  Summary: Medium Style 2 - Accent 5


	public static final int MediumStyle2Accent5 = 30;
	//  Summary: Light Style 2 - Accent 6


	public static final int LightStyle2Accent6 = 31;
	//  Summary: Light Style 2 - Accent 4


	public static final int LightStyle2Accent4 = 32;
	//  Summary: Light Style 3


	public static final int LightStyle3 = 33;
	//  Summary: Light Style 3 - Accent 1


	public static final int LightStyle3Accent1 = 34;
	//  Summary: Medium Style 2 - Accent 2


	public static final int MediumStyle2Accent2 = 35;
	//  Summary: Light Style 3 - Accent 2


	public static final int LightStyle3Accent2 = 36;
	//  Summary: Light Style 3 - Accent 3


	public static final int LightStyle3Accent3 = 37;
	//  Summary: Light Style 3 - Accent 4


	public static final int LightStyle3Accent4 = 38;
	//  Summary: Light Style 3 - Accent 5


	public static final int LightStyle3Accent5 = 39;
	//  Summary: Light Style 3 - Accent 6


	public static final int LightStyle3Accent6 = 40;
	//  Summary: Medium Style 1


	public static final int MediumStyle1 = 41;
	//  Summary: Medium Style 1 - Accent 1


	public static final int MediumStyle1Accent1 = 42;
	//  Summary: Medium Style 1 - Accent 2


	public static final int MediumStyle1Accent2 = 43;
	//  Summary: Medium Style 1 - Accent 3


	public static final int MediumStyle1Accent3 = 44;
	//  Summary: Medium Style 1 - Accent 4


	public static final int MediumStyle1Accent4 = 45;
	//  Summary: Medium Style 1 - Accent 5


	public static final int MediumStyle1Accent5 = 46;
	//  Summary: Medium Style 1 - Accent 6


	public static final int MediumStyle1Accent6 = 47;
	//  Summary: Medium Style 2 - Accent 6


	public static final int MediumStyle2Accent6 = 48;
	//  Summary: Medium Style 3


	public static final int MediumStyle3 = 49;
	//  Summary: Medium Style 3 - Accent 1


	public static final int MediumStyle3Accent1 = 50;
	//  Summary: Medium Style 3 - Accent 2


	public static final int MediumStyle3Accent2 = 51;
	//  Summary: Medium Style 3 - Accent 3


	public static final int MediumStyle3Accent3 = 52;
	//  Summary: Medium Style 3 - Accent 4


	public static final int MediumStyle3Accent4 = 53;
	//  Summary: Medium Style 3 - Accent 5


	public static final int MediumStyle3Accent5 = 54;
	//  Summary: Medium Style 3 - Accent 6


	public static final int MediumStyle3Accent6 = 55;
	//  Summary: Medium Style 4


	public static final int MediumStyle4 = 56;
	//  Summary: Medium Style 4 - Accent 1


	public static final int MediumStyle4Accent1 = 57;
	//  Summary: Medium Style 4 - Accent 2


	public static final int MediumStyle4Accent2 = 58;
	//  Summary: Medium Style 4 - Accent 3


	public static final int MediumStyle4Accent3 = 59;
	//  Summary: Medium Style 4 - Accent 4


	public static final int MediumStyle4Accent4 = 60;
	//  Summary: Medium Style 4 - Accent 5


	public static final int MediumStyle4Accent5 = 61;
	//  Summary: Medium Style 4 - Accent 6


	public static final int MediumStyle4Accent6 = 62;
	//  Summary: Dark Style 1


	public static final int DarkStyle1 = 63;
	//  Summary: Dark Style 1 - Accent 1


	public static final int DarkStyle1Accent1 = 64;
	//  Summary: Dark Style 1 - Accent 2


	public static final int DarkStyle1Accent2 = 65;
	//  Summary: Dark Style 1 - Accent 3


	public static final int DarkStyle1Accent3 = 66;
	//  Summary: Dark Style 1 - Accent 4


	public static final int DarkStyle1Accent4 = 67;
	//  Summary: Dark Style 1 - Accent 5


	public static final int DarkStyle1Accent5 = 68;
	//  Summary: Dark Style 1 - Accent 6


	public static final int DarkStyle1Accent6 = 69;
	//  Summary: Dark Style 2


	public static final int DarkStyle2 = 70;
	//  Summary: Dark Style 2 - Accent 1 and Accent 2


	public static final int DarkStyle2Accent1Accent2 = 71;
	//  Summary: Dark Style 2 - Accent 3 and Accent 4


	public static final int DarkStyle2Accent3Accent4 = 72;
	//  Summary: Dark Style 2 - Accent 5 and Accent 6


	public static final int DarkStyle2Accent5Accent6 = 73;

	/**
	 * This runs once at class initialization. Each cache field is assigned only while it is still
	 * null.
	 */
	static
	{
		Class cachedEnumClass = TableStylePresetEx.enumClass;
		Class enumType = cachedEnumClass != null ? cachedEnumClass : (TableStylePresetEx.enumClass = new TableStylePresetEx[0].getClass().getComponentType());
		Class cachedValueClass = TableStylePresetEx.valueClass;
		Class valueType = cachedValueClass != null ? cachedValueClass : (TableStylePresetEx.valueClass = new Integer[0].getClass().getComponentType());
		// The descriptor receives TableStylePresetEx.class as the enum type and Integer.class as
		// the value type.
		Enum.register(new TableStylePresetExEnum(enumType, valueType));
	}

	/**
	 * Holds constants only and is never instantiated.
	 */
	private TableStylePresetEx()
	{
	}
}
