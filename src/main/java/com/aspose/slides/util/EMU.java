package com.aspose.slides.util;

/**
 * English Metric Units: 914400 an inch. The physical size of an image is kept in them; its
 * pixels at a resolution and on the 96 dpi screen are converted to and from them.
 */
public final class EMU {
    private static final double PER_INCH = 914400;
    private static final double SCREEN_DPI = 96;

    private EMU() {
    }

    public static double toInches(int emu) {
        return emu / PER_INCH;
    }

    /** The physical size (EMU) of pixels at the resolution (dpi). */
    public static double toPhysical(int pixels, double dpi) {
        return pixels / dpi * PER_INCH;
    }

    /** The screen pixels (96 dpi) a physical size (EMU) spans, rounded. */
    public static int toPixels(double emu) {
        return (int) Math.round(emu / PER_INCH * SCREEN_DPI);
    }

    /** Pixels at the resolution (dpi) as screen pixels (96 dpi), rounded. */
    public static int toScaledPixels(int pixels, double dpi) {
        return toPixels(toPhysical(pixels, dpi));
    }
}
