package com.aspose.ms.core.System.Drawing.gradient;

import com.aspose.ms.System.Drawing.Color;

/**
 * Builds a table of colours changing linearly, channel by channel, from one colour to another.
 */
public class GradientBuilder {
    private final int size;

    /**
     * @param size the number of entries; a table has at least one entry
     */
    public GradientBuilder(int size) {
        this.size = Math.max(1, size);
    }

    /**
     * Entry 0 is begin and the last entry is end.
     */
    public Color[] buildGradient(Color begin, Color end) {
        Color[] result = new Color[size];
        if (size == 1) {
            result[0] = begin.Clone();
            return result;
        }
        int a0 = begin.getA() & 0xFF, r0 = begin.getR() & 0xFF, g0 = begin.getG() & 0xFF, b0 = begin.getB() & 0xFF;
        int a1 = end.getA() & 0xFF, r1 = end.getR() & 0xFF, g1 = end.getG() & 0xFF, b1 = end.getB() & 0xFF;
        for (int i = 0; i < size; i++) {
            double t = (double) i / (size - 1);
            result[i] = Color.fromArgb(
                    (int) Math.round(a0 + (a1 - a0) * t),
                    (int) Math.round(r0 + (r1 - r0) * t),
                    (int) Math.round(g0 + (g1 - g0) * t),
                    (int) Math.round(b0 + (b1 - b0) * t));
        }
        return result;
    }
}
