/*
 * Maps spreadsheet save format names to int values. The constants are not added in value order:
 * Excel97To2003 (5) comes after ODS (14), and Auto (0) comes after Xlsb (16). Values such as 2 to
 * 4, 10 and 17 to 19 have no name.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class SpreadsheetSaveFormatMap extends Enum.SimpleEnum
{
  SpreadsheetSaveFormatMap(Class enumClass, Class valueClass)
  {
    super(enumClass, valueClass);

    addConstant("CSV", 1L);
    addConstant("Xlsx", 6L);
    addConstant("Xlsm", 7L);
    addConstant("Xltx", 8L);
    addConstant("Xltm", 9L);
    addConstant("TabDelimited", 11L);
    addConstant("Html", 12L);
    addConstant("Pdf", 13L);
    addConstant("ODS", 14L);
    addConstant("Excel97To2003", 5L);
    addConstant("SpreadsheetML", 15L);
    addConstant("Xlsb", 16L);
    addConstant("Auto", 0L);
    // Unknown uses 255, well above the other values.
    addConstant("Unknown", 255L);
    addConstant("XPS", 20L);
    addConstant("TIFF", 21L);
  }
}
