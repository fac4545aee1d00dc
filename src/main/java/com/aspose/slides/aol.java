/*
 * Declares thirteen int constants from 0 to 12. On first initialization it registers an aom
 * mapping whose names match these constants one for one; for example ROUND_DOT is 5 and aom maps
 * RoundDot to 5.
 */
package com.aspose.slides;

final class aol extends com.aspose.ms.System.Enum {
    /**
     * Keep each value equal to the one aom registers for the matching name; renumbering one side
     * alone breaks the pairing.
     */
    public final static int DASH = 0;
    public final static int DASH_DOT = 1;
    public final static int DASH_LONG_DASH = 2;
    public final static int DASH_LONG_DASH_DOT = 3;
    public final static int DASH_LONG_DASH_DOT_DOT = 4;
    public final static int ROUND_DOT = 5;
    public final static int SOLID = 6;
    public final static int SQUARE_DOT = 7;
    public final static int DARK_GRAY = 8;
    public final static int DASH_DOT_DOT = 9;
    public final static int DOT = 10;
    public final static int LIGHT_GRAY = 11;
    public final static int MEDIUM_GRAY = 12;

    private aol() {
    }

    static Class aolClass;
    static Class integerClass;

    static {

        {
            // Both cache fields start null, so on initialization each branch runs. The component
            // type of an empty array yields aol.class and Integer.class for aom.
            Class enumClass = aolClass;
            if (enumClass == null) {
                enumClass = new aol[0].getClass().getComponentType();
                aolClass = enumClass;
            }

            Class valueClass = integerClass;
            if (valueClass == null) {
                valueClass = new Integer[0].getClass().getComponentType();
                integerClass = valueClass;
            }

            // Маппинг значений переменных
            com.aspose.ms.System.Enum.register(new aom(enumClass, valueClass));
        }
    }
}
