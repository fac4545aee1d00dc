/*
 * Static helpers that split a packed int pixel format into fields: low byte, second byte, and
 * single bits from 0x10000 to 0x200000.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.consts;

public class EmfPlusPixelFormatExtensions {

    public static int index(int pixelFormat) {
        return pixelFormat & 0xFF;
    }

    public static int bitsPerPixel(int pixelFormat) {
        // Example: 0x26200A gives (0x2000 >> 8) = 32 bits per pixel and index 0x0A = 10.
        return (pixelFormat & 0xFF00) >> 8;
    }

    public static boolean flagI(int pixelFormat) {
        // The mask result is either 0 or the positive bit, so > 0 works as a bit test.
        return (pixelFormat & 0x10000) > 0;
    }

    public static boolean flagG(int pixelFormat) {
        return (pixelFormat & 0x20000) > 0;
    }

    public static boolean flagA(int pixelFormat) {
        return (pixelFormat & 0x40000) > 0;
    }

    public static boolean flagP(int pixelFormat) {
        return (pixelFormat & 0x80000) > 0;
    }

    public static boolean flagE(int pixelFormat) {
        return (pixelFormat & 0x100000) > 0;
    }

    public static boolean flagN(int pixelFormat) {
        return (pixelFormat & 0x200000) > 0;
    }

}
