package com.aspose.imaging.internal.arrays;

import com.aspose.ms.System.Enum;

/**
 * The runtime's {@link Enum}, the base of the imaging constant holders.
 */
public abstract class PatternPaint extends Enum {
    protected PatternPaint() {
    }
}
