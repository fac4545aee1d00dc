package com.aspose.slides;

import com.aspose.slides.imaging.bitmap.Color2;
import com.aspose.ms.System.Int32Extensions;

import java.awt.Color;

/** 
 <p>Represents the shadow formatting of a shape.</p>
*/
public final class ShadowFormat
{
	/**
	 * Either a TextHolder or a Shape. Any other type fails with ClassCastException in the helpers
	 * below, because everything that is not a TextHolder is cast to Shape.
	 */
	private Object target;

	ShadowFormat(Object target)
	{
		this.target = target;
	}

	private ya getShapeProperties()
	{
		if (target instanceof TextHolder)
		{
			return ((TextHolder)target).getPropertyBag();
		}
		return ((Shape)target).getPropertyBag();
	}

	private BaseSlide getOwnerSlide()
	{
		return (target instanceof TextHolder) ? ((TextHolder)target).getParentSlide() : ((Shape)target).getParentSlide();
	}

	private LineFormat getLineFormat2()
	{
		return (target instanceof TextHolder) ? ((TextHolder)target).getLineFormat() : ((Shape)target).getLineFormat();
	}

	private FillFormat getFillFormat2()
	{
		return (target instanceof TextHolder) ? ((TextHolder)target).getFillFormat() : ((Shape)target).getFillFormat();
	}

	/**
	 * Getters and setters must pass the same default, because setPropertyValue removes a property
	 * whose value equals it.
	 */
	final static long shadowFlagsDefault = 0xFE808080L;
	final static long lightFlagsDefault = 0xFECBCBCBL;

	long getShadowFlags()
	{
		return getPropertyValue(0x201, shadowFlagsDefault);
	}

	void setShadowFlags(long value)
	{
		setPropertyValue(0x201, value, shadowFlagsDefault);
	}

	Color2 getShadowColorValue()
	{
		// Opacity is 16.16 fixed point scaled to 0..255 and rounded. 0x10000 gives 255 and 0x8000
		// gives 128.
		int alpha = (int)(((getPropertyValue(0x204, 0x00010000L) & 0xFFFFFFFFL) / (double)0x00010000) * 255 + 0.5);
		long fixedRgb = getPropertyValue(0x201, shadowFlagsDefault);
		// When the top seven bits are all set, the high byte is cleared and the rest is read as
		// plain RGB. The default 0xFE808080 becomes 0x00808080.
		if ((fixedRgb & 0xFE000000L) == 0xFE000000L)
		{
			fixedRgb &= 0x00FFFFFF;
		}
		byte rgbType = (byte)((fixedRgb & 0xFFFFFFFFL & 0xFF000000) >> 24);
		// This only matches when the high byte is 0x10 and the low 16 bits are 0x01F1. Bits 16-23
		// may hold any value.
		if (rgbType == 0x10 && (fixedRgb & 0xFFFFFFFFL & 0xFF00FFFFL) == 0x100001F1L)
		{
			// Line or fill color scaled down by the factor stored in bits 16-23
			long tintAndShade = ((int)(fixedRgb & 0xFFFFFFFFL) >> 16) & 0xFF;
			// Lines take precedence over fill. The result keeps the base color's own alpha, not
			// the opacity from 0x204.
			Color2 color = getLineFormat2().getShowLines() ? getLineFormat2().getLineColorValue() : getFillFormat2().getForeColorValue().copy();
			// With factor 0x80 (128), a channel of 200 becomes 200 * 128 / 256 = 100.
			return Color2.fromArgb(color.getA() & 0xFF, (byte)(((color.getR() & 0xFF) * (tintAndShade & 0xFFFFFFFFL)) / 256) & 0xFF, (byte)(((color.getG() & 0xFF) * (tintAndShade & 0xFFFFFFFFL)) / 256) & 0xFF, (byte)(((color.getB() & 0xFF) * (tintAndShade & 0xFFFFFFFFL)) / 256) & 0xFF);
		}
		else if (getShadowColorIndex() >= 0)
		{
			Color2 color = getOwnerSlide().getSchemeColor(getShadowColorIndex()).copy();
			return Color2.fromAlphaAndColor(alpha & 0xFF, color);
		}
		return FormatUtil.colorFromRgb(alpha & 0xFF, fixedRgb);
	}

