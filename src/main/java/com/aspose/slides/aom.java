/*
 * Registers thirteen line pattern names with values 0 to 12 that match aol's constants. For
 * example, Solid maps to 6, the value of aol.SOLID, not to 0 as in aoj.
 */
package com.aspose.slides;

final class aom extends com.aspose.ms.System.Enum.SimpleEnum {
    aom(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);

        this.do__2("Dash", (long) (0));
        this.do__2("DashDot", (long) (1));
        this.do__2("DashLongDash", (long) (2));
        this.do__2("DashLongDashDot", (long) (3));
        this.do__2("DashLongDashDotDot", (long) (4));
        this.do__2("RoundDot", (long) (5));
        this.do__2("Solid", (long) (6));
        this.do__2("SquareDot", (long) (7));
        this.do__2("DarkGray", (long) (8));
        this.do__2("DashDotDot", (long) (9));
        this.do__2("Dot", (long) (10));
        this.do__2("LightGray", (long) (11));
        this.do__2("MediumGray", (long) (12));
    }
}
