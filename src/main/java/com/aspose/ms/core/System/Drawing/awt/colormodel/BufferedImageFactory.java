/*
 * Maps a PixelFormat constant to a new BufferedImage whose raster layout and color model hold that
 * format's pixels, and offers helpers for 64-bit images and a B, G, R, A byte layout. Most formats
 * map onto a standard BufferedImage type. The 1555, 48bpp, 64bpp and CMYK formats get a color
 * model built here, with a raster made compatible with it. create4ByteBgraImage builds the byte
 * order that isCustom4ByteBgra checks for.
 */
package com.aspose.ms.core.System.Drawing.awt.colormodel;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.Drawing.Imaging.ColorPalette;
import com.aspose.ms.System.Drawing.Imaging.PixelFormat;
import com.aspose.ms.core.System.Drawing.awt.colorspace.CmykColorSpace;

import java.awt.Transparency;
import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.DirectColorModel;
import java.awt.image.IndexColorModel;
import java.awt.image.PixelInterleavedSampleModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

/**
 * Creates the BufferedImage that holds the pixels of a pixel format.
 */
public final class BufferedImageFactory
{
    private BufferedImageFactory()
    {
    }

    /**
     * The image for a pixel format; 32bpp ARGB formats get a 4-byte ABGR raster.
     */
    public static BufferedImage createBufferedImageByPixelFormat(int width, int height, int pixelFormat)
    {
        // Passing false selects the byte ABGR rasters for 32bpp ARGB and PARGB.
        return createBufferedImageByPixelFormat(width, height, pixelFormat, false);
    }

    /**
     * The image for a pixel format. 32bpp ARGB and PARGB get a packed int raster when
     * {@code packedArgbRaster} is true, else a 4-byte ABGR one. Indexed formats get the default
     * palettes (black and white, 16 and 256 halftone colors).
     */
    public static BufferedImage createBufferedImageByPixelFormat(int width, int height, int pixelFormat,
            boolean packedArgbRaster)
    {
        // Zero or negative sizes are rejected before any raster is allocated.
        if (width <= 0 || height <= 0)
        {
            throw new ArgumentException("Parameter is not valid.");
        }
        switch (pixelFormat)
        {
            // Two palette entries, 0 for black and 1 for white, at one bit per pixel.
            case PixelFormat.Format1bppIndexed:
                return new BufferedImage(width, height, BufferedImage.TYPE_BYTE_BINARY,
                    new IndexColorModel(1, 2, new byte[]{0, (byte) 255}, new byte[]{0, (byte) 255}, new byte[]{0, (byte) 255}));
            case PixelFormat.Format4bppIndexed:
                // Four bits per pixel in a byte-binary image pack two pixels into each byte. The
                // 16 colors come from ColorPalette as packed ints, with alpha unused and no
                // transparent index.
                return new BufferedImage(width, height, BufferedImage.TYPE_BYTE_BINARY,
                    new IndexColorModel(4, 16, ColorPalette.Palette16Indexed, 0, false, -1, DataBuffer.TYPE_BYTE));
            case PixelFormat.Format8bppIndexed:
                // hasAlpha set to true keeps the alpha byte of each of the 256 packed palette
                // entries.
                return new BufferedImage(width, height, BufferedImage.TYPE_BYTE_INDEXED,
                    new IndexColorModel(8, 256, ColorPalette.Palette256Indexed, 0, true, -1, DataBuffer.TYPE_BYTE));
            case PixelFormat.Format16bppGrayScale:
                return new BufferedImage(width, height, BufferedImage.TYPE_USHORT_GRAY);
            case PixelFormat.Format16bppRgb555:
                return new BufferedImage(width, height, BufferedImage.TYPE_USHORT_555_RGB);
            case PixelFormat.Format16bppRgb565:
                return new BufferedImage(width, height, BufferedImage.TYPE_USHORT_565_RGB);
            case PixelFormat.Format16bppArgb1555:
            {
                // The masks put blue in bits 0-4, green in bits 5-9, red in bits 10-14 and a
                // one-bit alpha in bit 15. For example, 0xFC00 is opaque pure red and 0x7C00 is
                // the same red fully transparent.
                ColorModel cm = new DirectColorModel(16, 0x7C00, 0x03E0, 0x001F, 0x8000);
                return new BufferedImage(cm, cm.createCompatibleWritableRaster(width, height), false, null);
            }
            case PixelFormat.Format24bppRgb:
                return new BufferedImage(width, height, BufferedImage.TYPE_3BYTE_BGR);
            case PixelFormat.Format32bppRgb:
                return new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            // The premultiplied format keeps premultiplied samples with either raster choice.
            case PixelFormat.Format32bppPArgb:
                return new BufferedImage(width, height,
                    packedArgbRaster ? BufferedImage.TYPE_INT_ARGB_PRE : BufferedImage.TYPE_4BYTE_ABGR_PRE);
            case PixelFormat.Format48bppRgb:
            {
                // Three 16-bit unsigned samples per pixel, with no alpha.
                ColorModel cm = new ColorModel48bppRgb();
                return new BufferedImage(cm, cm.createCompatibleWritableRaster(width, height), false, null);
            }
            case PixelFormat.Format64bppArgb:
                return create64bppArgbImage(width, height);
            case PixelFormat.Format64bppPArgb:
                return create64bppImage(width, height, true);
            case PixelFormat.Format32bppCMYK:
            {
                // No profile is passed, so conversions follow the SimpleCMYKColorSpace formulas.
                ColorModel cm = new ComponentColorModel(new CmykColorSpace(), false, false, Transparency.OPAQUE,
                    DataBuffer.TYPE_BYTE);
                return new BufferedImage(cm, cm.createCompatibleWritableRaster(width, height), false, null);
            }
            // Any other value, known or not, also gets a plain ARGB image rather than an error.
            case PixelFormat.Format32bppArgb:
            default:
                return new BufferedImage(width, height,
                    packedArgbRaster ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_4BYTE_ABGR);
        }
    }

