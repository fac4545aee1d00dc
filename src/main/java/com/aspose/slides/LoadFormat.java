/*
 * Lists the int codes for presentation input formats. On class initialization it registers with
 * Enum a LoadFormatEnum built from this class and Integer.class.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Input formats. Auto (0) is the value LoadOptions uses when no format is given.
 */
public final class LoadFormat extends Enum {
    private LoadFormat() {
    }

    /**
     * Auto is 0, the int default, so an int field of this kind that is never assigned reads as
     * Auto.
     */
    public final static int Auto = 0;
    public final static int Ppt = 1;
    public final static int Pps = 2;
    public final static int Pptx = 3;
    public final static int Ppsx = 4;
    /**
     * Odp, at 5, is the highest code, and the five explicit formats take 1 to 5.
     */
    public final static int Odp = 5;
    static java.lang.Class valueClass;
    static java.lang.Class enumClass;

    static {
        java.lang.Class enumClass = LoadFormat.enumClass;
        if (enumClass == null) {
            enumClass = new LoadFormat[0].getClass().getComponentType();
            LoadFormat.enumClass = enumClass;
        }
        java.lang.Class valueClass = LoadFormat.valueClass;
        if (valueClass == null) {
            valueClass = new Integer[0].getClass().getComponentType();
            LoadFormat.valueClass = valueClass;
        }
        Enum.register(new LoadFormatEnum(enumClass, valueClass));
    }
}
