package com.aspose.imaging.internal.arrays;

import com.aspose.ms.System.Enum;

/**
 * A name table of the runtime's {@link Enum} registry.
 */
public class EnumNames extends Enum.SimpleEnum {
    public EnumNames(Class<?> enumClass, Class<? extends Number> underlyingClass) {
        super(enumClass, underlyingClass);
    }

    /** Same as {@code addConstant}. */
    protected final void addName(String name, long value) {
        addConstant(name, value);
    }
}
