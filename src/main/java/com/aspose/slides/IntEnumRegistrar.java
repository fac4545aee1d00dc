package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class IntEnumRegistrar extends Enum {

    /**
     * Private so the class is never instantiated; only the static int constants are used.
     */
    private IntEnumRegistrar() {

    }

    static {
        // Registers this class with Enum as an int-valued enum when the class loads, before
        // any constant lookup.
        Enum.register(new IntEnumRegistrarNames(IntEnumRegistrar.class, Integer.class));
    }

    public static final int none = 0;
    public static final int one = 1;
    public static final int two = 2;
    public static final int three = 3;
    public static final int four = 4;
    public static final int five = 5;
    public static final int six = 6;
    public static final int seven = 7;
    public static final int eight = 8;
    public static final int nine = 9;
}
