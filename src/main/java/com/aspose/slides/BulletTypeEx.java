package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Byte values. NotDefined (-1) means unset, whereas None (0) explicitly means a paragraph without
 * a bullet.
 */
public final class BulletTypeEx extends Enum {
    private BulletTypeEx() {
    }

    public final static byte NotDefined = -1;

    /**
     * Paragraph without bullet
     */
    public final static byte None = 0;

    /**
     * Paragraph with symbol
     */
    public final static byte Symbol = 1;

    /**
     * Paragraph with numbered bullet
     */
    public final static byte Numbered = 2;

    /**
     * Paragraph with picture instead of bullet
     */
    public final static byte Picture = 3;
    static Class valueType = new Byte[0].getClass().getComponentType();
    static Class enumType = new BulletTypeEx[0].getClass().getComponentType();

    static {
        register(new BulletTypeInfo(enumType, valueType));
    }
}
