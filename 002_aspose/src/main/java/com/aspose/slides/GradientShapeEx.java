package com.aspose.slides;

/**
 * These constants are bytes, not ints, and are registered with Byte. Any added value must stay
 * within -128 to 127.
 */
public final class GradientShapeEx extends com.aspose.ms.System.Enum
{
	private GradientShapeEx() {}

	/**
	  Not defined.
	*/
		static final public byte NotDefined = -1;
	//	Gradient (shading) shape is not defined.

	/**
	  Gradient Linear.
	*/
		static final public byte Linear = 0;
	//	Gradient (shading) shape is Linear.

	/**
	  Gradient Rectangle.
	*/
		static final public byte Rectangle = 1;
	//	Gradient (shading) shape is Rectangle.

	/**
	  Gradient Radial.
	*/
		static final public byte Radial = 2;
	//	Gradient (shading) shape is Radial.

	/**
	  Gradient Path.
	*/
		static final public byte Path = 3;
	//	Gradient (shading) shape is Path.

	static 
	{
		// Registers the class with Byte as its value type on class load.
		com.aspose.ms.System.Enum.register (new afs(GradientShapeEx.class, Byte.class));
	}


}
