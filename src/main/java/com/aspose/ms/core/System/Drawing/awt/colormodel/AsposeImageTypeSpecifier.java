package com.aspose.ms.core.System.Drawing.awt.colormodel;

import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.awt.colorspace.CmykColorSpace;
import com.aspose.ms.core.System.Drawing.awt.colorspace.YcckColorSpace;

import java.awt.Transparency;
import java.awt.color.ICC_Profile;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;

import javax.imageio.ImageTypeSpecifier;

/**
 * Image type specifiers of the built-in readers: grayscale and palette images, and 4-channel
 * CMYK and YCCK images.
 */
public final class AsposeImageTypeSpecifier
{
    private AsposeImageTypeSpecifier()
    {
    }

    /**
     * The 2^bitDepth gray levels, black to white.
     */
    public static byte[] createGrayscaleColors(int bitDepth)
    {
        int n = 1 << bitDepth;
        byte[] gray = new byte[n];
        for (int i = 0; i < n; i++)
        {
            gray[i] = (byte) (n > 1 ? i * 255 / (n - 1) : 0);
        }
        return gray;
    }

    /**
     * Gray images of 1, 2, 4 or 8 bits are indexed by a gray palette, 16-bit ones are plain gray.
     */
    public static ImageTypeSpecifier createGrayscale(int bitDepth)
    {
        if (bitDepth == 16)
        {
            return ImageTypeSpecifier.createGrayscale(16, DataBuffer.TYPE_USHORT, false);
        }
        byte[] gray = createGrayscaleColors(bitDepth);
        return ImageTypeSpecifier.createIndexed(gray, gray, gray, null, bitDepth, DataBuffer.TYPE_BYTE);
    }

    public static ImageTypeSpecifier createPngPaletteSpecifier(int bitDepth, byte[] red, byte[] green, byte[] blue)
    {
        // The lookup tables must hold 2^bitDepth entries; missing entries are black.
        int n = 1 << bitDepth;
        return ImageTypeSpecifier.createIndexed(fit(red, n), fit(green, n), fit(blue, n), null, bitDepth,
            DataBuffer.TYPE_BYTE);
    }

    private static byte[] fit(byte[] values, int n)
    {
        byte[] r = new byte[n];
        System.arraycopy(values, 0, r, 0, Math.min(n, values.length));
        return r;
    }

    /**
     * Four bytes of CMYK per pixel, converted through the CMYK profile when it can be read.
     */
    public static ImageTypeSpecifier create32bppCmyk(Stream cmykProfile, Stream rgbProfile)
    {
        ICC_Profile profile = null;
        if (cmykProfile != null)
        {
            try
            {
                cmykProfile.setPosition(0);
                profile = ICC_Profile.getInstance(cmykProfile.toInputStream());
            }
            catch (java.io.IOException | RuntimeException ex)
            {
                profile = null;
            }
        }
        return new ImageTypeSpecifier(new ComponentColorModel(new CmykColorSpace(profile), false, false,
            Transparency.OPAQUE, DataBuffer.TYPE_BYTE),
            new ComponentColorModel(new CmykColorSpace(profile), false, false, Transparency.OPAQUE,
                DataBuffer.TYPE_BYTE).createCompatibleSampleModel(1, 1));
    }

    public static ImageTypeSpecifier create32bppYcck()
    {
        ComponentColorModel cm = new ComponentColorModel(new YcckColorSpace(), false, false, Transparency.OPAQUE,
            DataBuffer.TYPE_BYTE);
        return new ImageTypeSpecifier(cm, cm.createCompatibleSampleModel(1, 1));
    }
}
