package com.aspose.ms.core.System.Drawing.awt.colormodel;

import java.awt.Transparency;
import java.awt.color.ColorSpace;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;

/**
 * The color model of 48bpp RGB images: three 16-bit sRGB samples, no alpha.
 */
public class ColorModel48bppRgb extends ComponentColorModel
{
    public ColorModel48bppRgb()
    {
        super(ColorSpace.getInstance(ColorSpace.CS_sRGB), new int[]{16, 16, 16}, false, false,
            Transparency.OPAQUE, DataBuffer.TYPE_USHORT);
    }
}
