/*
 * Declares an integer enum type with a single DEFAULT value of 0 and registers it with the Enum
 * runtime at class load, using Integer as its underlying type.
 */
package com.aspose.slides.textlayout;

import com.aspose.ms.System.Enum;

public final class Option extends Enum  {
    public static final int DEFAULT = 0;

    static Class ownClass;
    static Class integerClass;

    // static class initializer
    static {
        Class oc;
        if ((oc = Option.ownClass) == null) {
            Option.ownClass = (oc = (new Option[0]).getClass().getComponentType());
        }
        Class ic;
        if ((ic = Option.integerClass) == null) {
            Option.integerClass = (ic = (new Integer[0]).getClass().getComponentType());
        }
        Enum.register(new OptionType(oc, ic));
    }

    private Option() {
    }
}
