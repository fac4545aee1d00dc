/*
 * Defines SmartArt quick style identifiers as int constants 0 through 13 with no gaps, from
 * SimpleFill to BirdsEyeScene, on an Enum subclass that cannot be instantiated. Class
 * initialization resolves this class and Integer, caches them in the two static fields, and
 * registers a QuickStyleMap built from them.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

/// Specifies the smart art quick style type in a SmartArt object.
public final class SmartArtQuickStyleTypeEx extends Enum {
    /// Simple Fill
    public static final int SimpleFill = 0;

    /// White Outline
    public static final int WhiteOutline = 1;

    /// Subtle Effect
    public static final int SubtleEffect = 2;

    /// Moderate Effect
    public static final int ModerateEffect = 3;

    /// Intence Effect
    public static final int IntenceEffect = 4;

    /// Polished
    public static final int Polished = 5;

    /// Inset
    public static final int Inset = 6;

    /// Cartoon
    public static final int Cartoon = 7;

    /// Powder
    public static final int Powder = 8;

    /// BrickScene
    public static final int BrickScene = 9;

    /// FlatScene
    public static final int FlatScene = 10;

    /// MetallicScene
    public static final int MetallicScene = 11;

    /// SunsetScene
    public static final int SunsetScene = 12;

    ///	BirdsEyeScene
    public static final int BirdsEyeScene = 13;

    /**
     * The constructor is private and empty, so no instances exist; only the constants and the
     * class object are used.
     */
    private SmartArtQuickStyleTypeEx() {
    }

    static {
        Class enumClass = SmartArtQuickStyleTypeEx.enumClass;
        if (enumClass == null) {
            enumClass = new SmartArtQuickStyleTypeEx[0].getClass().getComponentType();
            SmartArtQuickStyleTypeEx.enumClass = enumClass;
        }
        Class integerClass = SmartArtQuickStyleTypeEx.integerClass;
        if (integerClass == null) {
            integerClass = new Integer[0].getClass().getComponentType();
            SmartArtQuickStyleTypeEx.integerClass = integerClass;
        }
        register(new QuickStyleMap(enumClass, integerClass));
    }

    /**
     * An initializer here would run after the static block above and overwrite the cached class,
     * because static initializers run in textual order.
     */
    static Class enumClass;


    static Class integerClass;
}
