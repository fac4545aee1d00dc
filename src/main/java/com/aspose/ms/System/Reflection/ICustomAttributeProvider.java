package com.aspose.ms.System.Reflection;

import com.aspose.ms.System.Type;

/**
 * A reflection object that carries custom attributes (Java annotations).
 */
public interface ICustomAttributeProvider {
    Object[] getCustomAttributes(boolean inherit);

    Object[] getCustomAttributes(Type attributeType, boolean inherit);

    boolean isDefined(Type attributeType, boolean inherit);
}
