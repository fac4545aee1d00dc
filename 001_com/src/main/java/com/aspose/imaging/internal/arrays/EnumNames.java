package com.aspose.imaging.internal.arrays;

import com.aspose.ms.System.Enum;

/**
 * A name table of the runtime's {@link Enum} registry.
 */
public class EnumNames extends Enum.SimpleEnum {
    public EnumNames(Class<?> enumClass, Class<? extends Number> underlyingClass) {
        super(enumClass, underlyingClass);
    }
}
