package com.aspose.slides.pf4dd765c.pf4dd765c.pbdb106a0.pbdb106a0.pbdb106a0.p6a2feef8.pf4dd765c;

/**
 * Boxes an int into an object, under the name 002's callers use.
 */
public final class w {
    private w() {
    }

    public static Object do__2(int value) {
        return Integer.valueOf(value);
    }
}
