/*
 * Keeps the pattern position (idx, phase) and the pen point (cx, cy) between calls. The
 * constructor fixes the start position once, and each moveTo rewinds to it through reset, so every
 * sub-path begins the pattern at the same place. lineTo walks a segment element by element,
 * sending a moveTo only when a dash begins and a lineTo where it stops, so a dash that runs over a
 * segment end stays one output sub-path.
 */
package com.aspose.ms.core.System.Drawing.stroke2.dasher;

import com.aspose.ms.core.System.Drawing.stroke2.PathConsumer;

/**
 * Cuts the lines it receives into dashes: the pattern alternates dash and gap lengths, starting
 * dashOffset into the pattern. Each dash goes on as its own open sub-path (moveTo, lineTo...);
 * a closePath is drawn as a line back to the sub-path start. Curves are expected to be flattened
 * before; their end points are joined by straight lines.
 */
public class Dasher implements PathConsumer {
    private final PathConsumer out;
    private final float[] dash;
    private final int startIdx;
    private final float startPhase;

    private int idx;
    private float phase;
    private boolean needsMoveTo;
    private float sx, sy;
    private float cx, cy;

    public Dasher(float dashOffset, float[] dashPattern, PathConsumer out) {
        this.out = out;
        this.dash = dashPattern;
        float total = 0;
        for (float d : dashPattern) {
            total += d;
        }
        // Brings the offset into one pattern period and makes it non-negative; pattern {4, 2} with
        // offset -1 gives 5.
        float p = total > 0 ? dashOffset % total : 0;
        if (p < 0) {
            p += total;
        }
        // Takes whole elements off the offset: with {4, 2} and 5, element 0 leaves 1, which falls
        // in element 1, so the start is the gap at index 1 with phase 1. A zero total skips this
        // and starts at the first dash with phase 0.
        int i = 0;
        while (total > 0 && p >= dashPattern[i]) {
            p -= dashPattern[i];
            i = (i + 1) % dashPattern.length;
        }
        startIdx = i;
        startPhase = p;
        reset();
    }

    private void reset() {
        idx = startIdx;
        phase = startPhase;
        needsMoveTo = true;
        dashStartX = Float.NaN;
        dashStartY = Float.NaN;
    }

    private boolean isDashOn() {
        // Even indices are dashes, odd indices gaps.
        return idx % 2 == 0;
    }

    @Override
    public void moveTo(float x, float y) {
        sx = cx = x;
        sy = cy = y;
        reset();
    }

    @Override
    public void lineTo(float x, float y) {
        float dx = x - cx;
        float dy = y - cy;
        float len = (float) Math.sqrt(dx * dx + dy * dy);
        if (len == 0) {
            return;
        }
        float done = 0;
        while (true) {
            // Example: {4, 2} from phase 0 over (0,0)-(10,0) sends dashes 0-4 and 6-10 and ends at
            // the start of the gap with phase 0.
            float left = dash[idx] - phase;
            // The compare is strict, so an element ending exactly at the segment end is closed in
            // the loop rather than carried on.
            if (len - done < left) {
                if (isDashOn()) {
                    startDashIfNeeded();
                    out.lineTo(x, y);
                }
                phase += len - done;
                break;
            }
            done += left;
            float px = cx + dx * (done / len);
            float py = cy + dy * (done / len);
            // left > 0 keeps a zero-length dash from emitting anything.
            if (isDashOn() && left > 0) {
                startDashIfNeeded();
                out.lineTo(px, py);
            }
            if (isDashOn()) {
                needsMoveTo = true;
            }
            idx = (idx + 1) % dash.length;
            phase = 0;
            if (isDashOn()) {
                dashStartX = px;
                dashStartY = py;
            }
        }
        cx = x;
        cy = y;
    }

    /**
     * NaN means the dash began at the current point (the sub-path start or carried over from the
     * last segment), so startDashIfNeeded moves to cx, cy instead.
     */
    private float dashStartX = Float.NaN, dashStartY = Float.NaN;

    private void startDashIfNeeded() {
        if (needsMoveTo) {
            if (Float.isNaN(dashStartX)) {
                out.moveTo(cx, cy);
            } else {
                out.moveTo(dashStartX, dashStartY);
            }
            needsMoveTo = false;
        }
        dashStartX = Float.NaN;
        dashStartY = Float.NaN;
    }

    @Override
    public void quadTo(float x1, float y1, float x2, float y2) {
        lineTo(x2, y2);
    }

    @Override
    public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        lineTo(x3, y3);
    }

    @Override
    public void closePath() {
        lineTo(sx, sy);
        // The pattern position carries on past the close, but the next dash starts with its own
        // moveTo.
        needsMoveTo = true;
    }

    @Override
    public void pathDone() {
        out.pathDone();
    }
}
