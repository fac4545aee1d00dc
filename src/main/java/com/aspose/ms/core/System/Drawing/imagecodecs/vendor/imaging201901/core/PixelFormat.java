package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

/** 
 This class describes a set of constants that indicate the color space of pixels data.
*/
public final class PixelFormat extends com.aspose.ms.System.Enum
{
	/**
	  Data in pixels are presented as shades of gray.
	*/
	public static final int Grayscale = 0;
	/**
	  Data in pixels are presented in colors as shades of Blue, Green and Red.
	*/
	public static final int Bgr = 1;
	/**
	  Data in pixels are presented in colors as shades of Red, Green and Blue.
	*/
	public static final int Rgb = 2;
	/**
	  Data in pixels are presented as YCbCr components.
	*/
	public static final int YCbCr = 3;
	/**
	  Data in pixels are presented as CMYK components.
	*/
	public static final int Cmyk = 4;
	/**
	  Data in pixels are presented as YCCK components.
	*/
	public static final int Ycck = 5;


	/**
	 * Holds only int constants, so it is never instantiated.
	 */
	private PixelFormat()
    {
    }

	static
	{
		// Registration maps each name to its value so the enum helpers can convert between them.
		com.aspose.ms.System.Enum.register(new SimpleEnum(PixelFormat.class, Integer.class)
		{
			{
				addConstant("Grayscale", Grayscale);
				addConstant("Bgr", Bgr);
				addConstant("Rgb", Rgb);
				addConstant("YCbCr", YCbCr);
				addConstant("Cmyk", Cmyk);
				addConstant("Ycck", Ycck);

			}
		});
	}

}
