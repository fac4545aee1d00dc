package com.aspose.imaging.internal.pagesetup;

import com.aspose.ms.System.msMath;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.Drawing.Size;
import com.aspose.ms.System.Drawing.Printing.Margins;

/**
 * Measurement unit converter.
 */
public final class UnitConverter
{
    private UnitConverter()
    {
    }

    /**
     * Converts measurement value between units of measurement.
     */
    public static double convert(double value, int from, int to)
    {
        // Both codes must be 0 to 3. Every factor matches a route through code 0, e.g. 1 to 3 is
        // 2.54 / 10 = 0.254, and 2 to 3 is 2.54 / 25.4 = 0.1.
        switch (from)
        {
            case 0: switch (to)
            {
                case 0: return value;
                case 1: return value * 10.0;
                // Example: convert(2, 0, 2) gives 50.8.
                case 2: return value * 25.4;
                case 3: return value * 2.54;
            }
            break;
            case 1: switch (to)
            {
                case 0: return value / 10.0;
                case 1: return value;
                case 2: return value * 2.54;
                case 3: return value * 0.254;
            }
            break;
            case 2: switch (to)
            {
                case 0: return value / 25.4;
                case 1: return value / 2.54;
                case 2: return value;
                case 3: return value / 10.0;
            }
            break;
            case 3: switch (to)
            {
                case 0: return value / 2.54;
                case 1: return value / 0.254;
                case 2: return value * 10.0;
                case 3: return value;
            }
            break;
        }

        // Reached when either the from or the to code is outside 0 to 3, even if the other code is
        // valid.
        throw new NotSupportedException();
    }

    /**
     * Converts measurement value between units of measurement and rounds value to integer.
     */
    public static int convertToInt(int value, int from, int to)
    {
        // Converts through double, then rounds with msMath.round. For example, convertToInt(3,
        // 2, 3) gives 0.3 before rounding, so the result is 0.
        return (int)msMath.round(UnitConverter.convert((double)value, from, to));
    }

    /**
     * Converts measurement box between units of measurement.
     */
    public static Margins convertBox(Margins box, int from, int to)
    {
        // Arguments follow the Box constructor order: left, right, top, bottom. Each edge is
        // converted separately, and their order is not checked.
        return new Margins(
            UnitConverter.convertToInt(box.getLeft(), from, to),
            UnitConverter.convertToInt(box.getRight(), from, to),
            UnitConverter.convertToInt(box.getTop(), from, to),
            UnitConverter.convertToInt(box.getBottom(), from, to));
    }

    /**
     * Converts measurement point between units of measurement.
     */
    public static Point convertPoint(Point point, int from, int to)
    {
        return new Point(
            UnitConverter.convertToInt(point.getX(), from, to),
            UnitConverter.convertToInt(point.getY(), from, to));
    }

    /**
     * Converts measurement rectangle between units of measurement.
     */
    public static Rectangle convertRectangle(Rectangle rectangle, int from, int to)
    {
        return new Rectangle(
            UnitConverter.convertToInt(rectangle.getX(), from, to),
            UnitConverter.convertToInt(rectangle.getY(), from, to),
            UnitConverter.convertToInt(rectangle.getWidth(), from, to),
            UnitConverter.convertToInt(rectangle.getHeight(), from, to));
    }

    /**
     * Converts measurement size between units of measurement.
     */
    public static Size convertSize(Size size, int from, int to)
    {
        return new Size(
            UnitConverter.convertToInt(size.getWidth(), from, to),
            UnitConverter.convertToInt(size.getHeight(), from, to));
    }
}
