package com.aspose.imaging.internal.arrays;

import com.aspose.ms.System.Enum;

/**
 * The runtime's {@link Enum} registry, under the name the imaging constant holders call.
 */
public abstract class EnumRegistry extends Enum {
    protected EnumRegistry() {
    }
}