	/** 
	 <p>Gets or sets color of a shadow.</p>
	*/
	public Color getShadowColor()
	{
		return getShadowColorValue().toJavaColor();
	}

	void setShadowColorValue(Color2 value)
	{
		// The high byte is stripped so the color is stored as plain RGB, and alpha goes into 0x204
		// instead. Alpha 255 gives 0x10000, which is the default, so 0x204 is then removed.
		setPropertyValue(0x201, FormatUtil.colorToRgb(value.copy()) & 0xFFFFFFFFL & 0x00FFFFFF, shadowFlagsDefault);
		setPropertyValue(0x204, (long)((((value.getA()) & 0xFF) / 255.0) * 0x10000 + 0.5), 0x10000);
	}

	/** 
	 <p>Gets or sets color of a shadow.</p>
	*/
	public void setShadowColor(Color value)
	{
		setShadowColorValue(Color2.fromJavaColor(value));
	}

	long getShadowOpacity()
	{
		return getPropertyValue(0x204, 0x00010000L);
	}

	void setShadowOpacity(long value)
	{
		setPropertyValue(0x204, value, 0x00010000L);
	}

	/** 
	 <p>Gets or sets color for drawing shadow of the shape, which is determined  by one of the predefined color from the color scheme attached to the shape.  The property specifies index of the predefined color. If the shadow color is  not determined by one of the predefined color, the property returns -1.  </p>
	*/
	public short getShadowColorIndex()
	{
		long value = getPropertyValue(0x201, shadowFlagsDefault);
		if ((value & 0xFE000000L) == 0xFE000000L)
		{
			return -1;
		}
		byte rgbType = (byte)((int)(value & 0xFFFFFFFFL) >> 24);
		// The mask 0x00000001b is hex 0x1B, so it tests bits 0, 1, 3 and 4 of the type byte.
		if ((rgbType & 0xFF & 0x00000001b) != 0)
		{
			// Bit 4 without bit 3 means no scheme index.
			if ((rgbType & 0xFF & 0x8) == 0 && (rgbType & 0xFF & 0x10) != 0)
			{
				return -1;
			}
			// With bit 3 set, the index is the low 16 bits. Otherwise the type byte itself is
			// returned.
			return (rgbType & 0xFF & 0x8) != 0 ? (short)((int)(value & 0xFFFFFFFFL) & 0xFFFF) : (short)(rgbType & 0xFF);
		}
		else if ((rgbType & 0xFF & 0x00000004) != 0 && (value & 0xFFFFFFFFL & 0x00FFFFF8) == 0)
		{
			return (short)(rgbType & 0xFF);
		}
		return -1;
	}

	/** 
	 <p>Gets or sets color for drawing shadow of the shape, which is determined  by one of the predefined color from the color scheme attached to the shape.  The property specifies index of the predefined color. If the shadow color is  not determined by one of the predefined color, the property returns -1.  </p>
	*/
	public void setShadowColorIndex(short value)
	{
		if (value < 0)
		{
			// A negative index pins the current effective color as plain RGB. It also rewrites the
			// shared opacity 0x204 from that color's alpha.
			setShadowColorValue(getShadowColorValue().copy());
		}
		else
		{
			// Index 5 is stored as 0x08000005. Bit 3 of the type byte makes getShadowColorIndex
			// return the low 16 bits.
			setPropertyValue(0x201, 0x08000000 | (value & 0xffff), shadowFlagsDefault);
		}
	}

	long getLightFlags()
	{
		return getPropertyValue(0x202, lightFlagsDefault);
	}

	void setLightFlags(long value)
	{
		setPropertyValue(0x202, value, lightFlagsDefault);
	}

