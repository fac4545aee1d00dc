/*
 * Defines eight single-bit flag constants and their union ALL, and registers the class with a
 * FlagTypeHandler backed by Integer when the class is initialized.
 */
package com.aspose.slides.chars.console.runtime.serialization;

import com.aspose.ms.System.Enum;

public final class SerializationFlags extends Enum
{
    public final static int ONE = 0x01;
    public final static int TWO = 0x02;
    public final static int FOUR = 0x04;
    public final static int EIGHT = 0x08;
    public final static int SIXTEEN = 0x10;
    public final static int THIRTY_TWO = 0x20;
    public final static int SIXTY_FOUR = 0x40;
    public final static int ONE_TWENTY_EIGHT = 0x80;
    /**
     * 0x01 through 0x80 ORed together give 0xFF.
     */
    public final static int ALL = ONE_TWENTY_EIGHT | SIXTY_FOUR | THIRTY_TWO | SIXTEEN | EIGHT | FOUR | TWO | ONE;

    /**
     * Runs once, at class initialization; the private constructor below prevents instances.
     */
    static
    {
        register(new FlagTypeHandler(SerializationFlags.class, java.lang.Integer.class));
    }
    private SerializationFlags()
    {
    }
}
