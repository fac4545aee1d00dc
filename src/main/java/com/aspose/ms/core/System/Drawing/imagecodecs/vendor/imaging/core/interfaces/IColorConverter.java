package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;

/**
 * Common interface for operations on the color conversion.
 */
public interface IColorConverter
{
    /**
     * Converts from one color format to another.
     *
     * @param srcPf  The srcPf.
     * @param source The source.
     * @param srcX   The source x.
     * @param srcY   The source y.
     * @param w      The width.
     * @param h      The height.
     * @param tgtPf  The tgtPf.
     * @param target The target.
     * @param tgX    The target x.
     * @return The index shifted to the last written element in the target array.
     */
    int convert(PixelDataFormat srcPf, byte[] source, int srcX, int srcY, int w, int h, PixelDataFormat tgtPf, byte[] target, int tgX);
}
