/*
 * Declares int flag constants named after their numeric values. At class initialization it
 * registers a BindingFlagsMap with the runtime Enum registry, pairing this class with Integer as
 * its underlying type.
 */
package com.aspose.slides.metadata;

public class MethodAttributes2 extends com.aspose.ms.System.Enum {
    public static final int defaultFlag = 0;
    public static final int flagOne = 1;
    public static final int flagTwo = 2;
    public static final int flagFour = 4;
    public static final int flagEight = 8;
    public static final int flagSixteen = 16;
    public static final int flagThirtyTwo = 32;
    public static final int flagSixtyFour = 64;
    public static final int flag256 = 256;
    public static final int flag512 = 512;
    public static final int flag1024 = 1024;
    public static final int flag2048 = 2048;
    public static final int flag4096 = 4096;
    public static final int flag8192 = 8192;
    public static final int flag16384 = 16384;
    public static final int flag32768 = 32768;
    public static final int flag65536 = 65536;
    public static final int flag131072 = 131072;
    public static final int flag262144 = 262144;
    public static final int flag16777216 = 16777216;
    static Class methodAttributesClass;
    static Class integerClass;

    static {
        // Both static fields are still null during first initialization, so these branches fill
        // them with MethodAttributes2.class and Integer.class.
        Class componentType = methodAttributesClass;
        if (methodAttributesClass == null) {
            componentType = (new MethodAttributes2[0]).getClass().getComponentType();
            methodAttributesClass = componentType;
        }
        Class componentType2 = integerClass;
        if (integerClass == null) {
            componentType2 = (new Integer[0]).getClass().getComponentType();
            integerClass = componentType2;
        }
        // The int fields are compile-time constants, so reading them does not initialize the
        // class, and this registration runs only when the class itself is initialized.
        register(new BindingFlagsMap(componentType, componentType2));
    }
}
