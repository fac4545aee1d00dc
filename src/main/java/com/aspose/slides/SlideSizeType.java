package com.aspose.slides;

import com.aspose.ms.System.Enum;

/// Specifies the predefined slide sizes.
public final class SlideSizeType extends Enum {
    /// A slide size used for on-screen presentations.
    public static final int OnScreen = 0;

    /// The "letter" slide size.
    public static final int LetterPaper = 1;

    /// The A4-size slide.
    public static final int A4Paper = 2;

    /// The size of a 35 mm slide or holder.
    public static final int Slide35mm = 3;

    /// A slide size used to print an overhead. Typical overheads are printed on A4 or letter paper.
    public static final int Overhead = 4;

    /// A slide size used to print banners.
    public static final int Banner = 5;

    /// A custom slide size.
    public static final int Custom = 6;

    /**
     * Holds constants only; no instances are made.
     */
    private SlideSizeType() {
    }

    static {
        // Sets the cached class objects, then registers a map built from them. The values 0 to 6
        // match the first seven SlideSizeTypeEx values.
        Class enumClass = SlideSizeType.enumClass;
        if (enumClass == null) {
            enumClass = new SlideSizeType[0].getClass().getComponentType();
            SlideSizeType.enumClass = enumClass;
        }
        Class integerClass = SlideSizeType.integerClass;
        if (integerClass == null) {
            integerClass = new Integer[0].getClass().getComponentType();
            SlideSizeType.integerClass = integerClass;
        }
        register(new SlideSizeTypeMap(enumClass, integerClass));
    }

    /**
     * Has no initializer, so the value set by the static block above stays.
     */
    static Class enumClass;


    static Class integerClass;
}
