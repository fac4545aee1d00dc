package com.aspose.ms.core.System.Drawing.stroke2.alignment;

import com.aspose.ms.core.System.Drawing.stroke2.margin.CurveMargin;
import com.aspose.ms.core.System.Drawing.stroke2.margin.LineMargin;
import com.aspose.ms.core.System.Drawing.stroke2.margin.MarginType;
import com.aspose.ms.core.System.Drawing.stroke2.margin.QuadMargin;

import java.util.List;

/**
 * Common part of the simple (non-composite) alignments. Subclasses give the line offsets; the
 * reversed offsets are those of the opposite direction, and curve offsets shift each point by the
 * line offsets of the tangent at its end of the curve.
 */
public abstract class AbstractPathAlignment implements PathAlignment {

    @Override
    public boolean isComposite() {
        return false;
    }

    @Override
    public List<PathAlignment> getCompoundAlignments() {
        throw new UnsupportedOperationException("Not a composite path alignment");
    }

    @Override
    public boolean isInset() {
        return false;
    }

    @Override
    public LineMargin computeLineOffsetsReversed(float dx, float dy) {
        return computeLineOffsets(-dx, -dy);
    }

    @Override
    public QuadMargin computeQuadOffsets(float[] pts, int off) {
        float[][] offsets = computeOffsets(pts, off, 3);
        return new QuadMargin(MarginType.QUAD, offsets[0], offsets[1]);
    }

    @Override
    public CurveMargin computeCurveOffsets(float[] pts, int off) {
        float[][] offsets = computeOffsets(pts, off, 4);
        return new CurveMargin(MarginType.CURVE, offsets[0], offsets[1]);
    }

    /**
     * {left, right}: the n points shifted by the forward (left) and backward (right) offsets; the
     * first half of the points use the start tangent, the rest the end tangent.
     */
    private float[][] computeOffsets(float[] pts, int off, int n) {
        float sdx = 0, sdy = 0, edx = 0, edy = 0;
        for (int i = 1; i < n && sdx == 0 && sdy == 0; i++) {
            sdx = pts[off + 2 * i] - pts[off];
            sdy = pts[off + 2 * i + 1] - pts[off + 1];
        }
        int last = off + 2 * (n - 1);
        for (int i = n - 2; i >= 0 && edx == 0 && edy == 0; i--) {
            edx = pts[last] - pts[off + 2 * i];
            edy = pts[last + 1] - pts[off + 2 * i + 1];
        }
        LineMargin start = computeLineOffsets(sdx, sdy);
        LineMargin end = computeLineOffsets(edx, edy);
        float[] left = new float[2 * n];
        float[] right = new float[2 * n];
        for (int i = 0; i < n; i++) {
            LineMargin m = i < (n + 1) / 2 ? start : end;
            left[2 * i] = pts[off + 2 * i] + m.forwardX;
            left[2 * i + 1] = pts[off + 2 * i + 1] + m.forwardY;
            right[2 * i] = pts[off + 2 * i] + m.backwardX;
            right[2 * i + 1] = pts[off + 2 * i + 1] + m.backwardY;
        }
        return new float[][] {left, right};
    }
}
