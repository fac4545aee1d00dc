/*
 * Holds image flag constants as single-bit int values, so they can be ORed together and tested
 * with AND. Loading the class registers an ag descriptor, built from this class and Integer,
 * through Enum.register.
 */
package com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pa2137a2a;

import com.aspose.ms.System.Enum;

public final class af {
    public static final int CACHING = 0x00020000;
    public static final int COLOR_SPACE_CMYK = 0x00000020;
    public static final int COLOR_SPACE_GRAY = 0x00000040;
    public static final int COLOR_SPACE_RGB = 0x00000010;
    public static final int COLOR_SPACE_YCBCR = 0x00000080;
    public static final int COLOR_SPACE_YCCK = 0x00000100;
    public static final int HAS_ALPHA = 0x00000002;
    public static final int HAS_REAL_DPI = 0x00001000;
    public static final int HAS_REAL_PIXEL_SIZE = 0x00002000;
    public static final int HAS_TRANSLUCENT = 0x00000004;
    /**
     * Zero sets no bit, so ANDing it with any mask is zero and it stands for no flag at all.
     */
    public static final int NONE = 0x0;
    public static final int PARTIALLY_SCALABLE = 0x00000008;
    public static final int READ_ONLY = 0x00010000;
    public static final int SCALABLE = 0x00000001;

    static Class afClass;
    static Class integerClass;

    static {
        // The component type of a zero-length array gives this class's Class object; each null
        // check assigns only when the field is still unset.
        if ((afClass == null)) {
            afClass = (new af[0]).getClass().getComponentType();
        }

        if ((integerClass == null)) {
            integerClass = (new Integer[0]).getClass().getComponentType();
        }

        Enum.register(new ag(afClass, integerClass));
    }
}
