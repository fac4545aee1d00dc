/*
 * Mutable holder for a dithering choice: the method code, the bits per pixel and an optional
 * custom palette. Bits starts at 1 and setBits rejects anything but 1, 4 or 8, while method and
 * palette accept any value.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.dithering;

import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorPalette;

/**
 * The dithering mode.
 */
public class DitheringMode {

	/**
	 * Gets DitheringMethod.
	 */
	public int getMethod() {
		return method;
	}
	public void setMethod(int value) {
		method = value;
	}
	/**
	 * Defaults to 0. DitheringBase.getDithering maps 0 to threshold dithering and 1 to
	 * Floyd-Steinberg, and throws for other codes.
	 */
	private int method;

	/**
	 * Gets BitsPerPixel.
	 */
	public int getBits() {
		return bits;
	}
	public void setBits(int value) {
		// These are the three depths for which DitheringBase builds a default palette when none is
		// given.
		if ((value != 1) && (value != 4) && (value != 8))
		{
			throw new NotSupportedException();
                }
		bits = value;
	}
	private int bits = 1;

	/**
	 * Gets the custom palette.
	 */
	public IColorPalette getCustomPalette() {
		return customPalette;
	}
	public void setCustomPalette(IColorPalette value) {
		customPalette = value;
	}
	/**
	 * Null by default, which leaves DitheringBase to pick its palette from the bit depth.
	 */
	private IColorPalette customPalette;
}