	Color2 getLightColorValue()
	{
		// This uses the same opacity property as the shadow, but truncates instead of rounding:
		// 0x8000 gives 127 here.
		int alpha = (int)(((getPropertyValue(0x204, 0x00010000L) & 0xFFFFFFFFL) / (double)0x00010000) * 255);
		long fixedRgb = getPropertyValue(0x202, lightFlagsDefault);
		if ((fixedRgb & 0xFE000000L) == 0xFE000000L)
		{
			fixedRgb &= 0x00FFFFFF;
		}
		byte rgbType = (byte)((fixedRgb & 0xFFFFFFFFL & 0xFF000000) >> 24);
		if (rgbType == 0x10 && (fixedRgb & 0xFFFFFFFFL & 0xFF00FFFFL) == 0x100003F3L)
		{
			// Shadow color lightened by the amount stored in bits 16-23, saturating at 255
			long lighten = ((int)(fixedRgb & 0xFFFFFFFFL) >> 16) & 0xFF;
			// Channels are the shadow's color plus the amount, clamped: 200 + 80 = 280 gives 255.
			Color2 color = getShadowColorValue().copy();
			return Color2.fromArgb(color.getA() & 0xFF, (byte)((((color.getR() & 0xFF) + (lighten & 0xFFFFFFFFL)) > 255) ? 255 : ((color.getR() & 0xFF) + (lighten & 0xFFFFFFFFL))) & 0xFF, (byte)((((color.getG() & 0xFF) + (lighten & 0xFFFFFFFFL)) > 255) ? 255 : ((color.getG() & 0xFF) + (lighten & 0xFFFFFFFFL))) & 0xFF, (byte)((((color.getB() & 0xFF) + (lighten & 0xFFFFFFFFL)) > 255) ? 255 : ((color.getB() & 0xFF) + (lighten & 0xFFFFFFFFL))) & 0xFF);
		}
		else if (getLightColorIndex() >= 0)
		{
			Color2 color = getOwnerSlide().getSchemeColor(getLightColorIndex()).copy();
			return Color2.fromAlphaAndColor(alpha & 0xFF, color);
		}
		return FormatUtil.colorFromRgb(alpha & 0xFF, fixedRgb);
	}

	/** 
	 <p>Gets or sets color for drawing lit side of the shape.</p>
	*/
	public Color getLightColor()
	{
		return getLightColorValue().toJavaColor();
	}

	void setLightColorValue(Color2 value)
	{
		// Only RGB is stored. The alpha of value is dropped, because light alpha always comes from
		// 0x204.
		setPropertyValue(0x202, FormatUtil.colorToRgb(value.copy()) & 0xFFFFFFFFL & 0x00FFFFFF, lightFlagsDefault);
	}

	/** 
	 <p>Gets or sets color for drawing lit side of the shape.</p>
	*/
	public void setLightColor(Color value)
	{
		setLightColorValue(Color2.fromJavaColor(value));
	}

	/** 
	 <p>Gets or sets color for drawing lit side of the shape, which is determined  by one of the predefined color from the color scheme attached to the shape.  The property specifies index of the predefined color. If the lighting color is  not determined by one of the predefined color, the property returns -1.  </p>
	*/
	public short getLightColorIndex()
	{
		long value = getPropertyValue(0x202, lightFlagsDefault);
		if ((value & 0xFE000000L) == 0xFE000000L)
		{
			return -1;
		}
		byte rgbType = (byte)((int)(value & 0xFFFFFFFFL) >> 24);
		if ((rgbType & 0xFF & 0x00000001b) != 0)
		{
			if ((rgbType & 0xFF & 0x8) == 0 && (rgbType & 0xFF & 0x10) != 0)
			{
				return -1;
			}
			return (rgbType & 0xFF & 0x8) != 0 ? (short)((int)(value & 0xFFFFFFFFL) & 0xFFFF) : (short)(rgbType & 0xFF);
		}
		else if ((rgbType & 0xFF & 0x00000004) != 0 && (value & 0xFFFFFFFFL & 0x00FFFFF8) == 0)
		{
			return (short)(rgbType & 0xFF);
		}
		return -1;
	}

