package com.aspose.imaging.internal.valuetypes;

import com.aspose.ms.lang.Struct;

/**
 * The runtime's {@link Struct}, the base of the value types that copy themselves.
 */
public abstract class ValueType extends Struct {
}
