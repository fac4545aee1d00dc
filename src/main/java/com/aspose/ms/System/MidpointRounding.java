package com.aspose.ms.System;

/**
 * How Math.round and Decimal.round treat a value halfway between two results.
 */
public final class MidpointRounding extends Enum {

    static {
        register(new SimpleEnum(MidpointRounding.class, Integer.class) {
            {
                addConstant("ToEven", 0L);
                addConstant("AwayFromZero", 1L);
            }
        });
    }

    /**
     * To the nearest even number.
     */
    public static final int ToEven = 0;

    /**
     * To the number farther from zero.
     */
    public static final int AwayFromZero = 1;
}