	/** 
	 <p>Gets or sets color for drawing lit side of the shape, which is determined  by one of the predefined color from the color scheme attached to the shape.  The property specifies index of the predefined color. If the lighting color is  not determined by one of the predefined color, the property returns -1.  </p>
	*/
	public void setLightColorIndex(short value)
	{
		if (value < 0)
		{
			setLightColorValue(getLightColorValue().copy());
		}
		else
		{
			setPropertyValue(0x202, 0x08000000 | (value & 0xffff), lightFlagsDefault);
		}
	}

	/** 
	 <p>Gets or sets x-offset distance for shadow from the shape.</p>
	*/
	public float getShadowOffsetX()
	{
		// Raw offsets hold 12700 units per returned unit, so the default 25400 reads as 2.0.
		return getShadowOffsetXRaw() / 12700F;
	}

	/** 
	 <p>Gets or sets x-offset distance for shadow from the shape.</p>
	*/
	public void setShadowOffsetX(float value)
	{
		// The cast truncates toward zero, so -1.0 stores -12699 rather than -12700.
		setShadowOffsetXRaw((int)(value * 12700.0 + 0.5));
	}

	/** 
	 <p>Gets or sets y-offset distance for shadow from the shape.</p>
	*/
	public float getShadowOffsetY()
	{
		return getShadowOffsetYRaw() / 12700F;
	}

	/** 
	 <p>Gets or sets y-offset distance for shadow from the shape.</p>
	*/
	public void setShadowOffsetY(float value)
	{
		setShadowOffsetYRaw((int)(value * 12700.0 + 0.5));
	}

	/** 
	 <p>Gets or sets x-offset distance for secondary shadow from the shape.</p>
	*/
	public float getSecondShadowOffsetX()
	{
		return getSecondShadowOffsetXRaw() / 12700F;
	}

	/** 
	 <p>Gets or sets x-offset distance for secondary shadow from the shape.</p>
	*/
	public void setSecondShadowOffsetX(float value)
	{
		setSecondShadowOffsetXRaw((int)(value * 12700.0 + 0.5));
	}

	/** 
	 <p>Gets or sets y-offset distance for secondary shadow from the shape.</p>
	*/
	public float getSecondShadowOffsetY()
	{
		return getSecondShadowOffsetYRaw() / 12700F;
	}

	/** 
	 <p>Gets or sets y-offset distance for secondary shadow from the shape.</p>
	*/
	public void setSecondShadowOffsetY(float value)
	{
		setSecondShadowOffsetYRaw((int)(value * 12700.0 + 0.5));
	}

	int getShadowOffsetXRaw()
	{
		return getPropertyIntValue(0x205, 25400);
	}

	void setShadowOffsetXRaw(int value)
	{
		setPropertyIntValue(0x205, value, 25400);
	}

	int getShadowOffsetYRaw()
	{
		return getPropertyIntValue(0x206, 25400);
	}

	void setShadowOffsetYRaw(int value)
	{
		setPropertyIntValue(0x206, value, 25400);
	}

	int getSecondShadowOffsetXRaw()
	{
		return getPropertyIntValue(0x207, 0);
	}

	void setSecondShadowOffsetXRaw(int value)
	{
		setPropertyIntValue(0x207, value, 0);
	}

	int getSecondShadowOffsetYRaw()
	{
		return getPropertyIntValue(0x208, 0);
	}

	void setSecondShadowOffsetYRaw(int value)
	{
		setPropertyIntValue(0x208, value, 0);
	}

	/** 
	 <p>Gets or sets horizontal scaling factor for shadow that determines the relative  proportion of the reflected shape width in relation to the horizontally corresponding,  non-reflected shape width.</p>
	*/
	public float getShadowTransformM11()
	{
		// The transform and origin values are 16.16 fixed point. 0x10000 is 1.0 and 0x8000 is 0.5.
		return getPropertyIntValue(0x209, 0x00010000) / (float)0x10000;
	}

