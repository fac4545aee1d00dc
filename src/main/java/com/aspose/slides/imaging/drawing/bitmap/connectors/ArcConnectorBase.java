/*
 * Computes a two-sided arrowhead for a connector end. computeControlPoints puts one point on each
 * side of the start-to-end line, set back from end by √3·arrowSize, and copies end into
 * anchorPoint. createEnd hands those two side points to buildEnd, so a subclass must call
 * computeControlPoints before any createEnd call. The ends it builds are kept in firstEnd and
 * secondEnd.
 */
package com.aspose.slides.imaging.drawing.bitmap.connectors;

import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.imaging.drawing.bitmap.pathdrawing.ConnectorType;
import com.aspose.slides.imaging.drawing.bitmap.pathdrawing.PatternSource;

import java.util.Iterator;

public abstract class ArcConnectorBase extends Connector {
    protected PathPoint anchorPoint;
    protected PathPoint firstControlPoint;
    protected PathPoint secondControlPoint;
    protected ConnectorEnd firstEnd;
    protected ConnectorEnd secondEnd;

    protected ArcConnectorBase(float arrowSize, ConnectorType connectorType, PathPoint startPoint, PathPoint endPoint,
                               PathPoint revertedStartPoint, PathPoint revertedEndPoint) {
        super(arrowSize, connectorType, startPoint, endPoint, revertedStartPoint, revertedEndPoint);
    }

    // Places two points across the line, set back from end, and keeps end as the anchor.
    protected void computeControlPoints(PathPoint start, PathPoint end) {
        // L is the side of an equilateral triangle, so lenTgt = √3·L/2 = √3·arrowSize is its
        // height; arrowSize 2 gives a set-back of about 3.464.
        float L = 2 * this.arrowSize;
        float lenTgt = (float)Math.sqrt(3) * L / 2;

        float dy = Math.abs(start.getY() - end.getY());
        float dx = Math.abs(start.getX() - end.getX());
        float r = (float)Math.sqrt(dx * dx + dy * dy);
        // Sine and cosine come from absolute deltas, so start and end must differ: an r of zero
        // makes both NaN, and then every point is NaN too.
        float sinA = dy / r;
        float cosA = dx / r;
        float dly = lenTgt * sinA;
        float dlx = lenTgt * cosA;

        float ex = end.getX();
        float ey = end.getY();

        // Steps from end back toward start. When a delta is zero its offset is zero too, so the
        // tie branch adds nothing. For start (0,0), end (10,0) and arrowSize 2, pos is (6.536, 0).
        float posx = start.getX() < end.getX() ? ex - dlx : ex + dlx;
        float posy = start.getY() < end.getY() ? ey - dly : ey + dly;

        // Direction perpendicular to the line
        PathPoint l = new PathPoint(ex - posx, ey - posy);
        // For a horizontal l the perpendicular is vertical (0,1). Otherwise (1, -lx/ly) has a zero
        // dot product with l.
        PathPoint m = l.getY() == 0 ? new PathPoint(-l.getY() / l.getX(), 1) : new PathPoint(1, -l.getX() / l.getY());
        m = scaleTo(m, this.arrowSize);

        // Only magnitudes are kept; the quadrant of l restores the signs so the two points land on
        // opposite sides along the perpendicular. In the example l is (3.464, 0), which takes the
        // l.getY() <= 0 branch: first is (6.536, my) and second is (6.536, -my).
        float mx = Math.abs(m.getX());
        float my = Math.abs(m.getY());
        if (l.getX() > 0) {
            if (l.getY() > 0) {
                this.firstControlPoint = new PathPoint(posx - mx, posy + my);
                this.secondControlPoint = new PathPoint(posx + mx, posy - my);
            } else {
                this.firstControlPoint = new PathPoint(posx + mx, posy + my);
                this.secondControlPoint = new PathPoint(posx - mx, posy - my);
            }
        } else {
            if (l.getY() > 0) {
                this.firstControlPoint = new PathPoint(posx - mx, posy - my);
                this.secondControlPoint = new PathPoint(posx + mx, posy + my);
            } else {
                this.firstControlPoint = new PathPoint(posx + mx, posy - my);
                this.secondControlPoint = new PathPoint(posx - mx, posy + my);
            }
        }

        this.anchorPoint = new PathPoint(ex, ey);
    }

    /**
     * Reads both side points, so it must follow computeControlPoints; before that they are null.
     */
    protected ConnectorEnd createEnd(Iterator<PatternSource> iterator) {
        return buildEnd(firstControlPoint, secondControlPoint, iterator);
    }
}
