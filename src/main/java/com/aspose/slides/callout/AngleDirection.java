/*
 * Integer-valued enum with three arc directions: clockwise is 0, counter-clockwise is 1 and
 * shortest is 2. Its static initializer registers it with the Enum runtime. The private
 * constructor means no instance is ever made.
 */
package com.aspose.slides.callout;

import com.aspose.ms.System.Enum;

public final class AngleDirection extends Enum {
    public static final int DIRECTION_CLOCKWISE = 0;
    public static final int DIRECTION_COUNTER_CLOCKWISE = 1;
    public static final int DIRECTION_SHORTEST = 2;
    static Class arrayComponentClass;
    static Class integerClass;

    // Registers this enum type together with its underlying integer type.
    static {
        // The class objects are cached in static fields, so the null checks only do work the first
        // time the class loads.
        Class componentType = arrayComponentClass;
        if (componentType == null) {
            componentType = new AngleDirection[0].getClass().getComponentType();
            arrayComponentClass = componentType;
        }
        Class valueType = integerClass;
        if (valueType == null) {
            valueType = new Integer[0].getClass().getComponentType();
            integerClass = valueType;
        }
        Enum.register(new Enum.SimpleEnum(componentType, valueType));
    }

    private AngleDirection() {
    }
}
