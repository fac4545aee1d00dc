package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorPalette;

/// <summary>
/// Class converting indexed colors to RGB32.
/// </summary>
public class IndexedToRgb32Converter extends IndexedToRgbConverter
{
    /// <summary>
    /// Initializes a new instance of the <see cref="IndexedToRgb32Converter"/> class.
    /// </summary>
    /// <param name="width">Stream width in pixels.</param>
    /// <param name="height">Stream height in pixels.</param>
    /// <param name="lineSize">Size of the line in bytes.</param>
    /// <param name="sourceFormat">Source pixel data format.</param>
    /// <param name="desiredRectangle">Rectangle that is needed to be converted.</param>
    /// <param name="destinationFormat">Desired pixel data format.</param>
    /// <param name="destinationLineSize">Size of the destination line in bytes.</param>
    /// <param name="sourcePalette">Source color palette since color conversion applying.</param>
    public IndexedToRgb32Converter(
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

/**
 * Builds a 256-entry lookup keyed by one whole source byte, so every value a byte can take gets
 * its pixels precomputed. Each entry holds SamplesPerByte pixels of DestinationBytesCount bytes
 * each; for 4-bit indices and 32-bit output that is 2 * 4 = 8 bytes.
 */
@Override
protected byte[][] createMap(int[] sourceEntries){
        byte[][] map = new byte[256][];
        final int destCount = DestinationBytesCount*SamplesPerByte;
        for (int value = 0; value<256; value++){
            map[value] = new byte[destCount];
            int index = 0;
            for (int sh = 0; sh<SamplesPerByte; sh++){
                // Samples are read from the most significant bits first. With 4-bit pixels, sh = 0
                // takes bits 7..4 and sh = 1 takes bits 3..0; the mask keeps each index below
                // 2^SourcePixelSize.
                int shifted = (value>>(8 - (sh + 1)*SourcePixelSize))&SourceMask;
                int color = sourceEntries[shifted];
                // Alpha is taken from the top byte without a mask; the byte cast drops the
                // sign-extended bits.
                byte a = (byte)(color>>24);
                byte r = (byte)((color>>16)&0xFF);
                byte g = (byte)((color>>8)&0xFF);
                byte b = (byte)(color&0xFF);

                // BGRA byte order
                map[value][index++] = b;
                map[value][index++] = g;
                map[value][index++] = r;
                map[value][index++] = a;
            }
        }
        return map;
    }

}
