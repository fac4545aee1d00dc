package com.aspose.rendering.drawing;

/**
 * The PCL composer's name for a font of the page scene (h.paint.FontDescriptor).
 */
public class FontDescriptor extends com.aspose.h.paint.FontDescriptor
{
	public FontDescriptor(String family, float size, boolean bold, boolean italic)
	{
		super(family, size, bold, italic);
	}

	/** The family name. */
	public String getName()
	{
		return getFamily();
	}
}
