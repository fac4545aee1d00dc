package com.aspose.imaging.internal.arrays;

import com.aspose.ms.System.Enum;

/**
 * A name table of the runtime's {@link Enum} registry.
 */
public class EmfBitmapRecord extends Enum.SimpleEnum {
    public EmfBitmapRecord(Class<?> enumClass, Class<? extends Number> underlyingClass) {
        super(enumClass, underlyingClass);
    }
}
