/*
 * Converts printer measurements between four units, where the factors show that Display counts
 * hundredths of an inch. One Display unit equals 10 thousandths of an inch, 25.4 hundredths of a
 * millimeter or 2.54 tenths of a millimeter. The double overload holds every factor, the int
 * overload rounds its result, and the Margins, Point, Rectangle and Size overloads build new
 * objects by converting each component through the int overload. An unrecognized unit pair throws
 * NotImplementedException.
 */
package com.aspose.ms.core.System.Drawing.Printing.Converters;

/**
 * The private constructor stops instantiation, so all use is through the static methods.
 */
public final class PrinterUnitConvert {

    // +++ Constructors
    private PrinterUnitConvert() {
    }

    // +++ Convert
    public static double convert(double value, int fromUnit, int toUnit) {
        // The outer switch selects the source unit and the inner switch the target unit. Each
        // factor is the inverse of its opposite pair, for example Display to thousandths is times
        // 10 and back is divided by 10.
        switch (fromUnit) {
            case com.aspose.ms.System.Drawing.Printing.PrinterUnit.Display:
                switch (toUnit) {
                    case com.aspose.ms.System.Drawing.Printing.PrinterUnit.Display:
                        return value;
                    case com.aspose.ms.System.Drawing.Printing.PrinterUnit.ThousandthsOfAnInch:
                        // Example: 100 Display units, which is one inch, becomes 1000 thousandths,
                        // 2540 hundredths of a millimeter or 254 tenths of a millimeter.
                        return value * 10.0;
                    case com.aspose.ms.System.Drawing.Printing.PrinterUnit.HundredthsOfAMillimeter:
                        return value * 25.4;
                    case com.aspose.ms.System.Drawing.Printing.PrinterUnit.TenthsOfAMillimeter:
                        return value * 2.54;
                }
                // An unknown target unit breaks out of the outer switch and reaches the throw
                // below, instead of returning a value.
                break;
            case com.aspose.ms.System.Drawing.Printing.PrinterUnit.ThousandthsOfAnInch:
                switch (toUnit) {
                    case com.aspose.ms.System.Drawing.Printing.PrinterUnit.Display:
                        return value / 10.0;
                    case com.aspose.ms.System.Drawing.Printing.PrinterUnit.ThousandthsOfAnInch:
                        return value;
                    case com.aspose.ms.System.Drawing.Printing.PrinterUnit.HundredthsOfAMillimeter:
                        return value * 2.54;
                    case com.aspose.ms.System.Drawing.Printing.PrinterUnit.TenthsOfAMillimeter:
                        return value * 0.254;
                }
                break;
            case com.aspose.ms.System.Drawing.Printing.PrinterUnit.HundredthsOfAMillimeter:
                switch (toUnit) {
                    case com.aspose.ms.System.Drawing.Printing.PrinterUnit.Display:
                        return value / 25.4;
                    case com.aspose.ms.System.Drawing.Printing.PrinterUnit.ThousandthsOfAnInch:
                        return value / 2.54;
                    case com.aspose.ms.System.Drawing.Printing.PrinterUnit.HundredthsOfAMillimeter:
                        return value;
                    case com.aspose.ms.System.Drawing.Printing.PrinterUnit.TenthsOfAMillimeter:
                        return value / 10.0;
                }
                break;
            case com.aspose.ms.System.Drawing.Printing.PrinterUnit.TenthsOfAMillimeter:
                switch (toUnit) {
                    case com.aspose.ms.System.Drawing.Printing.PrinterUnit.Display:
                        return value / 2.54;
                    case com.aspose.ms.System.Drawing.Printing.PrinterUnit.ThousandthsOfAnInch:
                        return value / 0.254;
                    case com.aspose.ms.System.Drawing.Printing.PrinterUnit.HundredthsOfAMillimeter:
                        return value * 10.0;
                    case com.aspose.ms.System.Drawing.Printing.PrinterUnit.TenthsOfAMillimeter:
                        return value;
                }
                break;
        }
        // The code gets here only if fromUnit or toUnit is not one of the four handled constants.
        throw new com.aspose.ms.System.NotImplementedException();
    }

    public static int convert(int value, int fromUnit, int toUnit) {
        // Converts as a double, then rounds with msMath.round. For example, 826 Display units is
        // 20980.4 hundredths of a millimeter, which becomes 20980.
        double rslt = convert((double) value, fromUnit, toUnit);
        return (int)
                com.aspose.ms.System.msMath.round(rslt);
    }

    public static com.aspose.ms.System.Drawing.Printing.Margins convert(com.aspose.ms.System.Drawing.Printing.Margins value,
                                                                        int fromUnit, int toUnit) {
        // Each margin is rounded separately. The values are read and passed in the order left,
        // right, top, bottom.
        return new com.aspose.ms.System.Drawing.Printing.Margins(convert(value.getLeft(), fromUnit, toUnit),
            convert(value.getRight(), fromUnit, toUnit), convert(value.getTop(), fromUnit,
                toUnit), convert(value.getBottom(), fromUnit, toUnit));
    }

    public static com.aspose.ms.System.Drawing.Point convert(com.aspose.ms.System.Drawing.Point value, int fromUnit,
                                                             int toUnit) {
        return new com.aspose.ms.System.Drawing.Point(convert(value.getX(), fromUnit, toUnit), convert(value.getY(),
            fromUnit, toUnit));
    }

    public static com.aspose.ms.System.Drawing.Rectangle convert(com.aspose.ms.System.Drawing.Rectangle value, int fromUnit,
                                                                 int toUnit) {
        // Because x and width are rounded separately, the converted right edge can differ from
        // converting the original right edge. Going from thousandths to Display, 15 and 15 each
        // become 1.5 and round to 2, giving an edge at 4, while the original edge of 30 converts
        // to exactly 3.
        return new com.aspose.ms.System.Drawing.Rectangle(convert(value.getX(), fromUnit, toUnit),
            convert(value.getY(), fromUnit, toUnit), convert(value.getWidth(), fromUnit, toUnit),
            convert(value.getHeight(), fromUnit, toUnit));
    }

    public static com.aspose.ms.System.Drawing.Size convert(com.aspose.ms.System.Drawing.Size value, int fromUnit,
                                                              int toUnit) {
        // Width and height are converted independently with the same int rounding as the other
        // overloads.
        return new com.aspose.ms.System.Drawing.Size(convert(value.getWidth(), fromUnit, toUnit),
            convert(value.getHeight(), fromUnit, toUnit));
    }
}
