/*
 * Integer codes for five dithering color modes, registered with the Enum base class under names
 * matching the constants.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.dithering;

/**
 * The color mode.
 */
final class DitheringColorMode extends com.aspose.ms.System.Enum
{
	/**
	 * Not instantiable; only the static codes and their registration are used.
	 */
	private DitheringColorMode() {}

	/**
	 * Monochrome.
	 */
	public static final int Monochrome	= 0;

	/**
	 * 4 bit color.
	 */
	public static final int Color4Bit	= 1;

	/**
	 * 4 bit grayscale.
	 */
	public static final int Grayscale4Bit	= 2;

	/**
	 * 8 bit color.
	 */
	public static final int Color8Bit	= 3;

	/**
	 * 8 bit grayscale.
	 */
	public static final int Grayscale8Bit	= 4;


	static
	{
		// The names and values added here must stay in step with the constants above.
		register(new SimpleEnum(DitheringColorMode.class, Integer.class)
		{
			{
				addConstant("Monochrome", 0);
				addConstant("Color4Bit", 1);
				addConstant("Grayscale4Bit", 2);
				addConstant("Color8Bit", 3);
				addConstant("Grayscale8Bit", 4);
			}
		});
	}
}
