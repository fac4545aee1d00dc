package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Specifies Color Scheme.
 */
final public class ColorSchemeIndex extends Enum {

    /**
     * Background1 color scheme.
     */
    public static final int Background1 = 0;
    /**
     * Text1 color scheme.
     */
    public static final int Text1 = 1;
    /**
     * Background2 color scheme.
     */
    public static final int Background2 = 2;
    /**
     * Text2 color scheme.
     */
    public static final int Text2 = 3;
    /**
     * Fill color scheme.
     */
    public static final int Fill = 4;
    /**
     * Accent1 color scheme.
     */
    public static final int Accent1 = 5;
    /**
     * Accent2 color scheme.
     */
    public static final int Accent2 = 6;
    /**
     * Accent3 color scheme.
     */
    public static final int Accent3 = 7;

    // private constructor
    private ColorSchemeIndex() {
    }

    static Class enumClass;
    static Class valueClass;

    static {
        {
            // On first initialization both branches run. The enum type becomes
            // ColorSchemeIndex.class and the value type Integer.class.
            if (enumClass == null) {
                Class c = (new ColorSchemeIndex[0]).getClass().getComponentType();
                enumClass = c;
            }
            if (valueClass == null) {
                Class c = (new Integer[0]).getClass().getComponentType();
                valueClass = c;
            }
            // Accent1 is 5 here but 4 in ColorSchemeIndexEx, so values of the two types cannot be
            // used in place of each other.
            register(new ColorSchemeKind(enumClass, valueClass));
        }
    }
}
