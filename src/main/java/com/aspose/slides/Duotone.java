package com.aspose.slides;

/**
 Represents a duotone transform, which will map from grayscale colors in the image to a 2-color gradient map 
between specified colors based on each pixel's grayscale value.
*/	
public class Duotone extends ImageTransformOperationEx implements com.aspose.slides.ail 
{
	private ColorFormatEx color1 = new ColorFormatEx((PortionFormatEx) null);
	private ColorFormatEx color2;

	/**
	 Creates a new instance.
	*/	
	public Duotone()
	{
		color2 = new ColorFormatEx((PortionFormatEx) null);
	}

	Duotone(com.aspose.slides.XmlElement colorList)
	{
		color1.do__7(colorList, true);
		color2 = new ColorFormatEx((PortionFormatEx) null);
		// the second colour: the list's colours after the first
		com.aspose.slides.XmlElement rest = (com.aspose.slides.XmlElement) colorList.cloneNode(true);
		rest.removeChild(rest.getFirstChild());
		color2.do__7(rest, true);
	}

	/**
	 * Clears colorList first, so afterwards it holds only color1's entries followed by color2's.
	 */
	void do__3(com.aspose.slides.XmlElement colorList) 
	{
		colorList.removeAll();
		color1.do__15(colorList, null, true);
		color2.do__15(colorList, null, true);
	}

	/**
	 Returns the first color of the duotone.
	 
	 @return The first color.
	*/	
	public ColorFormatEx getColor1()
	{
		return color1;
	}

	/**
	 Returns the second color of the duotone.
	 
	 @return The second color.
	*/	
	public ColorFormatEx getColor2()
	{
		return color2;
	}

	/**
	 * Recolors the pixel array in place and returns the same object. Each packed pixel keeps its
	 * alpha. Its luminance t, from 0 to 1, picks a point per channel between color1 (t = 0) and
	 * color2 (t = 1), and the result is truncated to int. Example: gray 128,128,128 gives t of
	 * about 0.502, so a channel going from 0 to 200 becomes 100.
	 */
	com.aspose.slides.cfa applyDuotone(com.aspose.slides.cfa pixels, BaseSlideEx parentSlide, com.aspose.slides.jj slideBounds)
	{
		com.aspose.ms.System.Drawing.Color color1 = this.color1.for__2(parentSlide, slideBounds).Clone();
		com.aspose.ms.System.Drawing.Color color2 = this.color2.for__2(parentSlide, slideBounds).Clone();

		// red1 with deltaR fills bits 16 to 23, green1 with deltaG fills bits 8 to 15, and blue1 with
		// deltaB fills bits 0 to 7.
		int red1 = color1.getR() & 255;
		int deltaR = (color2.getR() & 255) - red1;
		int green1 = color1.getG() & 255;
		int deltaG = (color2.getG() & 255) - green1;
		int blue1 = color1.getB() & 255;
		int deltaB = (color2.getB() & 255) - blue1;

		for( int i = 0; i < pixels.pixels.length; i++)
		{
			int color = pixels.pixels[i];

			int alpha = (color >> 24) & 255;
			int red = (color >> 16) & 255;
			int green = (color >> 8) & 255;
			int blue = color & 255;

			// Luminance of the pixel, scaled to 0..1
			float intensity = (float)(red * 0.2126f + green * 0.7151f + blue * 0.0722f);
			intensity /= 255;
			pixels.pixels[i] = (alpha << 24) +
				((int)(red1 + deltaR * intensity) << 16) +
				((int)(green1 + deltaG * intensity) << 8) +
				(int)(blue1 + deltaB * intensity);
		}

		return pixels;
	}

	/**
	 * The copy gets its own ColorFormatEx objects, filled from this one's through do__4, so
	 * changing them leaves this instance untouched.
	 */
	ImageTransformOperationEx do__2()
	{
		Duotone op = new Duotone();
		op.color1.do__4(color1);
		op.color2.do__4(color2);
		return op;
	}

	public EffectDataEx getReadonly(BaseSlideEx parentSlide, com.aspose.slides.jj slideBounds)
	{
		return new DuotoneDataEx(color1.for__2(parentSlide, slideBounds).Clone(), color2.for__2(parentSlide, slideBounds).Clone());
	}

	String do__5(BaseSlideEx parentSlide, com.aspose.slides.jj slideBounds)
	{
		return com.aspose.ms.System.StringExtensions.concat(new Object[] { super.do__5(parentSlide, slideBounds), color1.for__2(parentSlide, slideBounds), Character.valueOf(' '), color2.for__2(parentSlide, slideBounds) });
	}
}
