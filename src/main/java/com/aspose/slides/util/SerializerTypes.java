/*
 * Integer kind codes that are registered with the Enum support when the class loads, paired with
 * Integer as their value type.
 */
package com.aspose.slides.util;

import com.aspose.ms.System.Enum;

public final class SerializerTypes extends Enum {
    public static final int KIND_NULL   = 0x00000000;
    public static final int KIND_BYTE   = 0x00000001;
    public static final int KIND_SHORT  = 0x00000002;
    public static final int KIND_LONG   = 0x00000004;
    public static final int KIND_INT = 0x00000003;

    public static final int KIND_ARRAY  = 0x00000007;

    private SerializerTypes() {
    }

    static Class ownClass;
    static Class integerClass;
    // Registers this enum type with its Integer value type.
    static {
        Class cls = ownClass;
        if (cls == null) {
            // The component type of an empty array is the class object itself; both cached fields
            // are filled only while they are still null.
            ownClass = cls = new SerializerTypes[0].getClass().getComponentType();
        }
        Class cls2 = integerClass;
        if (cls2 == null) {
            integerClass = cls2 = new Integer[0].getClass().getComponentType();
        }
        Enum.register(new SerializerTypesDescriptor(cls, cls2));
    }
}