    /**
     * An image of four 16-bit sRGB samples (R, G, B, A), not premultiplied.
     */
    public static BufferedImage create64bppArgbImage(int width, int height)
    {
        return create64bppImage(width, height, false);
    }

    private static BufferedImage create64bppImage(int width, int height, boolean premultiplied)
    {
        // The same premultiplied flag goes to both the color model and the image, so the two agree
        // on how samples are stored.
        ColorModel cm = new ComponentColorModel(ColorSpace.getInstance(ColorSpace.CS_sRGB),
            new int[]{16, 16, 16, 16}, true, premultiplied, Transparency.TRANSLUCENT, DataBuffer.TYPE_USHORT);
        return new BufferedImage(cm, cm.createCompatibleWritableRaster(width, height), premultiplied, null);
    }

    /**
     * An image of the custom layout with one byte per sample in B, G, R, A order, which some
     * AWT operations do not handle.
     */
    public static BufferedImage create4ByteBgraImage(int width, int height)
    {
        ColorModel cm = new ComponentColorModel(ColorSpace.getInstance(ColorSpace.CS_sRGB), true, false,
            Transparency.TRANSLUCENT, DataBuffer.TYPE_BYTE);
        // The scanline stride is width * 4 and the pixel stride is 4. Offsets {2, 1, 0, 3} put red
        // at byte 2, green at byte 1, blue at byte 0 and alpha at byte 3 of each pixel. So pixel x
        // = 1 starts at byte 4 of its row, and its red sits at byte 6.
        WritableRaster raster = Raster.createInterleavedRaster(DataBuffer.TYPE_BYTE, width, height, width * 4, 4,
            new int[]{2, 1, 0, 3}, null);
        return new BufferedImage(cm, raster, false, null);
    }

    /**
     * True for a TYPE_CUSTOM image with one byte per sample stored B, G, R, A.
     */
    public static boolean isCustom4ByteBgra(BufferedImage image)
    {
        // Null and any standard image type return false at once.
        if (image == null || image.getType() != BufferedImage.TYPE_CUSTOM)
            return false;
        if (!(image.getSampleModel() instanceof PixelInterleavedSampleModel)
                || image.getSampleModel().getDataType() != DataBuffer.TYPE_BYTE)
            return false;
        // Band offsets are listed in R, G, B, A order, so {2, 1, 0, 3} means the bytes are stored
        // B, G, R, A.
        int[] offsets = ((PixelInterleavedSampleModel) image.getSampleModel()).getBandOffsets();
        return offsets.length == 4 && offsets[0] == 2 && offsets[1] == 1 && offsets[2] == 0 && offsets[3] == 3;
    }
}
