package com.aspose.slides.pf4dd765c.pf4dd765c.pbdb106a0.pbdb106a0.pbdb106a0.p6a2feef8.pf4dd765c;

/**
 * Boxes a char into an object, under the name 002's callers use.
 */
public final class m {
    private m() {
    }

    public static Object int__2(char value) {
        return Character.valueOf(value);
    }
}
