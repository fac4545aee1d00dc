package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorPalette;

/// <summary>
/// Class converting Indexed colors to RGBA32 for PNG format.
/// </summary>
class IndexedToRgba32PngConverter extends IndexedToRgbConverter
{
    /// <summary>
    /// Initializes a new instance of the <see cref="IndexedToRgba32PngConverter"/> class.
    /// </summary>
    /// <param name="width">Stream width in pixels.</param>
    /// <param name="height">Stream height in pixels.</param>
    /// <param name="lineSize">Size of the line in bytes.</param>
    /// <param name="sourceFormat">Source pixel data format.</param>
    /// <param name="desiredRectangle">Rectangle that is needed to be converted.</param>
    /// <param name="destinationFormat">Desired pixel data format.</param>
    /// <param name="destinationLineSize">Size of the destination line in bytes.</param>
    /// <param name="sourcePalette">Source color palette since color conversion applying.</param>
    public IndexedToRgba32PngConverter(
        int width,
        int height,
        int lineSize,
        PixelDataFormat sourceFormat,
        Rectangle desiredRectangle,
        PixelDataFormat destinationFormat,
        int destinationLineSize,
        IColorPalette sourcePalette)
    {
        super(width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize, sourcePalette);
    }

     @Override
     protected byte[][] createMap(int[] sourceEntries)
     {
         byte[][] map = new byte[256][];
         final int destCount = DestinationBytesCount*SamplesPerByte;
         for (int value = 0; value<256; value++){
             map[value] = new byte[destCount];
             int index = 0;
             for (int sh = 0; sh<SamplesPerByte; sh++){
                 int shifted = (value>>(8 - (sh + 1)*SourcePixelSize))&SourceMask;
                 int color = sourceEntries[shifted];
                 byte a = (byte)(color>>24);
                 byte r = (byte)((color>>16)&0xFF);
                 byte g = (byte)((color>>8)&0xFF);
                 byte b = (byte)(color&0xFF);

                 // RGBA byte order
                 map[value][index++] = r;
                 map[value][index++] = g;
                 map[value][index++] = b;
                 map[value][index++] = a;
             }
         }
         return map;
     }

}
