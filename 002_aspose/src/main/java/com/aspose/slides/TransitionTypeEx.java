package com.aspose.slides;

/**
 This enumeration holds values for the transition type.
*/
public final class TransitionTypeEx extends com.aspose.ms.System.Enum {
    /**
     * None has no XML name, and TransitionEx.save writes no transition for it.
     */
    public static final int None = 0;
    /**
     Creates blind effect.
    */
    public static final int Blinds = 1;
    /**
     Creates checkerboard effect.
    */
    public static final int Checker = 2;
    /**
     Creates circle effect.
    */
    public static final int Circle = 3;
    /**
     Creates two-sided comb effect.
    */
    public static final int Comb = 4;
    /**
     Creates cover effect.
    */
    public static final int Cover = 5;
    /**
     Creates cut effect.
    */
    public static final int Cut = 6;
    /**
     Creates diamond effect.
    */
    public static final int Diamond = 7;
    /**
     Creates dissolve effect.
    */
    public static final int Dissolve = 8;
    /**
     Creates fade effect.
    */
    public static final int Fade = 9;
    /**
     Creates newsflash effect.
    */
    public static final int Newsflash = 10;
    /**
     Creates plus effect.
    */
    public static final int Plus = 11;
    /**
     Creates pull effect.
    */
    public static final int Pull = 12;
    /**
     Creates push effect.
    */
    public static final int Push = 13;
    /**
     Creates random transition effect.
    */
    public static final int Random = 14;
    /**
     Creates random bars transition effect.
    */
    public static final int RandomBar = 15;
    /**
     * SoundAction has an XML name ("sndAc"), but setType ignores it, and load treats sndAc as a
     * sound and not as an effect.
     */
    public static final int SoundAction = 16;
    /**
     Creates split transition effect.
    */
    public static final int Split = 17;
    /**
     Creates strips transition effect.
    */
    public static final int Strips = 18;
    /**
     Creates wedge transition effect.
    */
    public static final int Wedge = 19;
    /**
     Creates wheel transition effect.
    */
    public static final int Wheel = 20;
    /**
     Creates wipe transition effect.
    */
    public static final int Wipe = 21;
    /**
     Creates zoom transition effect.
    */
    public static final int Zoom = 22;
    /**
     * These numbers do not follow the order of TransitionEx.TRANSITION_NAMES, so one must never be
     * used to index the other.
     */
    static Class integerType;
    static Class enumType;

    static {
        Class enumClass;
        if ((enumClass = enumType) == null) {
            enumClass = TransitionTypeEx[].class.getComponentType();
            enumType = enumClass;
        }

        Class integerClass;
        if ((integerClass = integerType) == null) {
            integerClass = Integer[].class.getComponentType();
            integerType = integerClass;
        }

        // Registers this class with Integer as its underlying value type, through cek.
        com.aspose.ms.System.Enum.register(new cek(enumClass, integerClass));
    }

    /**
     * Private so that no instances exist. Only the constants are used.
     */
    private TransitionTypeEx() {
    }
}
