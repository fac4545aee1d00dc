package com.aspose.e.h;

import org.apache.fop.fonts.FontInfo;
import org.apache.fop.fonts.Typeface;

import java.util.Map;

/**
 * FOP's FontInfo under the name the area tree renderer calls it by.
 */
public class h
{
	/** The font info. */
	public final FontInfo fontInfo;

	public h(FontInfo fontInfo)
	{
		this.fontInfo = fontInfo;
	}

	/** getFonts: the typefaces by font key. */
	public com.aspose.ms.System.Collections.Hashtable getFonts()
	{
		com.aspose.ms.System.Collections.Hashtable fonts = new com.aspose.ms.System.Collections.Hashtable();
		for (Map.Entry<String, Typeface> font : fontInfo.getFonts().entrySet())
		{
			fonts.set_Item(font.getKey(), new m(font.getValue()));
		}
		return fonts;
	}
}
