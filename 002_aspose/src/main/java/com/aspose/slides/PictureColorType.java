/*
 * Defines the four picture color modes as int constants 0 to 3. When the class is loaded, it
 * passes an awu built from this class and Integer to the Enum base's register method.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Specifies the picture color type.
 */
public final class PictureColorType extends Enum
{
    /**
     * Automatic.
     */
    public static final int Automatic = 0;
    /**
     * Grayscale.
     */
    public static final int Grayscale = 1;
    /**
     * Black and white.
     */
    public static final int BlackAndWhite = 2;
    /**
     * Watermark.
     */
    public static final int Watermark = 3;

    static Class pictureColorTypeClass;
    static Class integerClass;

    static
    {
        Class pictureColorTypeClass = PictureColorType.pictureColorTypeClass;
        if(null == pictureColorTypeClass)
        {
            // The component type of an empty PictureColorType array is the class itself. It is
            // stored in the static field and computed only while that field is still null.
            pictureColorTypeClass = new PictureColorType[0].getClass().getComponentType();
            PictureColorType.pictureColorTypeClass = pictureColorTypeClass;
        }
        Class integerClass = PictureColorType.integerClass;
        if(null == integerClass)
        {
            integerClass = new Integer[0].getClass().getComponentType();
            PictureColorType.integerClass = integerClass;
        }

        register(new awu(pictureColorTypeClass, integerClass));
    }

    private PictureColorType() { }
}
