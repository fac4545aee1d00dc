/*
 * Holds integer fill-direction constants, registered with the Enum registry when the class
 * initializes, plus invertDirection, which swaps forward and backward codes.
 */
package com.aspose.imaging.internal.brushes;

public final class FillModeConstants {
    static {
        com.aspose.ms.System.Enum.register(new FillModeRegistry(FillModeConstants.class, Integer.class));
    }

    public static final int maskF0 = 0x000000F0;

    public static final int code20 = 0x00000014;

    public static final int maskFf = 0x000000FF;

    public static final int code19 = 0x00000013;

    public static final int none = 0x00000000;

    public static final int code16 = 0x00000010;

    public static final int backward = 0x00000002;

    public static final int code18 = 0x00000012;

    public static final int forward = 0x00000001;

    public static final int code17 = 0x00000011;

    public static final int both = 0x00000003;

    /**
     * Reverses fill direction
     */
    public static int invertDirection(int noteMask) {
        // forward and code17 give backward, and backward and code18 give forward. Every other
        // value, including both (3) and none (0), gives none. For example, invertDirection(3)
        // returns 0.
        switch (noteMask) {
            case forward:
            case code17:
                return backward;
            case backward:
            case code18:
                return forward;
        }
        return none;
    }
}
