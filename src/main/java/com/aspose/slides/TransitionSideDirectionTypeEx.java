package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Specifies which direction of the side of transition to apply.
 */
public final  class TransitionSideDirectionTypeEx extends Enum
{
	private TransitionSideDirectionTypeEx()
	{
	}
	
	/**
	 * transition from top to bottom or vice-versa
	 */
	public final static int Down = 2;
	/**
	 * The declarations are not in numeric order: Left 0, Up 1, Down 2, Right 3. Adding 4 gives the
	 * matching TransitionEightDirectionTypeEx value.
	 */
	public final static int Left = 0;
	public final static int Right = 3;
	public final static int Up = 1;

	static java.lang.Class enumType;
	static java.lang.Class intType;

	static
	{
		java.lang.Class cls1 = enumType;
		if (cls1 == null)
		{
			cls1 = new TransitionSideDirectionTypeEx[0].getClass().getComponentType();
			enumType = cls1;
		}
		java.lang.Class cls2 = intType;
		if (cls2 == null)
		{
			cls2 = new Integer[0].getClass().getComponentType();
			intType = cls2;
		}
		register(new TransitionSideDirectionEnum(cls1, cls2));
	}
}
