package com.aspose.ms.System.Globalization;

import com.aspose.ms.System.FlagsAttribute;
import com.aspose.ms.System.SerializableAttribute;

/**
 Defines formatting options for date and time parsing.
 @see DateTimeFormatInfo
*/
@FlagsAttribute
@SerializableAttribute
public final class DateTimeStyles extends com.aspose.ms.System.Enum {
    static {
        // The registered values must match the int constants below. The enum is flagged, so values
        // combine with bitwise OR.
        com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.FlaggedEnum(DateTimeStyles.class, Integer.class) {
                {
                    addConstant("None", 0L);
                    addConstant("AllowLeadingWhite", 0b1L);
                    addConstant("AllowTrailingWhite", 0b10L);
                    addConstant("AllowInnerWhite", 0b100L);
                    // 0b111 is 1 | 2 | 4 = 7, the three white-space flags together.
                    addConstant("AllowWhiteSpaces", 0b111L);
                    addConstant("NoCurrentDateDefault", 0b1000L);
                    addConstant("AdjustToUniversal", 0x10L);
                    addConstant("AssumeLocal", 0x20L);
                    addConstant("AssumeUniversal", 0x40L);
                    addConstant("RoundtripKind", 0x80L);
                }
            }
        );

    }

    /**
     Default formatting options.
    */
    public static final int None = 0;
    /**
     Indicates that leading white space is allowed.
    */
    public static final int AllowLeadingWhite = 1;
    /**
     Indicates that trailing white space is allowed.
    */
    public static final int AllowTrailingWhite = 2;
    /**
     Indicates that white space is allowed between the components of the date and time.
    */
    public static final int AllowInnerWhite = 4;
    /**
     Indicates that leading, trailing and inner white space is allowed.
    */
    public static final int AllowWhiteSpaces = AllowLeadingWhite + AllowTrailingWhite + AllowInnerWhite;
    /**
     Indicates that the current date is not used as the default for missing date elements.
    */
    public static final int NoCurrentDateDefault = 8;
    /**
     Indicates that the result is converted to UTC (Coordinated Universal Time).
    */
    public static final int AdjustToUniversal = 16;

    /**
     * RoundtripKind is 0x80 = 128.
     */
    public static final int RoundtripKind = 0x00000080;

    /**
     * AssumeLocal is 0x20 = 32 and AssumeUniversal is 0x40 = 64. Each flag has its own bit, so
     * AllowWhiteSpaces | AdjustToUniversal is 7 | 16 = 23.
     */
    public static final int AssumeLocal = 0x00000020;
    public static final int AssumeUniversal = 0x00000040;
}
