/*
 * Declares four int font-type constants and registers a descriptor pairing FontType with Integer
 * through Enum.register when the class initializes.
 */
package com.aspose.slides.export.pdf.writer.fonts;

import com.aspose.ms.System.Enum;

public final class FontType extends Enum {

    public final static int FONT_TYPE_0 = 0;
    public final static int FONT_TYPE_1 = 1;
    public final static int FONT_TYPE_2 = 2;
    public final static int FONT_TYPE_3 = 3;

    /**
     * Cached class objects, filled by the static block only while they are still null.
     */
    static Class ownerClass;
    static Class integerClass;

    static {

        Class ownerClass = FontType.ownerClass;
        if (ownerClass == null) {

            // The component type of FontType[] is FontType.class itself.
            ownerClass = new FontType[0].getClass().getComponentType();
            FontType.ownerClass = ownerClass;
        }

        Class integerClass = FontType.integerClass;
        if (integerClass == null) {

            // The component type of Integer[] is Integer.class.
            integerClass = new Integer[0].getClass().getComponentType();
            FontType.integerClass = integerClass;
        }

        // Both caches are set by this point, so the descriptor never gets a null class.
        Enum.register(new FontTypeDescriptor(ownerClass, integerClass));
    }

    /**
     * Private, so FontType is used only through its int constants.
     */
    private FontType() {

    }
}
