/*
 * Carries one gradient's stop points, stop positions, stop colors, wrap mode and gamma flag from
 * LGBContextBuilder to the contexts and paints that render it.
 */
package com.aspose.ms.core.System.Drawing.Drawing2D.brush.lineargradient;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.PointF;

public class LGBContextParams {
    /**
     * In coords of the original model
     */
    private final PointF start;

    /**
     * In coords of the original model
     */
    private final PointF end;

    private final float[] positions;

    private final Color[] colors;

    /**
     * Wrap mode as an int code; createContextUsingAwt reads 0 as tile and 4 as clamp.
     */
    private final int wrapMode;

    private final boolean gammaCorrection;


    /**
     * Arrays are stored as given, not copied, so whoever shares them sees any later change. The
     * package-private constructor limits creation to this package.
     */
    LGBContextParams(final PointF start, final PointF end, final float[] positions, final Color[] colors, final int wrapMode, final boolean gammaCorrection) {
        this.start = start;
        this.end = end;
        this.positions = positions;
        this.colors = colors;
        this.wrapMode = wrapMode;
        this.gammaCorrection = gammaCorrection;
    }

    public PointF getStart() {
        return start;
    }

    public PointF getEnd() {
        return end;
    }

    public float[] getPositions() {
        return positions;
    }

    public Color[] getColors() {
        return colors;
    }

    public int getWrapMode() {
        return wrapMode;
    }

    public boolean isGammaCorrection() {
        return gammaCorrection;
    }
}
