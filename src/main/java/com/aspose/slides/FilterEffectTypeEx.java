/*
 * Int constants naming filter effect types, with None at 0; a static initializer registers this
 * class and its Integer value type with the Enum type system.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

public final class FilterEffectTypeEx extends Enum
{
	/**
	 * Values run from 0 to 18 without gaps, in alphabetical order. New entries belong at the end
	 * so existing numbers keep their meaning.
	 */
	public static final int None = 0;
	public static final int Barn = 1;
	public static final int Blinds = 2;
	public static final int Box = 3;
	public static final int Checkerboard = 4;
	public static final int Circle = 5;
	public static final int Diamond = 6;
	public static final int Dissolve = 7;
	public static final int Fade = 8;
	public static final int Image = 9;
	public static final int Pixelate = 10;
	public static final int Plus = 11;
	public static final int RandomBar = 12;
	public static final int Slide = 13;
	public static final int Stretch = 14;
	public static final int Strips = 15;
	public static final int Wedge = 16;
	public static final int Wheel = 17;
	public static final int Wipe = 18;

	/**
	 * enumType resolves to this class through an empty array's component type, and valueType to
	 * Integer, matching the int constants.
	 */
	static Class enumType = new FilterEffectTypeEx[0].getClass().getComponentType();
	static Class valueType = new Integer[0].getClass().getComponentType();
	
	static { Enum.register(new FilterEffectTypeTypeInfo(enumType, valueType)); }

	/**
	 * The private constructor means the class is never instantiated.
	 */
	private FilterEffectTypeEx() {}
}
