package com.aspose.slides;

import com.aspose.slides.imaging.bitmap.Color2;

/**
 * The line of a PPT shape, read from the Escher properties of its shape container.
 */
final class LineFormat
{
	private final ya propertyBag;
	private final BaseSlide slide;

	LineFormat(ya propertyBag, BaseSlide slide)
	{
		this.propertyBag = propertyBag;
		this.slide = slide;
	}

	/**
	 * The value of property id, or defaultValue when the shape has no such property.
	 */
	static long readProperty(ya propertyBag, int id, long defaultValue)
	{
		if (propertyBag == null || propertyBag.getShapeOptions() == null)
			return defaultValue;
		return propertyBag.getProperties().getValue(id, defaultValue);
	}

	/**
	 * The colour of an Escher colour value (0x00BBGGRR, or a scheme index when bit 3 of the high
	 * byte is set) with the opacity given (16.16 fixed point).
	 */
	static Color2 readColor(BaseSlide slide, long value, long opacity)
	{
		int alpha = (int)(opacity / (double)0x10000 * 255 + 0.5);
		if ((value & 0x08000000L) != 0 && slide != null)
			return Color2.fromAlphaAndColor(alpha, slide.getSchemeColor((int)(value & 0xFF)));
		return FormatUtil.colorFromRgb(alpha, value);
	}

	/**
	 * Whether the line is drawn: fLine (bit 3) of the line style booleans (0x1FF) where fUsefLine
	 * (bit 19) is set; a line is drawn by default.
	 */
	boolean getShowLines()
	{
		long flags = readProperty(propertyBag, 0x1FF, 0x00080008L);
		return (flags & 0x00080000L) == 0 || (flags & 0x8L) != 0;
	}

	/**
	 * The line colour (0x1C0, black by default) with the line opacity (0x1C1).
	 */
	Color2 getLineColorValue()
	{
		return readColor(slide, readProperty(propertyBag, 0x1C0, 0L), readProperty(propertyBag, 0x1C1, 0x10000L));
	}
}
