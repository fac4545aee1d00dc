package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

/**
 Dithering methods used for images bytes density conversions.
 
*/
public final class DitheringMethods extends com.aspose.ms.System.Enum
{
	private DitheringMethods()
	{
	}

	static
	{
		// Each name and value registered here must match its constant below. PaletteIgnore,
		// PaletteConversion and CustomConverter are 0, 1 and 2.
		com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(DitheringMethods.class, Integer.class) {{
				addConstant("PaletteIgnore", 0L);
				addConstant("PaletteConversion", 1L);
				addConstant("CustomConverter", 2L);
			}} );
	}

	/**
	 Don't use a palette while converting to a low-bits grayscale image (for indexed images only).
	 
	*/
	public static final int PaletteIgnore = 0;
	/**
	 Use range conversion for having palette-colored image (for indexed images only).
	 <p><b>Warning</b></p><p>Can't use it for grayscale-to-grayscale conversions (will result in files of in a big size)!</p>
	 
	*/
	public static final int PaletteConversion = 1;
	/**
	 Use a custom eventConverter to convert a grayscale/indexed image.
	 
	*/
	public static final int CustomConverter = 2;
}
