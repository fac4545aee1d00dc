/*
 * Pixel format codes kept as int constants and registered by name with the shared Enum registry
 * when the class loads. Each format packs an index in bits 0 to 7, the bits per pixel in bits 8 to
 * 15 and its property flags above, so containsFormat can test a code for a flag with one mask.
 */
package com.aspose.ms.System.Drawing.Imaging;

/**
 * Specifies the format of the color data for each pixel in the image. Bits 8 to 15 of a code hold
 * the bits per pixel, the bits above them the properties (indexed, alpha, premultiplied...).
 */
public final class PixelFormat extends com.aspose.ms.System.Enum
{
    static
    {
        // The anonymous subclass's initializer reads the constants below, which works before they
        // are declared because static final ints with constant values are inlined at compile time.
        com.aspose.ms.System.Enum.register(new SimpleEnum(PixelFormat.class, Integer.class)
        {
            {
                addConstant("Alpha", Alpha);
                addConstant("Canonical", Canonical);
                addConstant("DontCare", DontCare);
                addConstant("Extended", Extended);
                addConstant("Format16bppArgb1555", Format16bppArgb1555);
                addConstant("Format16bppGrayScale", Format16bppGrayScale);
                addConstant("Format16bppRgb555", Format16bppRgb555);
                addConstant("Format16bppRgb565", Format16bppRgb565);
                addConstant("Format1bppIndexed", Format1bppIndexed);
                addConstant("Format24bppRgb", Format24bppRgb);
                addConstant("Format32bppArgb", Format32bppArgb);
                addConstant("Format32bppPArgb", Format32bppPArgb);
                addConstant("Format32bppRgb", Format32bppRgb);
                addConstant("Format32bppCMYK", Format32bppCMYK);
                addConstant("Format48bppRgb", Format48bppRgb);
                addConstant("Format4bppIndexed", Format4bppIndexed);
                addConstant("Format64bppArgb", Format64bppArgb);
                addConstant("Format64bppPArgb", Format64bppPArgb);
                addConstant("Format8bppIndexed", Format8bppIndexed);
                addConstant("Gdi", Gdi);
                addConstant("Indexed", Indexed);
                addConstant("Max", Max);
                addConstant("PAlpha", PAlpha);
            }
        });
    }

    private PixelFormat()
    {
    }

    public final static int Undefined = 0;
    /**
     * Undefined shares 0 with DontCare, and only DontCare is registered for that value.
     */
    public final static int DontCare = 0;
    /**
     * Max equals the index in the low byte of the last format, Format32bppCMYK.
     */
    public final static int Max = 15;
    public final static int Indexed = 0x00010000;
    public final static int Gdi = 0x00020000;
    public final static int Alpha = 0x00040000;
    public final static int PAlpha = 0x00080000;
    public final static int Extended = 0x00100000;
    public final static int Canonical = 0x00200000;
    public final static int Format1bppIndexed = 0x00030101;
    public final static int Format4bppIndexed = 0x00030402;
    public final static int Format8bppIndexed = 0x00030803;
    public final static int Format16bppGrayScale = 0x00101004;
    public final static int Format16bppRgb555 = 0x00021005;
    public final static int Format16bppRgb565 = 0x00021006;
    public final static int Format16bppArgb1555 = 0x00061007;
    public final static int Format24bppRgb = 0x00021808;
    public final static int Format32bppRgb = 0x00022009;
    /**
     * 0x0026200A splits into flags 0x26 (Canonical 0x20, Alpha 0x04, Gdi 0x02), 32 bits per pixel
     * (0x20) and index 10.
     */
    public final static int Format32bppArgb = 0x0026200A;
    public final static int Format32bppPArgb = 0x000E200B;
    public final static int Format48bppRgb = 0x0010300C;
    public final static int Format64bppArgb = 0x0034400D;
    public final static int Format64bppPArgb = 0x001C400E;
    public final static int Format32bppCMYK = 0x0000200F;

    /**
     * True when every bit of {@code flag} is set in {@code pixelFormat}.
     */
    public static boolean containsFormat(int pixelFormat, int flag)
    {
        // For Format32bppArgb and Alpha, 0x0026200A & 0x00040000 gives 0x00040000, so true; a flag
        // of several bits needs all of them, and flag 0 always gives true.
        return (pixelFormat & flag) == flag;
    }
}
