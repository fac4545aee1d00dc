package com.aspose.slides.colortransform.filter;

import com.aspose.slides.chars.console.MathHelper;

/**
*
* Utility for sRGB color space.
*/
public class SrgbUtil {
	/**
	* Convert the value to linear colorspace.
	* 
	* @param channel The value to convert.
	* @return The converted value.
	*/
	public static double toLinear(int channel) {
		// Inputs outside 0..255 are clamped. Below 0 gives 0 and above 255 gives 1.
		double value = channel / 255d;

		if (value < 0) {
			return 0;
		} else if (value <= 0.04045) {
			// Near black the curve is linear. For example, 10 / 255 ≈ 0.0392 gives about 0.00304.
			return value / 12.92;
		} else if (value <= 1) {
			return MathHelper.powerDouble((value + 0.055) / 1.055, 2.4);
		}

		return 1;
	}

	/**
	* Convert the value to sRGB colorspace.
	* 
	* @param channel The value to convert.
	* @return The converted value.
	*/
	public static int toSrgb(double channel) {
		double value = 0;

		if (channel < 0) {
			value = 0;
		} else if (channel <= 0.0031308d) {
			value = channel * 12.92;
		} else if (channel < 1) {
			value = 1.055 * MathHelper.powerDouble(channel, 1 / 2.4d) - 0.055;
		} else {
			value = 1;
		}

		// The result always lies in 0..255, rounded half to even.
		return (int) MathHelper.roundToEvenDouble(value * 255);
	}
}
