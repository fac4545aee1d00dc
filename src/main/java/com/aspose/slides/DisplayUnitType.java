/*
 * Names ten display-unit choices as int constants, None at 0 through Trillions at 9, on an Enum
 * subclass that passes its own class and Integer.class to Enum.register when first loaded.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

public final class DisplayUnitType extends Enum
{
	public static final int None = 0;
	public static final int Hundreds = 1;
	public static final int Thousands = 2;
	public static final int TenThousands = 3;
	public static final int HundredThousands = 4;
	public static final int Millions = 5;
	public static final int TenMillions = 6;
	public static final int HundredMillions = 7;
	public static final int Billions = 8;
	public static final int Trillions = 9;

    static
    {
        // Registers these constants with Enum when the class first loads.
        Enum.register(new ss(DisplayUnitType.class, Integer.class));
    }

    /**
     * The private constructor leaves the class with no instances, so callers use only its static
     * constants.
     */
    private DisplayUnitType() {}
}
