/*
 * Registers thirteen dash style names with values from -1 to 11 after handing the enum and value
 * classes to SimpleEnum.
 */
package com.aspose.slides;

final class aok extends com.aspose.ms.System.Enum.SimpleEnum {
    aok(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        // NotDefined takes -1, so Solid starts at 0 and Custom ends at 11.
        this.do__2("NotDefined", (long) (-1));
        this.do__2("Solid", (long) (0));
        this.do__2("Dot", (long) (1));
        this.do__2("Dash", (long) (2));
        this.do__2("LargeDash", (long) (3));
        this.do__2("DashDot", (long) (4));
        this.do__2("LargeDashDot", (long) (5));
        this.do__2("LargeDashDotDot", (long) (6));
        this.do__2("SystemDash", (long) (7));
        this.do__2("SystemDot", (long) (8));
        this.do__2("SystemDashDot", (long) (9));
        this.do__2("SystemDashDotDot", (long) (10));
        this.do__2("Custom", (long) (11));
    }
}
