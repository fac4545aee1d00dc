package com.aspose.imaging.internal.structs;

/**
 * The runtime's {@link com.aspose.ms.lang.Struct}, the base of the value types that copy themselves.
 */
public abstract class Struct extends com.aspose.ms.lang.Struct {
}
