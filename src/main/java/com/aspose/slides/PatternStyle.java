/*
 * Defines fill-pattern codes as int constants on an Enum subclass and, as the class loads,
 * registers the type with Enum through a PatternType object built from the PatternStyle and
 * Integer class objects. The static block stores each Class object in its static field only while
 * that field is still null, then registers. The private constructor means outside code cannot
 * create instances, so the constants are the only way the type is used.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Int-valued constant set from 0 to 48 with no gaps. Unknown is 0.
 */
public final class PatternStyle extends Enum
{
	/**
	 * Unknown takes 0, so every named pattern is 1 or above.
	 */
	public static final int Unknown = 0;
	/**
	 * The Percent values are not evenly spaced: 5, 10, 20, 25, 30, 40, 50, 60, 70, 75, 80 and 90
	 * map to 1 through 12.
	 */
	public static final int Percent05 = 1;
	public static final int Percent10 = 2;
	public static final int Percent20 = 3;
	public static final int Percent25 = 4;
	public static final int Percent30 = 5;
	public static final int Percent40 = 6;
	public static final int Percent50 = 7;
	public static final int Percent60 = 8;
	public static final int Percent70 = 9;
	public static final int Percent75 = 10;
	public static final int Percent80 = 11;
	public static final int Percent90 = 12;
	/**
	 * From here on the names describe line, grid and texture patterns rather than densities.
	 */
	public static final int DarkHorizontal = 13;
	public static final int DarkVertical = 14;
	public static final int DarkDownwardDiagonal = 15;
	public static final int DarkUpwardDiagonal = 16;
	public static final int SmallCheckerBoard = 17;
	public static final int Trellis = 18;
	public static final int LightHorizontal = 19;
	public static final int LightVertical = 20;
	public static final int LightDownwardDiagonal = 21;
	public static final int LightUpwardDiagonal = 22;
	public static final int SmallGrid = 23;
	public static final int DottedDiamond = 24;
	public static final int WideDownwardDiagonal = 25;
	public static final int WideUpwardDiagonal = 26;
	public static final int DashedUpwardDiagonal = 27;
	public static final int DashedDownwardDiagonal = 28;
	public static final int NarrowVertical = 29;
	public static final int NarrowHorizontal = 30;
	public static final int DashedVertical = 31;
	public static final int DashedHorizontal = 32;
	public static final int LargeConfetti = 33;
	public static final int LargeGrid = 34;
	public static final int HorizontalBrick = 35;
	public static final int LargeCheckerBoard = 36;
	public static final int SmallConfetti = 37;
	public static final int Zigzag = 38;
	public static final int SolidDiamond = 39;
	public static final int DiagonalBrick = 40;
	public static final int OutlinedDiamond = 41;
	public static final int Plaid = 42;
	public static final int Sphere = 43;
	public static final int Weave = 44;
	public static final int DottedGrid = 45;
	public static final int Divot = 46;
	public static final int Shingle = 47;
	/**
	 * Wave is the top value, so an int above 48 matches no name here.
	 */
	public static final int Wave = 48;
	/**
	 * Package-visible caches for PatternStyle.class and Integer.class, set by the static block
	 * below.
	 */
	static Class enumClass;
	static Class valueClass;

	static
	{
		// The local variable shadows the field, and the chained assignment below writes the field
		// and the local in one step.
		Class enumClass = PatternStyle.enumClass;
		if (enumClass == null)
		{
			// The component type of an empty PatternStyle array is PatternStyle itself.
			enumClass = (PatternStyle.enumClass = new PatternStyle[0].getClass().getComponentType());
		}
		Class valueClass = PatternStyle.valueClass;
		if (valueClass == null)
		{
			// Integer is the value type because the constants are int.
			valueClass = (PatternStyle.valueClass = new Integer[0].getClass().getComponentType());
		}
		// Registered once at class load, pairing PatternStyle with PatternType.
		Enum.register(new PatternType(enumClass, valueClass));
	}

	/**
	 * Private, so code outside the class cannot create instances.
	 */
	private PatternStyle()
	{
	}
}
