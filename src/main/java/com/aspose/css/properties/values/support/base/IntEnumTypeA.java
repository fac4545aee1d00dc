package com.aspose.css.properties.values.support.base;

import com.aspose.ms.System.Collections.Generic.IGenericEnumerable;

/** A list of entries that can be walked in order. */
public interface IntEnumTypeA<T> extends IGenericEnumerable<T>
{
}
