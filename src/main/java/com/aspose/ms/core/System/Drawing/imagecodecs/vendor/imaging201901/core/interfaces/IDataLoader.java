package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces;

/** 
 Provides operations required for loading the raw image data
 */
public interface IDataLoader extends IPixelsSaver, IRasterImageArgb32PixelLoader, IPaletteHolder
{
}
