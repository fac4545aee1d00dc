/*
 * Rescales the red, green and blue channels of a Color2 by a signed brightness factor, keeping
 * alpha, through the static adjustBrightness. The struct holds no instance state, so copyFields
 * does nothing and isEqualTo always reports equality.
 */
package com.aspose.slides;

class BrightnessTransformCopy extends com.aspose.ms.lang.Struct
{
	public static final float DARK_FACTOR = (float) 0.3;
	public static final float LIGHT_FACTOR = (float) 0.5;
	public BrightnessTransformCopy()
	{
	}

	// Negative values darken toward black, positive values lighten toward white; alpha is kept.
	public static com.aspose.slides.imaging.bitmap.Color2 adjustBrightness(com.aspose.slides.imaging.bitmap.Color2 inColor, float adjust)
	{
		// A zero factor skips all arithmetic and hands back the input object itself.
		if (adjust == (float)0.0)
		{
			return inColor;
		}
		float fR = inColor.getR() & 255;
		float fG = inColor.getG() & 255;
		float fB = inColor.getB() & 255;
		// With adjust 1 every channel reaches 255, and with -1 every channel reaches 0, since no
		// clamping follows.
		if (adjust < 0)
		{
			fR = fR * (1 + adjust);
			fG = fG * (1 + adjust);
			fB = fB * (1 + adjust);
		}
		else
		{
			fR = fR + (255 - fR) * adjust;
			fG = fG + (255 - fG) * adjust;
			fB = fB + (255 - fB) * adjust;
		}
		// The casts truncate toward zero. For example, green 10 with adjust -0.25 gives 7.5, which
		// is stored as 7.
		return com.aspose.slides.imaging.bitmap.Color2.fromArgb(inColor.getA() & 255, (int) fR, (int) fG, (int) fB);
	}

	public void copyFields(BrightnessTransformCopy target)
	{
	}

	public BrightnessTransformCopy copy()
	{
		BrightnessTransformCopy target = new BrightnessTransformCopy();
		this.copyFields(target);
		return target;
	}

	@Override
	public Object clone()
	{
		return copy();
	}

	private boolean isEqualTo(BrightnessTransformCopy target)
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
		if (!(target instanceof BrightnessTransformCopy))
		{
			return false;
		}
		return isEqualTo((BrightnessTransformCopy) target);
	}

	public static boolean areEqual(BrightnessTransformCopy value1, BrightnessTransformCopy value2)
	{
		// value1 is dereferenced directly, so it must be non-null; a null value2 yields false.
		return value1.equals(value2);
	}

	@Override
	public Object Clone()
	{
		return copy();
	}

	public void CloneTo(Object obj)
	{
		copyFields((BrightnessTransformCopy) (obj));
	}
}
