/*
 * Brightens or darkens an RGB color by a signed factor through the static adjustBrightness. With
 * no instance fields, copy and clone move no data, and equals accepts any non-null instance of
 * this class.
 */
package com.aspose.slides;

class BrightnessTransform extends com.aspose.ms.lang.Struct
{
	public static final float DARK_FACTOR = (float) 0.3;
	public static final float LIGHT_FACTOR = (float) 0.5;
	public BrightnessTransform()
	{
	}

	// Negative values darken toward black, positive values lighten toward white; alpha is kept.
	public static com.aspose.slides.imaging.bitmap.Color2 adjustBrightness(com.aspose.slides.imaging.bitmap.Color2 inColor, float adjust)
	{
		if (adjust == (float)0.0)
		{
			return inColor;
		}
		// The & 255 keeps the low eight bits, so each channel is read as 0..255.
		float fR = inColor.getR() & 255;
		float fG = inColor.getG() & 255;
		float fB = inColor.getB() & 255;
		if (adjust < 0)
		{
			// Scales by 1 + adjust. For example, red 200 with adjust -0.5 becomes 100, and -1
			// sends every channel to 0.
			fR = fR * (1 + adjust);
			fG = fG * (1 + adjust);
			fB = fB * (1 + adjust);
		}
		else
		{
			// Moves a fraction adjust of the gap toward 255. For example, red 100 with 0.5 gives
			// 177.5, which the int cast at the return truncates to 177.
			fR = fR + (255 - fR) * adjust;
			fG = fG + (255 - fG) * adjust;
			fB = fB + (255 - fB) * adjust;
		}
		return com.aspose.slides.imaging.bitmap.Color2.fromArgb(inColor.getA() & 255, (int) fR, (int) fG, (int) fB);
	}

	public void copyFields(BrightnessTransform target)
	{
	}

	public BrightnessTransform copy()
	{
		BrightnessTransform target = new BrightnessTransform();
		this.copyFields(target);
		return target;
	}

	@Override
	public Object clone()
	{
		return copy();
	}

	private boolean isEqualTo(BrightnessTransform target)
	{
		return true;
	}

	public boolean equals(Object target)
	{
		if (com.aspose.ms.System.ObjectExtensions.referenceEquals((Object) null, target))
		{
			return false;
		}
		if (com.aspose.ms.System.ObjectExtensions.referenceEquals(this, target))
		{
			return true;
		}
		if (!(target instanceof BrightnessTransform))
		{
			return false;
		}
		return isEqualTo((BrightnessTransform) target);
	}

	public static boolean areEqual(BrightnessTransform value1, BrightnessTransform value2)
	{
		return value1.equals(value2);
	}

	@Override
	public Object Clone()
	{
		return copy();
	}

	public void CloneTo(Object obj)
	{
		copyFields((BrightnessTransform) (obj));
	}
}
