package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IColorPalette;

/**
 * The standard palettes, taken from the palettes of the imaging core.
 */
public final class ColorPaletteHelper
{
	private ColorPaletteHelper()
	{
	}

	/** The 16-color standard palette. */
	public static IColorPalette create4Bit()
	{
		return convert(com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ColorPaletteHelper.create4Bit());
	}

	/** The 256-color standard palette. */
	public static IColorPalette create8Bit()
	{
		return convert(com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ColorPaletteHelper.create8Bit());
	}

	/** 16 gray levels, from white when minIsWhite is set, else from black. */
	public static IColorPalette create4BitGrayscale(boolean minIsWhite)
	{
		return convert(com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ColorPaletteHelper.create4BitGrayscale(minIsWhite));
	}

	/** 256 gray levels, from white when minIsWhite is set, else from black. */
	public static IColorPalette create8BitGrayscale(boolean minIsWhite)
	{
		return convert(com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ColorPaletteHelper.create8BitGrayscale(minIsWhite));
	}

	private static IColorPalette convert(com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorPalette palette)
	{
		return new ColorPalette(palette.getArgb32Entries());
	}
}
