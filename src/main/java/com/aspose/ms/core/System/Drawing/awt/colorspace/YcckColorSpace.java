/*
 * Converts YCCK samples by first turning them into CMYK and then passing them to a CMYK color
 * space, which is the shared SimpleCMYKColorSpace by default. The reverse directions go through
 * that space first and then back to YCCK. Samples stay in the 0..1 range that ColorSpace uses and
 * are scaled to 0..255 only inside the formulas.
 */
package com.aspose.ms.core.System.Drawing.awt.colorspace;

import java.awt.color.ColorSpace;

/**
 * The YCCK space of Adobe JPEG files: Y, Cb and Cr encode the inverted C, M and Y of a CMYK color
 * (JFIF YCbCr formulas), K is kept as is.
 */
public class YcckColorSpace extends ColorSpace
{
    private static final long serialVersionUID = 1L;
    /**
     * The CMYK space that carries out the RGB and XYZ conversions.
     */
    private final ColorSpace cmyk;

    public YcckColorSpace(ColorSpace cmyk)
    {
        super(ColorSpace.TYPE_CMYK, 4);
        this.cmyk = cmyk;
    }

    public YcckColorSpace()
    {
        this(SimpleCMYKColorSpace.getInstance());
    }

    private float[] toCmyk(float[] ycck)
    {
        // Chroma is centred on 128 of 255. Y = 1 with Cb = Cr = 128/255 gives R = G = B = 255, and
        // so C = M = Y = 0.
        float y = ycck[0] * 255f, cb = ycck[1] * 255f - 128f, cr = ycck[2] * 255f - 128f;
        float r = y + 1.402f * cr;
        float g = y - 0.344136f * cb - 0.714136f * cr;
        float b = y + 1.772f * cb;
        // K passes through unchanged; only the first three channels are inverted RGB.
        return new float[]{
            SimpleCMYKColorSpace.clamp(1f - r / 255f),
            SimpleCMYKColorSpace.clamp(1f - g / 255f),
            SimpleCMYKColorSpace.clamp(1f - b / 255f),
            ycck[3]};
    }

    private float[] fromCmyk(float[] c)
    {
        // C, M and Y are inverted to RGB on the 0..255 scale before the forward YCbCr formulas,
        // which add 128 to both chroma values.
        float r = (1f - c[0]) * 255f, g = (1f - c[1]) * 255f, b = (1f - c[2]) * 255f;
        float y = 0.299f * r + 0.587f * g + 0.114f * b;
        float cb = -0.168736f * r - 0.331264f * g + 0.5f * b + 128f;
        float cr = 0.5f * r - 0.418688f * g - 0.081312f * b + 128f;
        return new float[]{
            SimpleCMYKColorSpace.clamp(y / 255f),
            SimpleCMYKColorSpace.clamp(cb / 255f),
            SimpleCMYKColorSpace.clamp(cr / 255f),
            c[3]};
    }

    @Override
    public float[] toRGB(float[] colorvalue)
    {
        return cmyk.toRGB(toCmyk(colorvalue));
    }

    @Override
    public float[] fromRGB(float[] rgbvalue)
    {
        return fromCmyk(cmyk.fromRGB(rgbvalue));
    }

    @Override
    public float[] toCIEXYZ(float[] colorvalue)
    {
        return cmyk.toCIEXYZ(toCmyk(colorvalue));
    }

    @Override
    public float[] fromCIEXYZ(float[] colorvalue)
    {
        return fromCmyk(cmyk.fromCIEXYZ(colorvalue));
    }
}
