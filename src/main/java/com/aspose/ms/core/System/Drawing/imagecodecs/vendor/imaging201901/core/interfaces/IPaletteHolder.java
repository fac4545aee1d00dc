package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces;

/** 
 Represents an object holding a color palette
*/
public interface IPaletteHolder
{
	/** 
	 Gets the color palette
	*/
	IColorPalette getPalette();

	/** 
	 Sets the color palette
	*/
	void setPalette(IColorPalette value);
}
