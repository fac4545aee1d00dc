/*
 * Integer raster-operation codes, registered with the Enum registry in a static initializer;
 * RasterOpRegistry supplies their names.
 */
package com.aspose.imaging.internal.colors;

public final class RasterOpConstants {
    static {
        com.aspose.ms.System.Enum.register(new RasterOpRegistry(RasterOpConstants.class, Integer.class));
    }

    public static final int blackness = 0x00000042;

    public static final int captureBlt = 0x40000000;

    public static final int destinationInvert = 0x00550009;

    public static final int mergeCopy = 0x00C000CA;

    public static final int mergePaint = 0x00BB0226;

    /**
     * As an int literal, 0x80000000 is Integer.MIN_VALUE, so this constant is negative.
     */
    public static final int noMirrorBitmap = 0x80000000;

    public static final int notSourceCopy = 0x00330008;

    public static final int notSourceErase = 0x001100A6;

    public static final int patCopy = 0x00F00021;

    public static final int patInvert = 0x005A0049;

    public static final int patPaint = 0x00FB0A09;

    public static final int sourceAnd = 0x008800C6;

    public static final int sourceCopy = 0x00CC0020;

    public static final int sourceErase = 0x00440328;

    public static final int sourceInvert = 0x00660046;

    public static final int sourcePaint = 0x00EE0086;

    public static final int whiteness = 0x00FF0062;

}
