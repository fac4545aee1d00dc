/*
 * Declares three int constants 0, 1 and 2 on an Enum subclass that code outside the class cannot
 * instantiate, and at class load passes this class's Class and Integer's Class to register.
 */
package com.aspose.slides;

final class NumericKinds extends com.aspose.ms.System.Enum {
    public static final int KIND_0 = 0;
    public static final int KIND_1 = 1;
    public static final int KIND_2 = 2;


    private NumericKinds() {
        super();
    }

    static {
        Class class_2;
        Class class_3;

        // Each Class is taken from its static field if already set, or else derived from an empty
        // array's component type and cached there.
        if (com.aspose.slides.NumericKinds.intType == null) {
            class_2 = new NumericKinds[0].getClass().getComponentType();
            com.aspose.slides.NumericKinds.intType = class_2;
        } else {
            class_2 = com.aspose.slides.NumericKinds.intType;
        }

        if (com.aspose.slides.NumericKinds.integerType == null) {
            class_3 = new Integer[0].getClass().getComponentType();
            com.aspose.slides.NumericKinds.integerType = class_3;
        } else {
            class_3 = com.aspose.slides.NumericKinds.integerType;
        }

        register(new z(class_2, class_3));
    }


    static Class intType;
    static Class integerType;
}
