/*
 * Builds the name-to-value table for SchemeColorEnum by passing both classes to SimpleEnum and
 * adding one entry per scheme color slot.
 */
package com.aspose.slides.internal.drawing.model.enums;

final class SchemeColorTable extends com.aspose.ms.System.Enum.SimpleEnum
{
    SchemeColorTable(Class enumClass, Class valueClass)
    {
        super(enumClass, valueClass);

// Each number here must equal the constant of the same name in SchemeColorEnum, for example
// "Accent1" and ACCENT1 are both 4.
addValue("Dark1",0L);
addValue("Light1",1L);
addValue("Dark2",2L);
addValue("Light2", 3L);
addValue("Accent1", 4L);
addValue("Accent2", 5L);
addValue("Accent3", 6L);
addValue("Accent4",7L);
addValue("Accent5", 8L);
addValue("Accent6", 9L);
addValue("Hyperlink", 10L);
addValue("FollowedHyperlink",11L);
addValue("Text1", 12L);
addValue("Text2", 13L);
addValue("Background1", 14L);
addValue("Background2",15L);
    }

}
