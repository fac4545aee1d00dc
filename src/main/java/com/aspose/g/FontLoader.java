package com.aspose.g;

/**
 * A font loader: makes a font from where it is given.
 */
public abstract class FontLoader
{
	public abstract FontBase a(com.aspose.g.i.FontInfo source);
}
