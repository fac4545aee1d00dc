/*
 * Byte constants for the color mode values that PhotoshopPackage.setColorMode expects, also
 * registered by name with the Enum base class; the numbering skips 5 and 6.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.schemas.photoshop;

/**
* Type of color mode;
*/
public final class ColorMode extends com.aspose.ms.System.Enum
{
	/**
	* Bitmap: 0
	*/
	public static final byte Bitmap = 0;
	/**
	* Grayscale: 1
	*/
	public static final byte GrayScale = 1;
	/**
	* Indexed color: 2
	*/
	public static final byte IndexedColor = 2;
	/**
	* Rgb color: 3
	*/
	public static final byte Rgb = 3;
	/**
	* Cmyk color: 4
	*/
	public static final byte Cmyk = 4;
	/**
	* Multi-channel: 7
	*/
	public static final byte MultiChannel = 7;
	/**
	* Duotone: 8
	*/
	public static final byte Duotone = 8;
	/**
	* Lab color: 9
	*/
	public static final byte LabColor = 9;
	static
	{
		// Runs once when the class loads, registering each name with the same number as its field.
		register(new SimpleEnum(ColorMode.class, Byte.class)
		{
			{
				// Each name and number here must match its field above.
				addConstant("Bitmap", 0);
				addConstant("GrayScale", 1);
				addConstant("IndexedColor", 2);
				addConstant("Rgb", 3);
				addConstant("Cmyk", 4);
				addConstant("MultiChannel", 7);
				addConstant("Duotone", 8);
				addConstant("LabColor", 9);
			}
		});
	}

	/**
	 * Private, so the class only holds constants.
	 */
	private ColorMode()
	{
	}
}
