package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class SpreadsheetSaveFormat
  extends Enum
{
  /**
   * Values are neither contiguous nor listed in order. For example, Excel97To2003 is 5 and Unknown
   * is 255. SpreadsheetSaveFormatMap must list the same pairs.
   */
  public static final int CSV = 1;
  public static final int Xlsx = 6;
  public static final int Xlsm = 7;
  public static final int Xltx = 8;
  public static final int Xltm = 9;
  public static final int TabDelimited = 11;
  public static final int Html = 12;
  public static final int Pdf = 13;
  public static final int ODS = 14;
  public static final int Excel97To2003 = 5;
  public static final int SpreadsheetML = 15;
  public static final int Xlsb = 16;
  public static final int Auto = 0;
  public static final int Unknown = 255;
  public static final int XPS = 20;
  public static final int TIFF = 21;

  static Class SaveFormatClass;
  static Class IntegerClass;

  // Registers the name-to-value map for these constants.
  static
  {
    // An empty array's component type is the element class itself, here SpreadsheetSaveFormat. The static
    // field caches it so later reads skip the lookup.
    Class formatClass = SaveFormatClass;
    if (formatClass == null) {
      formatClass = SaveFormatClass = new SpreadsheetSaveFormat[0].getClass().getComponentType();
    }
    Class integerClass = IntegerClass;
    if (integerClass == null) {
      integerClass = IntegerClass = new Integer[0].getClass().getComponentType();
    }
    register(new SpreadsheetSaveFormatMap(formatClass, integerClass));
  }

  private SpreadsheetSaveFormat() {}
}
