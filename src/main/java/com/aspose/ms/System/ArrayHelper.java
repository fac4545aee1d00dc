package com.aspose.ms.System;

/**
 * Array under the name some of 001's callers use, with their names for boxing and unboxing.
 */
public abstract class ArrayHelper extends Array {
    private ArrayHelper() {
    }

    public static Array boxArray(Object array) {
        return Array.boxing(array);
    }

    public static Object toJavaArray(Array array) {
        return Array.unboxing(array);
    }
}
