package com.aspose.ms.core.System.Drawing.stroke2.dasher;

import com.aspose.ms.System.ComponentModel.InvalidEnumArgumentException;
import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;
import com.aspose.ms.System.Drawing.Pen;
import com.aspose.ms.core.System.Drawing.stroke2.PathConsumer;
import com.aspose.ms.core.System.Drawing.stroke2.alignment.InsetPathAlignment;
import com.aspose.ms.core.System.Drawing.stroke2.alignment.PathAlignment;
import com.aspose.ms.core.System.Drawing.stroke2.dasher.cap.DashCapStroker;
import com.aspose.ms.core.System.Drawing.stroke2.dasher.cap.FlatDashCapStroker;
import com.aspose.ms.core.System.Drawing.stroke2.dasher.cap.RoundDashCapStroker;
import com.aspose.ms.core.System.Drawing.stroke2.dasher.cap.TransformedTriangleDashCapStroker;
import com.aspose.ms.core.System.Drawing.stroke2.dasher.cap.TriangleDashCapStroker;

/**
 * Builds the dasher and the dash cap stroker from the pen's dash settings.
 */
public class DasherBuilder {

    public static Dasher createDasher(Pen msPen, GraphicsPath p, PathConsumer dashOut) {

        // solid style
        if (msPen.getDashStyle() == 0) {
            // Callers get null for solid or single-element custom patterns and must then skip
            // dashing.
            return null;
        }

        // no dasher for a custom dash style whose pattern has a single element
        if (msPen.getDashStyle() == 5 && msPen.getDashPattern().length == 1) {
            return null;
        }

        boolean closedPath = p.hasClosedSubPathes();

        // The offset is computed from the adjusted pattern, so the pattern must be adjusted first.
        float[] dashPattern = adjustDashPattern(msPen);
        float dashOffset = adjustDashOffset(msPen, closedPath, dashPattern);

        return new Dasher(dashOffset, dashPattern, dashOut);
    }

    private static float adjustDashOffset(Pen msPen, boolean closedPath, float[] dashPattern) {

        // For example, pattern {3, 1}, width 2 and a round dash cap give the adjusted pattern {4,
        // 4}. The offset becomes dashOffset*2 + 8 - 2.
        float dashOffset = msPen.getDashOffset() * msPen.getWidth();

        // non-flat dash caps on closed paths: shift the offset by one pattern period minus the pen width
        if (msPen.getDashCap() != 0 && closedPath) {

            float sumOffsets = 0;
            for (float offset : dashPattern) {
                sumOffsets += offset;
            }

            dashOffset += sumOffsets;
            dashOffset -= msPen.getWidth();
        }

        return dashOffset;
    }

    private static float[] adjustDashPattern(Pen msPen) {

        float penWidth = msPen.getWidth();

        float[] pattern = msPen.getDashPattern();

        // Add an additional 0/dash pair to dashPattern if it has an odd length.
        int patternLength = pattern.length % 2 == 0 ? pattern.length : pattern.length + 1;
        float[] dash = new float[patternLength];
        for (int i = 0; i < pattern.length; i++) {
            // scale the pattern by the pen width
            dash[i] = pattern[i] * penWidth;
        }

        // non-flat dash caps: shorten dashes and lengthen gaps by the pen width
        if (msPen.getDashCap() != 0) {
            for (int ind = 0; ind < dash.length; ind++) {
                if (ind % 2 == 0) {
                    dash[ind] -= penWidth;
                    // keep a small positive dash length
                    dash[ind] = Math.max(dash[ind], penWidth * 0.001f);
                } else {
                    dash[ind] += penWidth;
                }
            }
        }

        return dash;
    }

    public static DashCapStroker createDashCapStroker(Pen msPen, PathAlignment capPathAlignment) {

        switch (msPen.getDashCap()) {

            case 0: {
                return new FlatDashCapStroker();
            }

            case 2: {
                return new RoundDashCapStroker();
            }

            case 3: {

                if (capPathAlignment instanceof InsetPathAlignment) {
                    // Callers must handle null. DashCapsStroker then strokes no dash caps.
                    return null;// no triangle dash cap stroker for inset alignment
                } else {

                    if (msPen.getTransform().isIdentity()) {
                        // the simplest case of a non-transformed unit dash
                        return new TriangleDashCapStroker();
                    } else {
                        return new TransformedTriangleDashCapStroker(
                                msPen.getWidth() / 2f,
                                msPen.getTransform().getNativeObject()
                        );
                    }
                }

            }

            // Dash cap values other than 0, 2 and 3 throw, including 1.
            default:
                throw new InvalidEnumArgumentException("DashCap");
        }
    }


}
