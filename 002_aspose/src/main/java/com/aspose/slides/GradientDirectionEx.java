package com.aspose.slides;

/**
 * Here -1 is NotDefined, and the corner and centre directions run 0 to 4. Each is two less than
 * the matching GradientStyle value, for example FromCorner1: direction 0, style 2.
 */
public final class GradientDirectionEx extends com.aspose.ms.System.Enum
{
	private GradientDirectionEx() {}

	/**
	  Not specified.
	*/
		static final public int NotDefined = -1;
	//	Gradient (shading) direction is not specified.

	/**
	  Direction from corner 1.
	*/
		static final public int FromCorner1 = 0;
	//	Gradient (shading) direction is from corner 1.

	/**
	  Direction from corner 2.
	*/
		static final public int FromCorner2 = 1;
	//	Gradient (shading) direction is from corner 2.

	/**
	  Direction from corner 3.
	*/
		static final public int FromCorner3 = 2;
	//	Gradient (shading) direction is from corner 3.

	/**
	  Direction from corner 4.
	*/
		static final public int FromCorner4 = 3;
	//	Gradient (shading) direction is from corner 4.

	/**
	  Direction from center.
	*/
		static final public int FromCenter = 4;
	//	Gradient (shading) direction is from center.

	static 
	{
		// Registers the class and its Integer value type with bi on class load.
		com.aspose.ms.System.Enum.register (new afh(GradientDirectionEx.class, Integer.class));
	}


}
