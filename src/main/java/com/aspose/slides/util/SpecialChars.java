package com.aspose.slides.util;

import com.aspose.ms.System.Char;

public class SpecialChars
{

    /**
     * These three are Private Use Area code points, whose meaning Unicode leaves undefined.
     */
    public static final String privateUseOne = "\uf022";

    public static final String privateUseTwo = "\uf038";

    public static final String privateUseThree = "\uf02a";

    public static final String currencySign = "\u00a4"; // Unicode: CURRENCY SIGN

    public static final String paragraphMark = "\u00b6"; // Unicode: PILCROW SIGN

    /**
     * Represents a non-breaking hyphen.
     */
    public static final String nonBreakingHyphen = "\u2011";

    /**
     * Represents the unit separator control char.
     */
    public static final String unitSeparator = "\u001f";

    /**
     * Represents an em dash.
     */
    public static final String emDash = "\u2014";

    /**
     * Represents an en dash.
     */
    public static final String enDash = "\u2013";

    /**
     * Represents an em space.
     */
    public static final String emSpace = "\u2003";

    /**
     * Represents an en space.
     */
    public static final String enSpace = "\u2002";

    /**
     * Represents a four-per-em space.
     */
    public static final String fourPerEmSpace = "\u2005";

    /**
     * Represents a non-breaking space.
     */
    public static final String nonBreakingSpace = "\u00a0";


    /**
     * Represents a zero-width joiner.
     */
    public static final String zeroWidthJoiner = "\u200d";


    /**
     * Represents a zero-width non-joiner.
     */
    public static final String zeroWidthNonJoiner = "\u200c";

    /**
     * Represents the DEGREE SIGN character in UNICODE
     */
    public static final char degreeChar = 0x00B0;


    /**
     * Represents the BULLET OPERATOR character in UNICODE
     */
    public static final char bulletChar = 0x2219;

    /**
     * bulletChar is a compile-time constant, so it already holds its value when this initializer
     * runs. The result is a one-char string, and changing bulletChar changes it too.
     */
    public static final String bulletString = Char.charToString(bulletChar);

    /**
     * Derived from degreeChar in the same way, so the two always agree.
     */
    public static final String degreeString = Char.charToString(degreeChar);

    /**
     * Holds only constants, so no instances are made.
     */
    private SpecialChars()
    {
    }
}
