/*
 * Integer codes for the four diagonal directions of a transition, from LeftDown (0) to RightUp
 * (3). The static block registers a TransitionCornerDirectionEnum built from this class and
 * Integer.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Specifies which diagonal direction of transition to apply.
 */
public final  class TransitionCornerDirectionTypeEx extends Enum
{
private TransitionCornerDirectionTypeEx() {
    }

	public final static int LeftDown = 0;

	public final static int LeftUp = 1;
	
	public final static int RightDown = 2;
	
	public final static int RightUp = 3;
	
	static java.lang.Class enumType;
	static java.lang.Class intType;

	static
	{
		java.lang.Class cls1 = enumType;
		if (cls1 == null)
		{
			cls1 = new TransitionCornerDirectionTypeEx[0].getClass().getComponentType();
			enumType = cls1;
		}
		java.lang.Class cls2 = intType;
		if (cls2 == null)
		{
			cls2 = new Integer[0].getClass().getComponentType();
			intType = cls2;
		}
		register(new TransitionCornerDirectionEnum(cls1, cls2));
	}
}
