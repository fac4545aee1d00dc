package com.aspose.ms.core.System.Drawing.gradient;

import com.aspose.ms.System.Drawing.Color;

/**
 * Mixes two colours by weights, channel by channel.
 */
public final class Blender {
    private Blender() {
    }

    /**
     * c1 * w1 + c2 * w2 for each channel, rounded and kept within 0..255.
     */
    public static Color blend(Color c1, Color c2, float w1, float w2) {
        return Color.fromArgb(
                mix(c1.getA(), c2.getA(), w1, w2),
                mix(c1.getR(), c2.getR(), w1, w2),
                mix(c1.getG(), c2.getG(), w1, w2),
                mix(c1.getB(), c2.getB(), w1, w2));
    }

    private static int mix(int v1, int v2, float w1, float w2) {
        int v = Math.round((v1 & 0xFF) * w1 + (v2 & 0xFF) * w2);
        return Math.max(0, Math.min(255, v));
    }
}
