/*
 * Defines the filter kind codes 0 to 10 as int constants on a class extending Enum, with no
 * instances.
 */
package com.aspose.slides.export.pdf.writer.filters;

import com.aspose.ms.System.Enum;

/**
 * Integer constants for filter kinds, registered with Enum when the class loads.
 */
public final class FilterKind extends Enum {
    private FilterKind() {
    }

    public static final int NONE = 0;
    public static final int SUB = 1;
    public static final int UP = 2;
    public static final int AVERAGE = 3;
    public static final int PAETH = 4;
    public static final int LZW = 5;
    public static final int FLATE = 6;
    public static final int CCITT = 7;
    public static final int RUN_LENGTH = 8;
    public static final int OPTIMUM = 9;
    public static final int DCT = 10;

    static {
        // Each Class field is filled at most once, from an empty array's component type, which
        // yields FilterKind.class and Integer.class. Both are then passed to PatternSource for
        // registration.
        if (FilterKind.filterKindType == null){
            filterKindType = new FilterKind[0].getClass().getComponentType();
        }
        if (FilterKind.integerType == null){
            integerType = new Integer[0].getClass().getComponentType();
        }
        register(new PatternSource(FilterKind.filterKindType, FilterKind.integerType));
    }

    static Class integerType;
    static Class filterKindType;
}
