package com.aspose.ms.System.Reflection;

import com.aspose.ms.System.Type;

/**
 * Filter used by Type.findInterfaces: true keeps the type.
 */
public interface ITypeFilter {
    boolean invoke(Type m, Object filterCriteria);
}
