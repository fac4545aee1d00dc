/*
 * Declares the constants 0 to 3 and, when the class loads, registers its own Class in the Enum
 * registry with Integer as the underlying type.
 */
package com.aspose.slides.core.callout.pdf;

import com.aspose.ms.System.Enum;

public final class TypeRegistry extends Enum {
    public static final int ZERO = 0;
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;
    static Class ownClass;
    static Class integerClass;

    private TypeRegistry() {
    }

    static {
        Class localO = TypeRegistry.ownClass;
        if (localO == null) {
            localO = new TypeRegistry[0].getClass().getComponentType();
            TypeRegistry.ownClass = localO;
        }
        Class localI = TypeRegistry.integerClass;
        if (localI == null) {
            localI = new Integer[0].getClass().getComponentType();
            TypeRegistry.integerClass = localI;
        }
        // Each Class field is set from an empty array's component type if it is still null, before
        // the pair is registered.
        Enum.register(new EnumTypeInfo(localO, localI));
    }
}
