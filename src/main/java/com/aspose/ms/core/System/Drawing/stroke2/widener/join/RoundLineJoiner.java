/*
 * Draws circular round joins of radius lineWidth2 on the forward margin only; the new delta
 * argument is ignored. drawJoin checks that a join is needed, and flips the margins when rev is
 * set. It then splits turns wider than a right angle in two, and each piece becomes one
 * emitCurveTo call on the widener.
 */
package com.aspose.ms.core.System.Drawing.stroke2.widener.join;

import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.stroke2.margin.LineMargin;
import com.aspose.ms.core.System.Drawing.stroke2.widener.Widener;
import com.aspose.ms.core.System.Drawing.stroke2.widener.WidenerContext;
import com.aspose.ms.core.System.Drawing.stroke2.widener.WidenerStrideContext;

/**
 * Round joins are implemented as one or two cubic bézier approximations
 * of the arc between the margins. Joins whose squared margin difference is
 * below ROUND_JOIN_THRESHOLD are omitted.
 */
public class RoundLineJoiner extends AbstractLineJoiner {

    private static final float ROUND_JOIN_THRESHOLD = 0.015258789F;
    /**
     * This is the arc radius. The curve formulas treat both margin vectors as having this length.
     */
    private float lineWidth2;

    public RoundLineJoiner(float lineWidth2) {
        this.lineWidth2 = lineWidth2;
    }

    @Override
    public void drawJoin(Widener widener, WidenerStrideContext strideCtx, PointF newDelta, LineMargin newMargin, boolean isCW) {
        drawRoundJoin(widener, widener.getContext(), strideCtx, newMargin, isCW, ROUND_JOIN_THRESHOLD);
    }

    private void drawRoundJoin(Widener widener, WidenerContext ctx, WidenerStrideContext strideCtx, LineMargin newMargin, boolean rev, float threshold) {
        float x = ctx.currPos.getX();
        float y = ctx.currPos.getY();
        float omx = strideCtx.currMargin.forwardX;
        float omy = strideCtx.currMargin.forwardY;
        float mx = newMargin.forwardX;
        float my = newMargin.forwardY;

        // A zero margin has no offset edge to connect, so no join is drawn.
        if ((omx == 0 && omy == 0) || (mx == 0 && my == 0)) {
            return;
        }
        float domx = omx - mx;
        float domy = omy - my;
        // len is the squared distance between the two margin endpoints. Tiny turns fall below the
        // threshold and are skipped, which also keeps the chord normal below from being zero.
        float len = domx * domx + domy * domy;
        if (len < threshold) {
            return;
        }
        // When rev is set, the margins are negated so the arc runs on the opposite side. rev is
        // also passed on to flip the control direction and the emitted side.
        if (rev) {
            omx = -omx;
            omy = -omy;
            mx = -mx;
            my = -my;
        }
        drawRoundJoin(widener, strideCtx, x, y, omx, omy, mx, my, rev);
    }

    private void drawRoundJoin(
            Widener widener,
            WidenerStrideContext strideCtx,
            float cx, float cy,
            float omx, float omy,
            float mx, float my,
            boolean rev) {
        // The sign of the dot product splits the cases: an angle of up to 90 degrees uses one
        // curve, and a wider angle uses two curves that meet at the arc midpoint.
        double cosext = omx * mx + omy * my;
        int numCurves = (cosext >= 0) ? 1 : 2;
        switch (numCurves) {
            case 2: {
                // (my-omy, omx-mx) is perpendicular to the chord, and scaling it to lineWidth2
                // gives the arc midpoint. Example: om=(1,0), m=(-1,0), r=1 gives n=(0,2) and a
                // midpoint of (0,1).
                float nx = my - omy;
                float ny = omx - mx;
                float nlen = (float) Math.sqrt(nx * nx + ny * ny);
                float scale = this.lineWidth2 / nlen;
                float mmx = nx * scale;
                float mmy = ny * scale;
                if (rev) {
                    mmx = -mmx;
                    mmy = -mmy;
                }
                drawBezApproxForArc(widener, strideCtx, cx, cy, omx, omy, mmx, mmy, rev);
                drawBezApproxForArc(widener, strideCtx, cx, cy, mmx, mmy, mx, my, rev);
                break;
            }
            case 1:
                drawBezApproxForArc(widener, strideCtx, cx, cy, omx, omy, mx, my, rev);
                break;
            default:
                break;
        }
    }

    private void drawBezApproxForArc(
            Widener widener,
            WidenerStrideContext strideCtx,
            float cx, float cy,
            float omx, float omy,
            float mx, float my,
            boolean rev) {
        // cosext2 is half the cosine of the angle between the margins, and cv is the control-arm
        // factor for that angle. For a right angle, cosext2=0, so cv=(4/3)*0.7071/1.7071, about
        // 0.552.
        float cosext2 = (omx * mx + omy * my) / (2.0f * this.lineWidth2 * this.lineWidth2);
        float cv = (float) ((4.0 / 3.0) * Math.sqrt(0.5 - cosext2) / (1.0 + Math.sqrt(cosext2 + 0.5)));
        if (rev) {
            cv = -cv;
        }
        float x1 = cx + omx;
        float y1 = cy + omy;
        float x4 = cx + mx;
        float y4 = cy + my;
        // Each control point leaves its endpoint at right angles to that endpoint's margin, scaled
        // by cv. A negative cv under rev points them the other way.
        float x2 = x1 - cv * omy;
        float y2 = y1 + cv * omx;
        float x3 = x4 + cv * my;
        float y3 = y4 - cv * mx;
        widener.emitCurveTo(strideCtx, x1, y1, x2, y2, x3, y3, x4, y4, rev);
    }
}