	/** 
	 <p>Gets or sets horizontal scaling factor for shadow that determines the relative  proportion of the reflected shape width in relation to the horizontally corresponding,  non-reflected shape width.</p>
	*/
	public void setShadowTransformM11(float value)
	{
		setPropertyIntValue(0x209, (int)(value * 0x10000 + 0.5), 0x10000);
	}

	/** 
	 <p>Gets or sets horizontal skewing factor for shadow that determines the  relative direction of the reflected shape in relation to the horizontally  corresponding, non-reflected shape.</p>
	*/
	public float getShadowTransformM21()
	{
		return getPropertyIntValue(0x20a, 0) / (float)0x10000;
	}

	/** 
	 <p>Gets or sets horizontal skewing factor for shadow that determines the  relative direction of the reflected shape in relation to the horizontally  corresponding, non-reflected shape.</p>
	*/
	public void setShadowTransformM21(float value)
	{
		setPropertyIntValue(0x20a, (int)(value * 0x10000 + 0.5), 0);
	}

	/** 
	 <p>Gets or sets vertical skewing factor for shadow that determines the  relative direction of the reflected shape in relation to the vertically  corresponding, non-reflected shape.</p>
	*/
	public float getShadowTransformM12()
	{
		return getPropertyIntValue(0x20b, 0) / (float)0x10000;
	}

	/** 
	 <p>Gets or sets vertical skewing factor for shadow that determines the  relative direction of the reflected shape in relation to the vertically  corresponding, non-reflected shape.</p>
	*/
	public void setShadowTransformM12(float value)
	{
		setPropertyIntValue(0x20b, (int)(value * 0x10000 + 0.5), 0);
	}

	/** 
	 <p>Gets or sets vertical scaling factor for shadow that determines the  relative proportion of the reflected shape height in relation to the  vertically corresponding, non-reflected shape height.</p>
	*/
	public float getShadowTransformM22()
	{
		return getPropertyIntValue(0x20c, 0x00010000) / (float)0x10000;
	}

	/** 
	 <p>Gets or sets vertical scaling factor for shadow that determines the  relative proportion of the reflected shape height in relation to the  vertically corresponding, non-reflected shape height.</p>
	*/
	public void setShadowTransformM22(float value)
	{
		setPropertyIntValue(0x20c, (int)(value * 0x10000 + 0.5), 0x10000);
	}

	/** 
	 <p>Gets or sets numerator for the perspective effect in horizontal 
	 direction. </p>
	*/
	public int getPerspectiveXNumerator()
	{
		return getPropertyIntValue(0x20d, 0);
	}

	/** 
	 <p>Gets or sets numerator for the perspective effect in horizontal 
	 direction. </p>
	*/
	public void setPerspectiveXNumerator(int value)
	{
		setPropertyIntValue(0x20d, value, 0);
	}

	/** 
	 <p>Gets or sets numerator for the perspective effect in vertical 
	 direction. </p>
	*/
	public int getPerspectiveYNumerator()
	{
		return getPropertyIntValue(0x20e, 0);
	}

	/** 
	 <p>Gets or sets numerator for the perspective effect in vertical 
	 direction. </p>
	*/
	public void setPerspectiveYNumerator(int value)
	{
		setPropertyIntValue(0x20e, value, 0);
	}

	int getPerspectiveDistance()
	{
		return getPropertyIntValue(0x20f, 256);
	}

	void setPerspectiveDistance(int value)
	{
		setPropertyIntValue(0x20f, value, 256);
	}

	/** 
	 <p>Gets or sets horizontal shadow origin shift value.</p>
	*/
	public float getShadowOriginX()
	{
		return getPropertyIntValue(0x210, 0) / (float)0x10000;
	}

	/** 
	 <p>Gets or sets horizontal shadow origin shift value.</p>
	*/
	public void setShadowOriginX(float value)
	{
		setPropertyIntValue(0x210, (int)(value * 0x10000 + 0.5), 0);
	}

	/** 
	 <p>Gets or sets vertical shadow origin shift value.</p>
	*/
	public float getShadowOriginY()
	{
		return getPropertyIntValue(0x211, 0) / (float)0x10000;
	}

