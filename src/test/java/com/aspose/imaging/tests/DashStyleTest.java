package com.aspose.imaging.tests;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.imaging.internal.strokes.DashStyle;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Pen;
import org.junit.jupiter.api.Test;

/**
 * Dash types set on a pen: custom patterns for types 1-6, the pen's own styles for 7-10 (not in type order).
 */
public class DashStyleTest {
    @Test
    public void dashTypesSetThePensPatternOrStyle() {
        DashStyle style = new DashStyle();
        style.setDashType(2);
        Pen pen = new Pen(Color.getBlack());
        style.copy().draw(pen);
        assertArrayEquals(new float[] {4f, 3f, 1f, 3f}, pen.getDashPattern());

        style.setDashType(10);
        Pen dotted = new Pen(Color.getBlack());
        style.draw(dotted);
        assertEquals(2, dotted.getDashStyle()); // Dot

        style.setDashType(11);
        assertThrows(com.aspose.ms.System.ArgumentOutOfRangeException.class, () -> style.draw(new Pen(Color.getBlack())));
    }
}
