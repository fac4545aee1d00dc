package com.aspose.slides.impl.impl.console.console.console.util.impl;

/**
 * Integer helper under the name 001's PerfectHashIndex uses for its table size.
 */
public final class IntFormat {
    private IntFormat() {
    }

    /** The smallest power of two that is at least value (1 for values up to 1). */
    public static int nextPowerOfTwo(int value) {
        if (value <= 1) {
            return 1;
        }
        return Integer.highestOneBit(value - 1) << 1;
    }
}
