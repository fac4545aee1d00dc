/*
 * Registers twenty-eight named color-transform constants, numbered 0 to 27, with the SimpleEnum
 * base. They run from tint and shade through complement, inverse and grayscale, then set, add and
 * multiply variants for alpha, hue, saturation, luminance, red, green and blue, and end with two
 * gamma entries.
 */
package com.aspose.slides;

final class ColorTransformKind extends com.aspose.ms.System.Enum.SimpleEnum
{
	ColorTransformKind(Class gType, Class fType)
	{
		// Java requires the super call to come first, before any constant is added.
		super(gType, fType);

		addConstant("Tint", 0L);
		addConstant("Shade", 1L);
		addConstant("Complement", 2L);
		addConstant("Inverse", 3L);
		addConstant("Grayscale", 4L);
		addConstant("SetAlpha", 5L);
		addConstant("AddAlpha", 6L);
		addConstant("MultiplyAlpha", 7L);
		addConstant("SetHue", 8L);
		addConstant("AddHue", 9L);
		addConstant("MultiplyHue", 10L);
		addConstant("SetSaturation", 11L);
		addConstant("AddSaturation", 12L);
		addConstant("MultiplySaturation", 13L);
		addConstant("SetLuminance", 14L);
		addConstant("AddLuminance", 15L);
		addConstant("MultiplyLuminance", 16L);
		addConstant("SetRed", 17L);
		addConstant("AddRed", 18L);
		addConstant("MultiplyRed", 19L);
		addConstant("SetGreen", 20L);
		addConstant("AddGreen", 21L);
		addConstant("MultiplyGreen", 22L);
		addConstant("SetBlue", 23L);
		addConstant("AddBlue", 24L);
		addConstant("MultiplyBlue", 25L);
		addConstant("Gamma", 26L);
		addConstant("InverseGamma", 27L);
	}
}
