/*
 * Declares four int constants from 0 to 3. When the class is first initialized, it registers an
 * aou name/value mapping with Enum.register. The private constructor prevents instances.
 */
package com.aspose.slides;

final class aot extends com.aspose.ms.System.Enum {
    public static final int ZERO = 0;
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;

    private aot() {
    }

    static Class aotClass;
    static Class integerClass;

    static {

        {
            // Both cache fields start null, so on initialization each branch runs. The component
            // type of an empty array yields aot.class and Integer.class, which are stored and
            // handed to aou.
            Class enumClass = aotClass;
            if (enumClass == null) {
                enumClass = new aot[0].getClass().getComponentType();
                aotClass = enumClass;
            }

            Class valueClass = integerClass;
            if (valueClass == null) {
                valueClass = new Integer[0].getClass().getComponentType();
                integerClass = valueClass;
            }

            // Register the name/value mapping for this enum.
            com.aspose.ms.System.Enum.register(new aou(enumClass, valueClass));
        }
    }
}
