/*
 * Declares the long codes 2 to 19. When the class loads, it registers a DocumentPropertyCodes
 * built from this class and Long, and that table gives each value its name.
 */
package com.aspose.slides;

final class LongCodes extends com.aspose.ms.System.Enum
{

    /**
     * Each constant equals a DocumentPropertyCodes value, for example 2 is Title and 19 is
     * Security. There is no code 0 or 1 because that table starts at 2.
     */
    public static final long CODE_2 = 2L;

    public static final long CODE_3 = 3L;

    public static final long CODE_4 = 4L;

    public static final long CODE_5 = 5L;

    public static final long CODE_6 = 6L;

    public static final long CODE_7 = 7L;

    public static final long CODE_8 = 8L;

    public static final long CODE_9 = 9L;

    public static final long CODE_10 = 10L;

    public static final long CODE_11 = 11L;

    public static final long CODE_12 = 12L;

    public static final long CODE_13 = 13L;

    public static final long CODE_14 = 14L;

    public static final long CODE_15 = 15L;

    public static final long CODE_16 = 16L;

    public static final long CODE_17 = 17L;

    public static final long CODE_18 = 18L;

    public static final long CODE_19 = 19L;


    private LongCodes()
    {
    }

    static Class ownClass = null;
    static Class longClass = null;

    static 
    {
        Class ownType = ownClass;
        if (ownType == null)
        {
            // Both Class objects are taken as the component type of an empty array and kept in the
            // static fields. Any later read of those fields reuses them.
            ownType = new LongCodes[0].getClass().getComponentType();
            ownClass = ownType;
        }
        Class valueType = longClass;
        if (valueType == null)
        {
            valueType = new Long[0].getClass().getComponentType();
            longClass = valueType;
        }
        register(new DocumentPropertyCodes(ownType, valueType));
    }
}