	/** 
	 <p>Gets or sets vertical shadow origin shift value.</p>
	*/
	public void setShadowOriginY(float value)
	{
		setPropertyIntValue(0x211, (int)(value * 0x10000 + 0.5), 0);
	}

	/** 
	 <p>Determines whether effect is applied on the shape.</p>
	*/
	public boolean getVisible()
	{
		// Only the low four bits decide visibility. The default 0x00020000 reads as false, and
		// 0x00020002 reads as true.
		return (getPropertyIntValue(0x23f, 0x00020000) & 0xf) != 0;
	}

	/** 
	 <p>Determines whether effect is applied on the shape.</p>
	*/
	public void setVisible(boolean value)
	{
		// Writing false stores the default, which removes the property.
		setPropertyIntValue(0x23f, (value ? 0x00020002 : 0x00020000), 0x00020000);
		if (value)
		{
			// This value equals its default, so the call removes 0x2bf if present. Hiding the
			// shadow leaves 0x2bf untouched.
			setPropertyIntValue(0x2bf, 0x00080000, 0x00080000);
		}
	}

	/** 
	 <p>Gets or sets type of shadow that is applied to the shape.</p>
	*/
	public int getType()
	{
		return (int)(getPropertyValue(0x200, 0) & 0xFFFFFFFFL);
	}

	/** 
	 <p>Gets or sets type of shadow that is applied to the shape.</p>
	*/
	public void setType(int value)
	{
		setPropertyValue(0x200, value, 0);
	}

	/** 
	 <p>Defines the shadow style.</p>
	*/
	public int getShadowStyle()
	{
		// The first matching preset wins, and its position plus one is the ShadowStyle value.
		for (int i = 0; i < ShadowPreset.PRESETS.length; i++)
		{
			if (ShadowPreset.PRESETS[i].matches(this))
			{
				return i + 1;
			}
		}
		return ShadowStyle.Custom;
	}

	/** 
	 <p>Defines the shadow style.</p>
	*/
	public void setShadowStyle(int value)
	{
		// Out-of-range values, including Custom, are ignored and change nothing.
		if (ShadowStyle.Style1 > value || value > ShadowStyle.Style20)
		{
			return;
		}
		// Style1 maps to PRESETS[0].
		ShadowPreset.PRESETS[value - 1].applyTo(this);
	}

	private long getPropertyValue(int key, long defaultValue)
	{
		try
		{
			if (getShapeProperties().getShapeOptions().getProperties().containsKey(Int32Extensions.box(key)))
			{
				// An entry that is not a xw leaves value null. The resulting exception
				// goes to FormatUtil.handleException.
				Object item = getShapeProperties().getShapeOptions().getProperties().get_Item(Int32Extensions.box(key));
				xw value = (item instanceof xw) ? (xw)item : null;
				return value.getValue();
			}
		}
		catch (Exception ex)
		{
			FormatUtil.handleException(ex);
		}
		return defaultValue;
	}

	private int getPropertyIntValue(int key, int defaultValue)
	{
		// Keeps the low 32 bits. A negative int default is sign-extended on widening and survives
		// the round trip.
		return (int)(getPropertyValue(key, defaultValue) & 0xFFFFFFFFL);
	}

	// Stores the value, or removes the property when it equals the default
	private void setPropertyValue(int key, long value, long defaultValue)
	{
		try
		{
			if (value != defaultValue)
			{
				getShapeProperties().getShapeOptions().getProperties().set_Item(Int32Extensions.box(key), new xw(key, false, value));
			}
			else if (getShapeProperties().getShapeOptions().getProperties().containsKey(Int32Extensions.box(key)))
			{
				getShapeProperties().getShapeOptions().getProperties().removeItem(Int32Extensions.box(key));
			}
		}
		catch (Exception ex)
		{
			FormatUtil.handleException(ex);
		}
	}

	private void setPropertyIntValue(int key, int value, int defaultValue)
	{
		setPropertyValue(key, value, defaultValue);
	}


}
