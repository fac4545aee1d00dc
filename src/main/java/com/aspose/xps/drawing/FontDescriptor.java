package com.aspose.xps.drawing;

import com.aspose.xps.fonts.FontFace;

/**
 * The page scene's font under the name the XPS exporter uses, with the face it is drawn in.
 */
public class FontDescriptor extends com.aspose.h.paint.FontDescriptor
{
	private final FontFace fontFace;

	public FontDescriptor(com.aspose.h.paint.FontDescriptor font, float emSize)
	{
		super(font.getFamily(), emSize, font.isBold(), font.isItalic());
		this.fontFace = FontFace.find(font.getFamily(), font.isBold(), font.isItalic());
	}

	public FontFace getFontFace()
	{
		return fontFace;
	}

	public float getEmSize()
	{
		return getSize();
	}

	/** The requested style bits: 1 bold, 2 italic. */
	public int getRequestedStyle()
	{
		return (isBold() ? 1 : 0) | (isItalic() ? 2 : 0);
	}
}
