/*
 * Holds the integer constants two through ten as named static values and, when the class loads,
 * registers the class, paired with Integer, with the Enum base.
 */
package com.aspose.imaging.internal.enums;

import com.aspose.ms.System.Enum;

public final class IntegerEnum extends Enum
{
    public static final int Three = 3;
    public static final int Two = 2;
    public static final int Four = 4;
    public static final int Seven = 7;
    public static final int Six = 6;
    public static final int Five = 5;
    public static final int Eight = 8;
    public static final int Nine = 9;
    public static final int Ten = 10;


    private IntegerEnum()
    {
    }

    static
    {
        // Runs once at class load; the private constructor means no instances exist, so only the
        // static fields are used.
        register(new Enum.SimpleEnum(IntegerEnum.class, Integer.class));
    }
}
