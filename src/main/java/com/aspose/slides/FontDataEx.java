package com.aspose.slides;

/**
 * A font that text refers to by name: a typeface name, or a theme font reference such as "+mn-lt"
 * (the theme's minor Latin font).
 */
public class FontDataEx
{
	/**
	 * The font text takes when its default style names one and its master names none: the theme's
	 * minor (body) Latin font.
	 */
	static final FontDataEx DEFAULT = new FontDataEx("+mn-lt");

	private final String fontName;

	public FontDataEx(String fontName)
	{
		this.fontName = fontName;
	}

	public String getFontName()
	{
		return fontName;
	}
}
