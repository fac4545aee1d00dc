/*
 * Registers eleven dash style names with values 0 to 10 after handing the enum and value classes
 * to SimpleEnum.
 */
package com.aspose.slides;

final class aoj extends com.aspose.ms.System.Enum.SimpleEnum {
    aoj(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        // Solid is 0 here, while aom maps Solid to 6, so the two tables are not interchangeable.
        this.do__2("Solid", (long) (0));
        this.do__2("Dash", (long) (1));
        this.do__2("Dot", (long) (2));
        this.do__2("DashDot", (long) (3));
        this.do__2("DashDotDot", (long) (4));
        this.do__2("LongDot", (long) (5));
        this.do__2("LongDash", (long) (6));
        this.do__2("VeryLongDash", (long) (7));
        this.do__2("LongDashDot", (long) (8));
        this.do__2("VeryLongDashDot", (long) (9));
        this.do__2("LongDashDotDot", (long) (10));
    }
}
