/*
 * Checks conversions between printer units for single values, rounded ints, margin boxes and
 * points, and that unit code 4 is refused.
 */
package com.aspose.imaging.tests;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.imaging.internal.pagesetup.UnitConverter;
import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Printing.Margins;
import com.aspose.ms.System.NotSupportedException;
import org.junit.jupiter.api.Test;

/**
 * Page measurements converted between printer units (0 hundredths of an inch, 1 thousandths of an
 * inch, 2 hundredths of a millimetre, 3 tenths of a millimetre).
 */
public class UnitConverterTest {
    @Test
    public void printerUnitsConvert() {
        // 100 hundredths of an inch is one inch, or 25.4 mm, which is 2540 hundredths of a
        // millimetre.
        assertEquals(2540, UnitConverter.convert(100, 0, 2), 1e-9);
        assertEquals(100, UnitConverter.convert(2540, 2, 0), 1e-9);
        // 3 hundredths of a millimetre is 0.3 tenths, which comes out as 0.
        assertEquals(0, UnitConverter.convertToInt(3, 2, 3));
        assertEquals(1000, UnitConverter.convertToInt(100, 0, 1));

        // Margins take left, right, top, bottom; 50 hundredths of an inch is 12.7 mm, or 127
        // tenths.
        Margins m = UnitConverter.convertBox(new Margins(100, 100, 50, 50), 0, 3);
        assertEquals(254, m.getLeft());
        assertEquals(127, m.getBottom());
        Point p = UnitConverter.convertPoint(new Point(850, 1100), 0, 3);
        assertEquals(2159, p.getX());
        assertEquals(2794, p.getY());

        assertThrows(NotSupportedException.class, () -> UnitConverter.convert(1, 4, 0));
    }
}
