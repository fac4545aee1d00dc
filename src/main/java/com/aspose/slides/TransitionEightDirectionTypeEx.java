package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Specifies which direction of transition to apply.
 */
public  final  class TransitionEightDirectionTypeEx extends Enum
{
	/**
	 * Values 0 to 3 are the diagonals and 4 to 7 the sides. Each side value is its
	 * TransitionSideDirectionTypeEx value plus 4, e.g. Left 0 becomes 4 and Right 3 becomes 7.
	 */
	private TransitionEightDirectionTypeEx() {
	}	

	/**
	 * transition from lower left corner up to upper right corner or vice-versa
	 */
	public final static int LeftDown = 0;

	/**
	 * transition from upper left corner down to lower right corner or vice-versa
	 */
	public final static int LeftUp = 1;
	
	/**
	 * RightDown and RightUp keep the same numbers as in TransitionCornerDirectionTypeEx.
	 */
	public final static int RightDown = 2;
	
	public final static int RightUp = 3;
	
	/**
	 * transition from right to left & vice-versa
	 */
	public final static int Left = 4;
	
	/**
	 * transition from top to bottom or vice-versa
	 */
	public final static int Up = 5; 
	
	
	/**
	 * transition from bottom to top or vice-versa
	 */
	 
	public final static int Down = 6;
	
	/**
	 * transition from left to right or vice-versa
	 */
	 
	public final static int Right = 7;

	static java.lang.Class enumType;
	static java.lang.Class intType;

	static
	{
		java.lang.Class cls1 = enumType;
		if (cls1 == null)
		{
			cls1 = new TransitionEightDirectionTypeEx[0].getClass().getComponentType();
			enumType = cls1;
		}
		java.lang.Class cls2 = intType;
		if (cls2 == null)
		{
			cls2 = new Integer[0].getClass().getComponentType();
			intType = cls2;
		}
		// Registers all eight values under TransitionEightDirectionEnum.
		register(new TransitionEightDirectionEnum(cls1, cls2));
	}

}
