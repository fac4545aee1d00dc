/*
 * Defines int constants for spreadsheet save formats and registers their names through bkl, keyed
 * on the SaveFormat class rather than on bkk.
 */
package com.aspose.slides;

final class bkk extends com.aspose.ms.System.Enum
{

    /**
     * These values match those bkl registers: 0 is "Auto", 1 "CSV", 5 "Excel97To2003", 6 to 9 the
     * Xlsx family, 255 "Unknown", 20 "XPS" and 21 "TIFF".
     */
    public static final int do__3 = 1;
    public static final int if__2 = 6;
    public static final int for_ = 7;
    public static final int int_ = 8;
    public static final int new_ = 9;
    public static final int try_ = 11;
    public static final int byte_ = 12;
    public static final int case_ = 13;
    public static final int char_ = 14;
    public static final int else_ = 5;
    public static final int goto_ = 15;
    public static final int long_ = 16;
    public static final int this_ = 0;
    public static final int void_ = 255;
    public static final int break_ = 20;
    public static final int catch_ = 21;
    static Class saveFormatComponent;
    static Class integerComponent;

    private bkk()
    {
    }

    static 
    {
        Class class1 = saveFormatComponent;
        if(class1 == null)
        {
            // The registered enum type is SaveFormat, so bkl's names become attached to that
            // class.
            class1 = (new SaveFormat[0]).getClass().getComponentType();
            saveFormatComponent = class1;
        }
        Class class2 = integerComponent;
        if(class2 == null)
        {
            class2 = (new Integer[0]).getClass().getComponentType();
            integerComponent = class2;
        }
        com.aspose.ms.System.Enum.register(new bkl(class1, class2));
    }
}
