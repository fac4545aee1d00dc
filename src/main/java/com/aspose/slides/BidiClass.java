/*
 * Defines nineteen byte constants, numbered 0 to 18 in declaration order. When the class is first
 * initialized, it registers them with Enum by passing a BidiClassNames built over this class and
 * Byte to Enum.register.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class BidiClass extends Enum
{
    public static final byte L = 0;
    public static final byte LRE = 1;
    public static final byte LRO = 2;
    public static final byte R = 3;
    public static final byte AL = 4;
    public static final byte RLE = 5;
    public static final byte RLO = 6;
    public static final byte PDF = 7;
    public static final byte EN = 8;
    public static final byte ES = 9;
    public static final byte ET = 10;
    public static final byte AN = 11;
    public static final byte CS = 12;
    public static final byte NSM = 13;
    public static final byte BN = 14;
    public static final byte B = 15;
    public static final byte S = 16;
    public static final byte WS = 17;
    public static final byte ON = 18;
    /**
     * Cached Class objects for Byte and this class, filled by the static block below before
     * registration.
     */
    static Class byteClass;
    static Class enumClass;
    
    /**
     * The private constructor keeps the class from being instantiated, so callers use only the
     * byte constants.
     */
    private BidiClass() {
    }
    
    static {
        // Registration with Enum runs once, when this class is first initialized.
        final Class enumClass = BidiClass.enumClass;
        Class enumClass2;
        if (enumClass == null) {
            // The component type of an empty BidiClass array is BidiClass itself, so this stores
            // that class object in the field.
            enumClass2 = (BidiClass.enumClass = new BidiClass[0].getClass().getComponentType());
        }
        else {
            enumClass2 = enumClass;
        }
        final Class byteClass = BidiClass.byteClass;
        Class byteClass2;
        if (byteClass == null) {
            // This does the same lookup for Byte, the value type of the constants.
            byteClass2 = (BidiClass.byteClass = new Byte[0].getClass().getComponentType());
        }
        else {
            byteClass2 = byteClass;
        }
        // The constant names come from BidiClassNames, whose numbers must stay in step with the
        // constants above.
        Enum.register(new BidiClassNames(enumClass2, byteClass2));
    }
}
