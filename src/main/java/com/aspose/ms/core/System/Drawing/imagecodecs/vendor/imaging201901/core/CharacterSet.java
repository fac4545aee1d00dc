package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

/**

    An enumerated type that lists the valid character set values for an integer format field.
*/

public final class CharacterSet extends com.aspose.ms.System.Enum {
    /**

    Specifies the ANSI character set; for more information about ANSI character sets,
    see the documentation for the LOGFONT structure in the Windows SDK.
*/

    public static final int Ansi = 0;
    /**

    Specifies the default character set.
    */

    public static final int Default = 1;
    /**

    Specifies a character set based on the current system locale; for more information
    about the character set based on the system locale, see the documentation for
    the LOGFONT structure in the Windows SDK.
    */

    public static final int Symbol = 2;
    /**

    Specifies the Shift-JIS character set; for more information about the Shift-JIS
    character set, see the documentation for the LOGFONT structure in the Windows SDK.
    */

    public static final int Shiftjis = 128;
    /**

    Specifies the Hangeul character set; for more information about the Hangeul
    character set, see the documentation for the LOGFONT structure in the Windows SDK.
    */

    public static final int Hangeul = 129;
    /**
     * Hangul is an alias of Hangeul; both names carry 129, so comparing values cannot tell them
     * apart.
     */
    public static final int Hangul = 129;
    /**

    Specifies the GB2312 character set; for more information about the GB2312 character set,
    see the documentation for the LOGFONT structure in the Windows SDK.
    */

    public static final int Gb2312 = 134;
    /**

    Specifies the Chinese BIG5 character set; for more information about the Chinese BIG5
    character set, see the documentation for the LOGFONT structure in the Windows SDK.
    */

    public static final int ChineseBig5 = 136;
    /**

    Specifies an OEM character set not defined by the ANSI and DBCS
    (Double byte character set) standards.
*/

    public static final int Oem = 255;
    /**

    Specifies the Johab character set; for more information about the Johab character set,
    see the documentation for the LOGFONT structure in the Windows SDK.
    */

    public static final int Johab = 130;
    /**

    Specifies the Hebrew character set; for more information about the Hebrew character set,
    see the documentation for the LOGFONT structure in the Windows SDK.
    */

    public static final int Hebrew = 177;
    /**

    Specifies the Arabic character set; for more information about the Arabic character set,
    see the documentation for the LOGFONT structure in the Windows SDK.
    */

    public static final int Arabic = 178;
    /**

    Specifies the Greek character set; for more information about the Greek character set,
    see the documentation for the LOGFONT structure in the Windows SDK.
    */

    public static final int Greek = 161;
    /**

    Specifies the Turkish character set; for more information about the Turkish character set,
    see the documentation for the LOGFONT structure in the Windows SDK
*/

    public static final int Turkish = 162;
    /**

    Specifies the Vietnamese character set; for more information about the Vietnamese character set,
    see the documentation for the LOGFONT structure in the Windows SDK.
*/

    public static final int Vietnamese = 163;
    /**

    Specifies the Thai character set; for more information about the Thai character set,
    see the documentation for the LOGFONT structure in the Windows SDK.
    */

    public static final int Thai = 222;
    /**

    Specifies the Eastern European character set; for more information
    about the Eastern European character set, see the documentation for the LOGFONT
    structure in the Windows SDK.
*/

    public static final int Easteurope = 238;
    /**

    Specifies the Cyrillic character set; for more information about the Cyrillic character set,
    see the documentation for the LOGFONT structure in the Windows SDK.
*/

    public static final int Russian = 204;
    /**

    Specifies the Macintosh character set; for more information about the Macintosh character set,
    see the documentation for the LOGFONT structure in the Windows SDK.
*/

    public static final int Mac = 77;
    /**

    Specifies the Baltic Character set.
    */

    public static final int Baltic = 186;

    static {
        // Registers every constant by name with a long value. Entries here must stay in step with
        // the fields above.
        com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(CharacterSet.class, Integer.class) {
            {
                this.addConstant("Ansi", 0L);
                this.addConstant("Default", 1L);
                this.addConstant("Symbol", 2L);
                this.addConstant("Shiftjis", 128L);
                // Two names share one value here. Code that maps a value back to a name cannot
                // rely on which of the two it gets.
                this.addConstant("Hangeul", 129L);
                this.addConstant("Hangul", 129L);
                this.addConstant("Gb2312", 134L);
                this.addConstant("ChineseBig5", 136L);
                this.addConstant("Oem", 255L);
                // Values are not listed in ascending order: Johab 130 follows Oem 255. Code that
                // scans the list must not assume sorting.
                this.addConstant("Johab", 130L);
                this.addConstant("Hebrew", 177L);
                this.addConstant("Arabic", 178L);
                this.addConstant("Greek", 161L);
                this.addConstant("Turkish", 162L);
                this.addConstant("Vietnamese", 163L);
                this.addConstant("Thai", 222L);
                this.addConstant("Easteurope", 238L);
                this.addConstant("Russian", 204L);
                this.addConstant("Mac", 77L);
                this.addConstant("Baltic", 186L);
            }
        });
    }

    /**
     * Not instantiable; the class only supplies constants and their registration.
     */
    private CharacterSet() {
    }
}
