package com.aspose.email;

import com.aspose.ms.System.Enum;

/// <summary>
/// Calendar types of a recurrence pattern.
/// </summary>
public final class MapiCalendarRecurrenceCalendarType extends Enum
{
    /**
     * Values are not contiguous: 0x0D, 0x15 and 0x16 have no constant, so a value cannot serve as
     * an index.
     */
    private MapiCalendarRecurrenceCalendarType() {}

    static
    {
        // Registered names are the same as the field names, and each registered value must match
        // its int constant. Default is 0.
        Enum.register(new Enum.SimpleEnum(MapiCalendarRecurrenceCalendarType.class, Integer.class)
        {{ addConstant("Default",0x00000000L); addConstant("CAL_GREGORIAN",0x00000001L); addConstant("CAL_GREGORIAN_US",0x00000002L); addConstant("CAL_JAPAN",0x00000003L); addConstant("CAL_TAIWAN",0x00000004L); addConstant("CAL_KOREA",0x00000005L); addConstant("CAL_HIJRI",0x00000006L); addConstant("CAL_THAI",0x00000007L); addConstant("CAL_HEBREW",0x00000008L); addConstant("CAL_GREGORIAN_ME_FRENCH",0x00000009L); addConstant("CAL_GREGORIAN_ARABIC",0x0000000AL); addConstant("CAL_GREGORIAN_XLIT_ENGLISH",0x0000000BL); addConstant("CAL_GREGORIAN_XLIT_FRENCH",0x0000000CL); addConstant("CAL_LUNAR_JAPANESE",0x0000000EL); addConstant("CAL_CHINESE_LUNAR",0x0000000FL); addConstant("CAL_SAKA",0x00000010L); addConstant("CAL_LUNAR_ETO_CHN",0x00000011L); addConstant("CAL_LUNAR_ETO_KOR",0x00000012L); addConstant("CAL_LUNAR_ROKUYOU",0x00000013L); addConstant("CAL_LUNAR_KOREAN",0x00000014L); addConstant("CAL_UMALQURA",0x00000017L);
        }});
    }

    //<summary>
    //The default calendar type.
    //</summary>
    public static final int Default = 0x0000;

    //<summary>
    //The Gregorian calendar.
    //</summary>	 
    public static final int CAL_GREGORIAN = 0x0001;

    //<summary>
    //The Gregorian English USA calendar.
    //</summary>
    public static final int CAL_GREGORIAN_US = 0x0002;

    //<summary>
    //The Japanese calendar.
    //</summary>
    public static final int CAL_JAPAN = 0x0003;

    //<summary>
    //The Taiwan calendar
    //</summary>
    public static final int CAL_TAIWAN = 0x0004;

    //<summary>
    //The Korea calendar.
    //</summary>
    public static final int CAL_KOREA = 0x0005;

    //<summary>
    //The Hijri calendar
    //</summary>
    public static final int CAL_HIJRI = 0x0006;

    //<summary>
    //The Thai calendar
    //</summary>
    public static final int CAL_THAI = 0x0007;

    //<summary>
    //The Hebrew calendar
    //</summary>
    public static final int CAL_HEBREW = 0x0008;

    //<summary>
    //The Gregorian Middle East French calendar.
    //</summary>
    public static final int CAL_GREGORIAN_ME_FRENCH = 0x0009;

    //<summary>
    //The Gregorian Arabic calendar.
    //</summary>
    public static final int CAL_GREGORIAN_ARABIC = 0x000A;

    //<summary>
    //The Gregorian transliterated English calendar.
    //</summary>
    public static final int CAL_GREGORIAN_XLIT_ENGLISH = 0x000B;

    //<summary>
    //The Gregorian transliterated French calendar.
    //</summary>
    public static final int CAL_GREGORIAN_XLIT_FRENCH = 0x000C;

    //<summary>
    //The Japanese lunar calendar.
    //</summary>	 
    public static final int CAL_LUNAR_JAPANESE = 0x000E;

    //<summary>
    //The Chinese lunar calendar.
    //</summary>
    public static final int CAL_CHINESE_LUNAR = 0x000F;

    //<summary>
    //The Saka era Indian calendar
    //</summary>
    public static final int CAL_SAKA = 0x0010;

    //<summary>
    //Chinese zodiac calendar
    //</summary>
    public static final int CAL_LUNAR_ETO_CHN = 0x0011;

    //<summary>
    //Korean zodiac calendar
    //</summary>
    public static final int CAL_LUNAR_ETO_KOR = 0x0012;

    //<summary>
    //Japanese zodiac day calendar
    //</summary>
    public static final int CAL_LUNAR_ROKUYOU = 0x0013;

    //<summary>
    //The Korean lunar calendar.
    //</summary>
    public static final int CAL_LUNAR_KOREAN = 0x0014;

    //<summary>
    //The Umm al-Qura calendar.
    //</summary>
    public static final int CAL_UMALQURA = 0x0017;
}
