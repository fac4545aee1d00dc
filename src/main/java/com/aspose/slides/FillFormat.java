package com.aspose.slides;

import com.aspose.slides.imaging.bitmap.Color2;

/**
 * The fill of a PPT shape, read from the Escher properties of its shape container.
 */
public final class FillFormat
{
	private final ya propertyBag;
	private final BaseSlide slide;

	FillFormat(ya propertyBag, BaseSlide slide)
	{
		this.propertyBag = propertyBag;
		this.slide = slide;
	}

	/**
	 * The fill colour (0x181, white by default) with the fill opacity (0x182).
	 */
	Color2 getForeColorValue()
	{
		return LineFormat.readColor(slide, LineFormat.readProperty(propertyBag, 0x181, 0x00FFFFFFL),
			LineFormat.readProperty(propertyBag, 0x182, 0x10000L));
	}
}
