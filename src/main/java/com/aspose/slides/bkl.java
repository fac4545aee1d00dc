/*
 * Registers sixteen spreadsheet format names with their values for the SaveFormat enum.
 */
package com.aspose.slides;

final class bkl extends com.aspose.ms.System.Enum.SimpleEnum
{

    bkl(Class class1, Class class2)
    {
        super(class1, class2);
        // The registration order differs from value order: "Auto" (0) and "Excel97To2003" (5) come
        // late, and "Unknown" uses 255.
        do__2("CSV", 1L);
        do__2("Xlsx", 6L);
        do__2("Xlsm", 7L);
        do__2("Xltx", 8L);
        do__2("Xltm", 9L);
        do__2("TabDelimited", 11L);
        do__2("Html", 12L);
        do__2("Pdf", 13L);
        do__2("ODS", 14L);
        do__2("Excel97To2003", 5L);
        do__2("SpreadsheetML", 15L);
        do__2("Xlsb", 16L);
        do__2("Auto", 0L);
        do__2("Unknown", 255L);
        do__2("XPS", 20L);
        do__2("TIFF", 21L);
    }
}
