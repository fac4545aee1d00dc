/*
 * Maps theme color scheme names to numbers. NotDefined is -1. Background1, Text1, Background2 and
 * Text2 take 0 to 3, Accent1 to Accent6 take 4 to 9, the two hyperlink colors take 10 and 11,
 * StyleColor takes 12, and Dark1, Light1, Dark2 and Light2 take 13 to 16.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class ThemeColorSchemeMap extends Enum.SimpleEnum
{
  ThemeColorSchemeMap(Class enumClass, Class valueClass)
  {
    super(enumClass, valueClass);

    // The long value -1 holds the negative NotDefined value.
    addConstant("NotDefined", -1L);
    addConstant("Background1", 0L);
    addConstant("Text1", 1L);
    addConstant("Background2", 2L);
    addConstant("Text2", 3L);
    addConstant("Accent1", 4L);
    addConstant("Accent2", 5L);
    addConstant("Accent3", 6L);
    addConstant("Accent4", 7L);
    addConstant("Accent5", 8L);
    addConstant("Accent6", 9L);
    addConstant("Hyperlink", 10L);
    addConstant("FollowedHyperlink", 11L);
    addConstant("StyleColor", 12L);
    addConstant("Dark1", 13L);
    addConstant("Light1", 14L);
    addConstant("Dark2", 15L);
    addConstant("Light2", 16L);
  }
}
