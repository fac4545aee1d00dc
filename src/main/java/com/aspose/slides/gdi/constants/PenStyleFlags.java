/*
 * Packs several pen fields into one int and registers a PenStyleTable for this type and Integer at
 * class initialization. The style number sits in bits 0–3 (STYLE_MASK 15), the end cap in bits
 * 8–11 (END_CAP_MASK 3840), the join in bits 12–15 (JOIN_MASK 61440) and the pen type in bits
 * 16–19 (TYPE_MASK 983040). A field is read by ANDing with its mask: DASH | END_CAP_FLAT |
 * JOIN_MITER | GEOMETRIC is 1 + 512 + 8192 + 65536 = 74241, and 74241 & 61440 gives 8192. The zero
 * members SOLID, END_CAP_ROUND, JOIN_ROUND and COSMETIC are chosen by the absence of bits in their
 * field, so they show only as a masked result of 0.
 */
package com.aspose.slides.gdi.constants;

import com.aspose.ms.System.Enum;

final class PenStyleFlags extends Enum {
    /**
     * Never instantiated; the constants are used as raw ints.
     */
    private PenStyleFlags() {}

    /**
     * @value 0
     */
    public static final int SOLID = 0;

    /**
     * @value 1
     */
    public static final int DASH = 1;

    /**
     * @value 2
     */
    public static final int DOT = 2;

    /**
     * @value 3
     */
    public static final int DASH_DOT = 3;

    /**
     * @value 4
     */
    public static final int DASH_DOT_DOT = 4;

    /**
     * @value 5
     */
    public static final int NULL_STYLE = 5;

    /**
     * @value 6
     */
    public static final int INSIDE_FRAME = 6;

    /**
     * @value 7
     */
    public static final int USER_STYLE = 7;

    /**
     * @value 8
     */
    public static final int ALTERNATE = 8;

    /**
     * @value 15
     */
    public static final int STYLE_MASK = 15;

    /**
     * @value 0
     */
    public static final int END_CAP_ROUND = 0;

    /**
     * @value 256
     */
    public static final int END_CAP_SQUARE = 256;

    /**
     * @value 512
     */
    public static final int END_CAP_FLAT = 512;

    /**
     * @value 3840
     */
    public static final int END_CAP_MASK = 3840;

    /**
     * @value 0
     */
    public static final int JOIN_ROUND = 0;

    /**
     * @value 4096
     */
    public static final int JOIN_BEVEL = 4096;

    /**
     * @value 8192
     */
    public static final int JOIN_MITER = 8192;

    /**
     * @value 61440
     */
    public static final int JOIN_MASK = 61440;

    /**
     * @value 0
     */
    public static final int COSMETIC = 0;

    /**
     * @value 65536
     */
    public static final int GEOMETRIC = 65536;

    /**
     * @value 983040
     */
    public static final int TYPE_MASK = 983040;

    static Class elementClass;
    static Class integerClass;

    static
    {
        Class enumType;

        if ((enumType = elementClass) == null)
        {
            enumType = elementClass = (new PenStyleFlags[0]).getClass().getComponentType();
        }

        Class valueType;

        if ((valueType = integerClass) == null)
        {
            valueType = integerClass = (new Integer[0]).getClass().getComponentType();
        }

        register(new PenStyleTable(enumType, valueType));
    }
}
