/*
 * Defines ids 0 to 12 for the thirteen core properties, in the same order as the cases of
 * CoreProperties.do__8, and registers them with the Enum framework when the class is initialized.
 */
package com.aspose.slides;

final class CorePropertyIds extends com.aspose.ms.System.Enum
{
    // Property ids: title, subject, creator, keywords, description, lastModifiedBy, revision,
    // created, modified, lastPrinted, category, contentStatus, contentType.
    public static final int do__3 = 0;
    public static final int if__2 = 1;
    public static final int for_ = 2;
    public static final int int_ = 3;
    public static final int new_ = 4;
    public static final int try_ = 5;
    public static final int byte_ = 6;
    public static final int case_ = 7;
    public static final int char_ = 8;
    public static final int else_ = 9;
    public static final int goto_ = 10;
    public static final int long_ = 11;
    public static final int this_ = 12;
    static Class keyClass;
    static Class valueClass;

    /**
     * Caches the enum class and the Integer value type, then registers a CorePropertyMap built
     * from them. Each null check succeeds only the first time.
     */
    static
    {
        Class enumType = keyClass;
        if (enumType == null) {
            enumType = keyClass = new CorePropertyIds[0].getClass().getComponentType(); }
        Class valueType = valueClass;
        if (valueType == null) {
            valueType = valueClass = new Integer[0].getClass().getComponentType(); }
        com.aspose.ms.System.Enum.register(new CorePropertyMap(enumType, valueType));
    }

    /**
     * The constructor is private, so the class only holds constants and is never instantiated.
     */
    private CorePropertyIds()
    {
    }
}
