package com.aspose.imaging.internal.types;

import com.aspose.ms.System.Type;
import com.aspose.ms.lang.Operators;

/**
 * The runtime type of a Java class.
 */
public final class TypeResolver {
    private TypeResolver() {
    }

    public static Type getType(Class<?> cls) {
        return Operators.typeOf(cls);
    }
}
