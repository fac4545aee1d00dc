/*
 * Defines calling-convention values as int constants and, when the class is initialized, registers
 * a CallingConventionsMap built from this class and Integer as the underlying type.
 */
package com.aspose.slides.metadata;

public final class CallingConventions extends com.aspose.ms.System.Enum {
    private CallingConventions() {
    }

    /**
     * Cached class objects; the static block sets each only while it is still null.
     */
    static Class callingConventionsClass;
    static Class integerClass;
    /**
     * any is standard | varArgs (1 | 2 = 3). hasThis and explicitThis are separate bits that
     * combine with either.
     */
    public static final int any = 3;
    public static final int explicitThis = 64;
    public static final int hasThis = 32;
    public static final int standard = 1;
    public static final int varArgs = 2;
    static {
        Class componentType = callingConventionsClass;
        if (callingConventionsClass == null) {
            // A zero-length array's component type is CallingConventions itself.
            componentType = (new CallingConventions[0]).getClass()
                    .getComponentType();
            callingConventionsClass = componentType;
        }
        Class componentType2 = integerClass;
        if (integerClass == null) {
            // Likewise yields Integer as the underlying type.
            componentType2 = (new Integer[0]).getClass().getComponentType();
            integerClass = componentType2;
        }
        // Registration runs once, during class initialization.
        register(new CallingConventionsMap(componentType, componentType2));
    }
}
