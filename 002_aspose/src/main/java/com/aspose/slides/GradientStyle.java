package com.aspose.slides;

/**
 * -1 is NotSupported, 0 is NotDefined, Standard is 1, and the corner and centre styles run 2 to 6.
 * These are offset by two from GradientDirectionEx.
 */
public final class GradientStyle extends com.aspose.ms.System.Enum
{
	private GradientStyle() {}

	/**
	  Not supported.
	*/
	static final public int NotSupported = -1;

	/**
	  Not specified.
	*/
		static final public int NotDefined = 0;
	//	Gradient (shading) style is not defined.

	/**
	  Standard.
	*/
		static final public int Standard = 1;
	//	Gradient (shading) style is standard.

	/**
	  From corner 1.
	*/
		static final public int FromCorner1 = 2;
	//	Gradient (shading) style is from corner 1.

	/**
	  From corner 2.
	*/
		static final public int FromCorner2 = 3;
	//	Gradient (shading) style is from corner 2.

	/**
	  From corner 3.
	*/
		static final public int FromCorner3 = 4;
	//	Gradient (shading) style is from corner 3.

	/**
	  From corner 4.
	*/
		static final public int FromCorner4 = 5;
	//	Gradient (shading) style is from corner 4.

	/**
	  From center.
	*/
		static final public int FromCenter = 6;
	//	Gradient (shading) style is from center.

	static 
	{
		// Registers the class and its Integer value type with bi on class load.
		com.aspose.ms.System.Enum.register (new afw(GradientStyle.class, Integer.class));
	}


}
