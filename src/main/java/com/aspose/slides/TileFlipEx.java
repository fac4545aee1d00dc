/*
 * Integer codes for tile flip, from NoFlip (0) to FlipBoth (3), plus NotDefined (-1) for an unset
 * flip. The static block registers a TileFlipEnum built from this class and Integer.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Flip effect
 */
public final  class TileFlipEx extends Enum
{
	private TileFlipEx() {
	}
	
	/**
	 * Flip is not defined.
	 */
	public final static int NotDefined = -1;

	/**
	 * No flip.
	 */
	public final static int NoFlip = 0;	
	
	/**
	 * Flip X
	 */
	public final static int FlipX = 1;

	/**
	 * Flip Y
	 */
	public final static int FlipY = 2;	
	
	/**
	 * Flip X and Y
	 */
	public final static int FlipBoth = 3;

	
	static java.lang.Class enumType;
	static java.lang.Class intType;

	static
	{
		java.lang.Class cls1 = enumType;
		if (cls1 == null)
		{
			// The component type of an empty array of this class is this class itself.
			cls1 = new TileFlipEx[0].getClass().getComponentType();
			enumType = cls1;
		}
		java.lang.Class cls2 = intType;
		if (cls2 == null)
		{
			// Integer.class, the boxed type.
			cls2 = new Integer[0].getClass().getComponentType();
			intType = cls2;
		}
		register(new TileFlipEnum(cls1, cls2));
	}
}
