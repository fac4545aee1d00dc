/*
 * Declares five int constants from 0 to 4. When the class is first initialized, it registers an
 * aoi name/value mapping with Enum.register. The private constructor prevents instances.
 */
package com.aspose.slides;

final class aoh extends com.aspose.ms.System.Enum {
    public static final int ZERO = 0;
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;
    public static final int FOUR = 4;

    private aoh() {
    }

    static Class aohClass;
    static Class integerClass;

    static {

        {
            // Both cache fields start null, so on initialization each branch runs. The component
            // type of an empty array yields aoh.class and Integer.class, which are stored and
            // passed to aoi.
            Class enumClass = aohClass;
            if (enumClass == null) {
                enumClass = new aoh[0].getClass().getComponentType();
                aohClass = enumClass;
            }

            Class valueClass = integerClass;
            if (valueClass == null) {
                valueClass = new Integer[0].getClass().getComponentType();
                integerClass = valueClass;
            }

            // Register the name/value mapping for this enum.
            com.aspose.ms.System.Enum.register(new aoi(enumClass, valueClass));
        }
    }
}
