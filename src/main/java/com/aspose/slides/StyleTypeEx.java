package com.aspose.slides;

import com.aspose.ms.System.Enum;

/// Specifies the style in SmartArt object.
public final class StyleTypeEx extends Enum {
    /**
     * Holds constants only; no instances are made. StyleN always equals N - 1, e.g. Style17 is 16
     * and Style48 is 47. By doc comment: Paper Style covers 0 to 15 and 32 to 47, Colored Fill -
     * Accent 1 covers 16 to 21, and single effects and scenes cover 22 to 31.
     */
    private StyleTypeEx() {
    }

    /// Paper Style
    public static final int Style1 = 0;

    /// Paper Style
    public static final int Style2 = 1;

    /// Paper Style
    public static final int Style3 = 2;

    /// Paper Style
    public static final int Style4 = 3;

    /// Paper Style
    public static final int Style5 = 4;

    /// Paper Style
    public static final int Style6 = 5;

    /// Paper Style
    public static final int Style7 = 6;

    /// Paper Style
    public static final int Style8 = 7;

    /// Paper Style
    public static final int Style9 = 8;

    /// Paper Style
    public static final int Style10 = 9;

    /// Paper Style
    public static final int Style11 = 10;

    /// Paper Style
    public static final int Style12 = 11;

    /// Paper Style
    public static final int Style13 = 12;

    /// Paper Style
    public static final int Style14 = 13;

    /// Paper Style
    public static final int Style15 = 14;

    /// Paper Style
    public static final int Style16 = 15;

    ///	Colored Fill - Accent 1
    public static final int Style17 = 16;

    ///	Colored Fill - Accent 1
    public static final int Style18 = 17;

    ///	Colored Fill - Accent 1
    public static final int Style19 = 18;

    ///	Colored Fill - Accent 1
    public static final int Style20 = 19;

    ///	Colored Fill - Accent 1
    public static final int Style21 = 20;

    ///	Colored Fill - Accent 1
    public static final int Style22 = 21;

    ///	Intens Effect
    public static final int Style23 = 22;

    ///	Subtle Effect
    public static final int Style24 = 23;

    ///	3D Polished
    public static final int Style25 = 24;

    ///	Powder
    public static final int Style26 = 25;

    ///	Cartoon
    public static final int Style27 = 26;

    ///	Brick Scene
    public static final int Style28 = 27;

    ///	Flat Scene
    public static final int Style29 = 28;

    ///	Metallic Scene
    public static final int Style30 = 29;

    ///	Sunset Scene
    public static final int Style31 = 30;

    ///	Birds Eye Scene
    public static final int Style32 = 31;

    /// Paper Style
    public static final int Style33 = 32;

    /// Paper Style
    public static final int Style34 = 33;

    /// Paper Style
    public static final int Style35 = 34;

    /// Paper Style
    public static final int Style36 = 35;

    /// Paper Style
    public static final int Style37 = 36;

    /// Paper Style
    public static final int Style38 = 37;

    /// Paper Style
    public static final int Style39 = 38;

    /// Paper Style
    public static final int Style40 = 39;

    /// Paper Style
    public static final int Style41 = 40;

    /// Paper Style
    public static final int Style42 = 41;

    /// Paper Style
    public static final int Style43 = 42;

    /// Paper Style
    public static final int Style44 = 43;

    /// Paper Style
    public static final int Style45 = 44;

    /// Paper Style
    public static final int Style46 = 45;

    /// Paper Style
    public static final int Style47 = 46;

    /// Paper Style
    public static final int Style48 = 47;

    static {
        // Fills the cached class only when it is still null.
        Class enumClass = StyleTypeEx.enumClass;
        if (enumClass == null) {
            // Yields the same Class object as StyleTypeEx.class.
            enumClass = new StyleTypeEx[0].getClass().getComponentType();
            StyleTypeEx.enumClass = enumClass;
        }
        Class integerClass = StyleTypeEx.integerClass;
        if (integerClass == null) {
            integerClass = new Integer[0].getClass().getComponentType();
            StyleTypeEx.integerClass = integerClass;
        }
        // Registers a map pairing this class with Integer.
        register(new StyleTypeMap(enumClass, integerClass));
    }

    /**
     * No initializer. Static initializers run in textual order, so one added here would run after
     * the static block and replace the cached class.
     */
    static Class enumClass;


    static Class integerClass;
}
