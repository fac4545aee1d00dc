/*
 * Maps the chart style names to numbers when it is constructed. Custom is 0, and Style1 through
 * Style20 take the values 1 through 20, so StyleN always maps to N. The enum and value classes
 * passed in are forwarded unchanged to the SimpleEnum base.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class ChartStyleMap extends Enum.SimpleEnum
{
  ChartStyleMap(Class enumClass, Class valueClass)
  {
    super(enumClass, valueClass);

    addConstant("Custom", 0L);
    addConstant("Style1", 1L);
    addConstant("Style2", 2L);
    addConstant("Style3", 3L);
    addConstant("Style4", 4L);
    addConstant("Style5", 5L);
    addConstant("Style6", 6L);
    addConstant("Style7", 7L);
    addConstant("Style8", 8L);
    addConstant("Style9", 9L);
    addConstant("Style10", 10L);
    addConstant("Style11", 11L);
    addConstant("Style12", 12L);
    addConstant("Style13", 13L);
    addConstant("Style14", 14L);
    addConstant("Style15", 15L);
    addConstant("Style16", 16L);
    addConstant("Style17", 17L);
    addConstant("Style18", 18L);
    addConstant("Style19", 19L);
    addConstant("Style20", 20L);
  }
}
