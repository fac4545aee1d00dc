package com.aspose.slides;

import com.aspose.ms.System.Enum;

/// Specifies the predefined slide sizes.
public final class SlideSizeTypeEx extends Enum {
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
     * Values 7 to 15 continue the 0 to 6 run without gaps. Each value is a row index into
     * slideSizeEmus and typeNames in SlideSizeEx.
     */
    public static final int Ledger = 7; 		// Ledger paper (17 in. by 11 in.)
    public static final int A3Paper = 8; 		// A3 paper (297 mm by 420 mm)
    public static final int B4IsoPaper = 9; 	// B4 (ISO) paper (250 mm by 353 mm)
    public static final int B5IsoPaper = 10; 	// B5 (ISO) paper (176 mm by 250 mm)
    public static final int B4JisPaper = 11; 	// B4 (JIS) paper (257 mm by 364 mm)
    public static final int B5JisPaper = 12; 	// B5 (JIS) paper (182 mm by 257 mm)
    public static final int HagakiCard = 13; 	// Japanese Hagaki postcard (100 mm by 148 mm)
    /**
     * Its table row is 9144000 by 5143500 EMUs, which is 720 by 405 points.
     */
    public static final int OnScreen16x9 = 14; 	// On-screen Show (16:9)(10.00 in. by 5.63 in.)
    public static final int OnScreen16x10 = 15; // On-screen Show (16:10)(10.00 in. by 6.25 in.)

    private SlideSizeTypeEx() {
    }

    static {
        Class enumClass = SlideSizeTypeEx.enumClass;
        if (enumClass == null) {
            // The component type of an empty array is the same Class object as
            // SlideSizeTypeEx.class.
            enumClass = new SlideSizeTypeEx[0].getClass().getComponentType();
            SlideSizeTypeEx.enumClass = enumClass;
        }
        Class integerClass = SlideSizeTypeEx.integerClass;
        if (integerClass == null) {
            integerClass = new Integer[0].getClass().getComponentType();
            SlideSizeTypeEx.integerClass = integerClass;
        }
        register(new SlideSizeMap(enumClass, integerClass));
    }

    static Class enumClass;


    static Class integerClass;
}
