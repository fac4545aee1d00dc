/*
 * Defines int codes for meta characters and registers a MetaCharacterTypeEnum with Enum when the
 * class is initialized.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Int codes for meta characters, contiguous from 0 to 5, with no unset value.
 */
public final class MetaCharacterType extends Enum {
    private MetaCharacterType() {
    }

    /**
     * SlideNumer is 0, the int default, so an unassigned int of this kind reads as SlideNumer
     * rather than as an unset value.
     */
    public final static int SlideNumer = 0;
    public final static int DateTime = 1;
    public final static int GenericDateTime = 2;
    public final static int Footer = 3;
    public final static int Header = 4;
    /**
     * The date and time codes are 1, 2 and 5, which are not adjacent, so a single range test
     * cannot select all of them.
     */
    public final static int RtfFormatDateTime = 5;
    static java.lang.Class enumClass;
    static java.lang.Class valueClass;

    static {
        java.lang.Class enumClass = MetaCharacterType.enumClass;
        if (enumClass == null) {
            enumClass = new MetaCharacterType[0].getClass().getComponentType();
            MetaCharacterType.enumClass = enumClass;
        }
        java.lang.Class valueClass = MetaCharacterType.valueClass;
        if (valueClass == null) {
            valueClass = new Integer[0].getClass().getComponentType();
            MetaCharacterType.valueClass = valueClass;
        }
        Enum.register(new MetaCharacterTypeEnum(enumClass, valueClass));
    }
}
