/*
 * Integer constants 0 to 27 naming color transform operations. They cover tint, shade, complement,
 * inverse and grayscale, then set, add and multiply forms for alpha, hue, saturation, luminance,
 * red, green and blue, and finally gamma and inverse gamma. The static initializer registers the
 * class with the Enum base, using Integer as the value type.
 */
package com.aspose.slides;

public final class ColorTransformOperationEx extends com.aspose.ms.System.Enum {
	public static final int Tint = 0;


	public static final int Shade = 1;

	public static final int Complement = 2;

	public static final int Inverse = 3;

	public static final int Grayscale = 4;

	/**
	 * Alpha, hue, saturation, luminance, red, green and blue each take three consecutive codes in
	 * Set, Add, Multiply order. So the groups start at 5, 8, 11, 14, 17, 20 and 23.
	 */
	public static final int SetAlpha = 5;

	public static final int AddAlpha = 6;

	public static final int MultiplyAlpha = 7;

	public static final int SetHue = 8;

	public static final int AddHue = 9;

	public static final int MultiplyHue = 10;

	public static final int SetSaturation = 11;

	public static final int AddSaturation = 12;

	public static final int MultiplySaturation = 13;

	public static final int SetLuminance = 14;

	public static final int AddLuminance = 15;

	public static final int MultiplyLuminance = 16;

	public static final int SetRed = 17;

	public static final int AddRed = 18;

	public static final int MultiplyRed = 19;

	public static final int SetGreen = 20;

	public static final int AddGreen = 21;

	public static final int MultiplyGreen = 22;

	public static final int SetBlue = 23;

	public static final int AddBlue = 24;

	public static final int MultiplyBlue = 25;

	public static final int Gamma = 26;

	public static final int InverseGamma = 27;


	static Class enumType = ColorTransformOperationEx.class;
	static Class valueType = Integer.class;

	static {
		com.aspose.ms.System.Enum.register(new jv(enumType, valueType));
	}

	private ColorTransformOperationEx() {
	}
}
