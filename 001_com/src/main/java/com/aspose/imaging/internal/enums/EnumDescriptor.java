package com.aspose.imaging.internal.enums;

import com.aspose.ms.System.Enum;

/**
 * A name table of the runtime's {@link Enum} registry.
 */
public class EnumDescriptor extends Enum.SimpleEnum {
    public EnumDescriptor(Class<?> enumClass, Class<? extends Number> underlyingClass) {
        super(enumClass, underlyingClass);
    }
}
