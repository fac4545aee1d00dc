/*
 * Bit flags that choose how strings are compared, held as longs so they can be combined with OR.
 * Each flag from IgnoreCase to IgnoreWidth sets one low bit (1 to 16), and StringSort, Ordinal and
 * OrdinalIgnoreCase take high bits. CompareInfo treats Ordinal and OrdinalIgnoreCase as ordinal
 * only when one of them is the whole value. Mixed with other flags, they take the collator path.
 */
package com.aspose.ms.System.Globalization;

/**
 * Defines how to compare strings.
 */
public final class CompareOptions extends com.aspose.ms.System.Enum {
    /**
     * 0 = 0x00000000
     */
    public static final long None = 0L;

    /**
     * 1 = 0x00000001
     */
    public static final long IgnoreCase = 1L;

    /**
     * 2 = 0x00000002
     */
    public static final long IgnoreNonSpace = 2L;

    /**
     * 4 = 0x00000004
     */
    public static final long IgnoreSymbols = 4L;

    /**
     * 8 = 0x00000008
     */
    public static final long IgnoreKanaType = 8L;

    /**
     * 16 = 0x00000010
     */
    public static final long IgnoreWidth = 16L;

    /**
     * 536870912 = 0x20000000
     */
    public static final long StringSort = 536870912L;

    /**
     * 1073741824 = 0x40000000
     */
    public static final long Ordinal = 1073741824L;

    /**
     * 268435456 = 0x10000000
     */
    public static final long OrdinalIgnoreCase = 268435456L;

    static {
        // Registered as a flagged enum over Long, so combined values can be matched to the names
        // below, with None as 0.
        register(new FlaggedEnum(CompareOptions.class, Long.class) {
            {
                a("None", 0L);
                a("IgnoreCase", 1L);
                a("IgnoreNonSpace", 2L);
                a("IgnoreSymbols", 4L);
                a("IgnoreKanaType", 8L);
                a("IgnoreWidth", 16L);
                a("StringSort", 536870912L);
                a("Ordinal", 1073741824L);
                a("OrdinalIgnoreCase", 268435456L);
            }
        });
    }
}
