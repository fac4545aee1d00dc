/*
 * Declares int constants from -1 through 63 for an Enum subclass that cannot be instantiated. At
 * class initialization, the static block resolves this class and Integer and registers a
 * LayoutMetricNames built from them with the Enum base, so that constructor supplies the value
 * table. The registered names therefore come from LayoutMetricNames, not from the constant names
 * here: for example, 0 is paired with "AlignmentOffset" and 63 with "WidthOffset".
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class JavaTokenKind extends Enum
{
    /**
     * 0xffffffff is the int -1, the only negative value here; in the registered table it is paired
     * with "NotDefined".
     */
    public static final int KeywordDo = 0xffffffff;
    public static final int KeywordIf = 0;
    public static final int KeywordFor = 1;
    public static final int KeywordInt = 2;
    public static final int KeywordNew = 3;
    public static final int KeywordTry = 4;
    public static final int KeywordByte = 5;
    public static final int KeywordCase = 6;
    public static final int KeywordChar = 7;
    public static final int KeywordElse = 8;
    public static final int KeywordGoto = 9;
    public static final int KeywordLong = 10;
    public static final int KeywordThis = 11;
    public static final int KeywordVoid = 12;
    public static final int KeywordBreak = 13;
    public static final int KeywordCatch = 14;
    public static final int KeywordClass = 15;
    public static final int KeywordConst = 16;
    public static final int KeywordFinal = 17;
    public static final int KeywordFloat = 18;
    public static final int KeywordShort = 19;
    public static final int KeywordSuper = 20;
    public static final int KeywordThrow = 21;
    public static final int KeywordWhile = 22;
    public static final int KeywordDouble = 23;
    public static final int KeywordImport = 24;
    public static final int KeywordNative = 25;
    public static final int KeywordPublic = 26;
    public static final int KeywordReturn = 27;
    public static final int KeywordStatic = 28;
    public static final int KeywordSwitch = 29;
    public static final int KeywordThrows = 30;
    public static final int KeywordBoolean = 31;
    public static final int KeywordDefault = 32;
    public static final int KeywordExtends = 33;
    public static final int KeywordFinally = 34;
    public static final int KeywordPackage = 35;
    public static final int KeywordPrivate = 36;
    public static final int KeywordAbstract = 37;
    public static final int KeywordContinue = 38;
    public static final int KeywordStrictfp = 39;
    public static final int KeywordVolatile = 40;
    public static final int KeywordInterface = 41;
    public static final int KeywordProtected = 42;
    public static final int KeywordTransient = 43;
    public static final int KeywordImplements = 44;
    public static final int KeywordInstanceof = 45;
    public static final int KeywordSynchronized = 46;
    /**
     * The single-letter tokens continue the sequence without a gap, from 47 to 63, so the
     * constants span 65 consecutive values starting at -1.
     */
    public static final int TokenA = 47;
    public static final int TokenB = 48;
    public static final int TokenC = 49;
    public static final int TokenD = 50;
    public static final int TokenE = 51;
    public static final int TokenF = 52;
    public static final int TokenG = 53;
    public static final int TokenH = 54;
    public static final int TokenI = 55;
    public static final int TokenJ = 56;
    public static final int TokenK = 57;
    public static final int TokenL = 58;
    public static final int TokenM = 59;
    public static final int TokenN = 60;
    public static final int TokenO = 61;
    public static final int TokenP = 62;
    public static final int TokenQ = 63;

    static Class ownerClass;
    static Class integerClass;

    /**
     * The private constructor leaves only the static constants for callers to use, and the shown
     * code creates no instance.
     */
    private JavaTokenKind(){}

    // Registers this enum type with its underlying int type and value names.
    static
    {
        // Each class field is filled only when it is null; because the static block runs once per
        // class load, the fields afterwards hold JavaTokenKind.class and Integer.class.
        Class ownerTyped = ownerClass;
        if (ownerTyped == null)
        {
            ownerTyped = new JavaTokenKind[0].getClass().getComponentType();
            ownerClass = ownerTyped;
        }

        Class integerTyped = integerClass;
        if (integerTyped == null)
        {
            // The component type of Integer[] is the Integer wrapper class, not the primitive int
            // class.
            integerTyped = new Integer[0].getClass().getComponentType();
            integerClass = integerTyped;
        }

        // Registration has to come after both class objects are set, because the descriptor is
        // constructed from them.
        Enum.register( new LayoutMetricNames( ownerTyped, integerTyped ) );
    }
}
