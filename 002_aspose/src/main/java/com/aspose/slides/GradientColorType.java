package com.aspose.slides;

/**
 * Plain int constants rather than a Java enum. -1 (NotSupported) and 0 (NotDefined) are distinct
 * values.
 */
public final class GradientColorType extends com.aspose.ms.System.Enum
{
	private GradientColorType() {}

	/**
	  Not supported.
	*/
	static final public int NotSupported = -1;

	/**
	  Not specified.
	*/
		static final public int NotDefined = 0;
	//	Gradient (shading) color type is not defined.

	/**
	  One color.
	*/
		static final public int OneColor = 1;
	//	Gradient (shading) has one color only.

	/**
	  Two colors.
	*/
		static final public int TwoColors = 2;
	//	Gradient (shading) has two colors.

	/**
	  Preset.
	*/
		static final public int Preset = 3;
	//	Gradient (shading) is preset.

	static 
	{
		// Registers the class and its Integer value type with bi when the class is first loaded.
		com.aspose.ms.System.Enum.register (new afg(GradientColorType.class, Integer.class));
	}


}
