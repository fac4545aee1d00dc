/*
 * Gives the int values 0 to 3 names through the table in g, and the private constructor means f is
 * used only through its static constants.
 */
package com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.pa5e0ff62;

import com.aspose.ms.System.Enum;

/**
 * Value set of four integer constants, registered with Enum under this type and Integer.
 */
public final class f extends Enum {
    public final static int do__3 = 0;
    public final static int if__2 = 1;
    public final static int for_ = 2;
    public final static int int_ = 3;
    static Class selfClass;
    static Class integerClass;

    static {
        Class self = selfClass;
        if (self == null) {
            // The component type of an empty f array is f's own Class, which becomes the type the
            // table is registered under.
            self = (new f[0]).getClass().getComponentType();
            selfClass = self;
        }
        Class integers = integerClass;
        if (integers == null) {
            integers = (new Integer[0]).getClass().getComponentType();
            integerClass = integers;
        }
        Enum.register(new g(self, integers));
    }

    private f() {}
}
