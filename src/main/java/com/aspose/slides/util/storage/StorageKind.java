/*
 * Gives integer codes for directory entry object types, from INVALID 0 to ROOT 5, and registers
 * the type with the Enum base through ThreeValueEnum, passing the class and Integer as the value
 * type, when the class is initialised.
 */
package com.aspose.slides.util.storage;

import com.aspose.ms.System.Enum;

public final class StorageKind extends Enum
{
    private StorageKind()
    {
    }

    public static final int INVALID = 0;
    public static final int STORAGE = 1;
    public static final int STREAM = 2;
    public static final int LOCKBYTE = 3;
    public static final int PROPERTY = 4;
    public static final int ROOT = 5;

    static
    {
        Class enumType;
        if ((enumType = StorageKind.storageKindClass) == null)
        {
            // The class objects are taken from empty array component types and cached in the
            // static fields before registration.
            storageKindClass = enumType = (new StorageKind[0]).getClass().getComponentType();
        }
        Class integerType;
        if ((integerType = StorageKind.integerClass) == null)
        {
            integerClass = integerType = (new Integer[0]).getClass().getComponentType();
        }
        register(new ThreeValueEnum(enumType, integerType));
    }

    static Class storageKindClass;
    static Class integerClass;
}
