package com.aspose.imaging.internal.arrays;

import com.aspose.ms.System.Enum;

/**
 * A name table of the runtime's {@link Enum} registry.
 */
public class EnumMapping extends Enum.SimpleEnum {
    public EnumMapping(Class<?> enumClass, Class<? extends Number> underlyingClass) {
        super(enumClass, underlyingClass);
    }
}
