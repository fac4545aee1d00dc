/*
 * Declares four int constants from 0 to 3. When the class is first initialized, it registers an
 * aoe name/value mapping with Enum.register. The private constructor prevents instances.
 */
package com.aspose.slides;

final class aod extends com.aspose.ms.System.Enum {
    public static final int ZERO = 0;
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;

    private aod() {
    }

    static Class aodClass;
    static Class integerClass;

    static {

        {
            // Both cache fields start null, so on initialization each branch runs. The component
            // type of an empty array yields aod.class and Integer.class, which are stored and
            // handed to aoe.
            Class enumClass = aodClass;
            if (enumClass == null) {
                enumClass = new aod[0].getClass().getComponentType();
                aodClass = enumClass;
            }

            Class valueClass = integerClass;
            if (valueClass == null) {
                valueClass = new Integer[0].getClass().getComponentType();
                integerClass = valueClass;
            }

            // Register the name/value mapping for this enum.
            com.aspose.ms.System.Enum.register(new aoe(enumClass, valueClass));
        }
    }
}
