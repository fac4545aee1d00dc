/*
 * Defines integer alignment codes as constants on a type that cannot be instantiated, and
 * registers that type with the Enum registry once, at class load, paired with Integer as its value
 * class.
 */
package com.aspose.slides.textlayout;

import com.aspose.ms.System.Enum;

public final class Alignment extends Enum  {
    /**
     * Values are exclusive codes, not flags. 1 | 2 gives 3, which names no alignment.
     */
    public static final int LEFT      = 0x0000;
    public static final int CENTER    = 0x0001;
    public static final int RIGHT     = 0x0002;

    static Class ownClass;
    static Class integerClass;

    // static class initializer
    static {
        Class oc;
        if ((oc = Alignment.ownClass) == null) {
            // An empty array's component type yields the Alignment class itself.
            Alignment.ownClass = (oc = (new Alignment[0]).getClass().getComponentType());
        }
        Class ic;
        if ((ic = Alignment.integerClass) == null) {
            Alignment.integerClass = (ic = (new Integer[0]).getClass().getComponentType());
        }
        Enum.register(new AlignmentType(oc, ic));
    }

    /**
     * Alignments are used as plain int constants, never as instances.
     */
    private Alignment() {
    }
}
