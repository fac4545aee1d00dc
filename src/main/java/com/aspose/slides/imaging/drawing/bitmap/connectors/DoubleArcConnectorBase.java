/*
 * Computes four side points for a double-barred end. There are two positions on the line, one
 * lenTgt before end toward start and one lenTgt past it, and each is offset to both sides along
 * the perpendicular. First and second lie on one side, third and fourth on the other. createEnd
 * gives first and third, the pair across the line before end, to buildEnd, so computeControlPoints
 * must run first. firstEnd and secondEnd are not assigned in this class.
 */
package com.aspose.slides.imaging.drawing.bitmap.connectors;

import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.imaging.drawing.bitmap.pathdrawing.ConnectorType;
import com.aspose.slides.imaging.drawing.bitmap.pathdrawing.PatternSource;

import java.util.Iterator;

public abstract class DoubleArcConnectorBase extends Connector {
    protected PathPoint firstControlPoint;
    protected PathPoint secondControlPoint;
    protected PathPoint thirdControlPoint;
    protected PathPoint fourthControlPoint;
    protected ConnectorEnd firstEnd;
    protected ConnectorEnd secondEnd;

    protected DoubleArcConnectorBase(float arrowSize, ConnectorType connectorType, PathPoint startPoint, PathPoint endPoint,
                                     PathPoint revertedStartPoint, PathPoint revertedEndPoint) {
        super(arrowSize, connectorType, startPoint, endPoint, revertedStartPoint, revertedEndPoint);
    }

    // Places four points across the line, before and after end along it.
    protected void computeControlPoints(PathPoint start, PathPoint end) {
        // lenTgt works out to 0.75·arrowSize and serves both as the step along the line and as the
        // perpendicular offset; arrowSize 4 gives 3.
        float L = 3 * this.arrowSize / 2;
        float lenTgt = L / 2;

        float dy = Math.abs(start.getY() - end.getY());
        float dx = Math.abs(start.getX() - end.getX());
        float r = (float)Math.sqrt(dx * dx + dy * dy);
        // Start and end must differ: an r of zero turns sinA and cosA into NaN, and then every
        // control point is NaN.
        float sinA = dy / r;
        float cosA = dx / r;
        float dly = lenTgt * sinA;
        float dlx = lenTgt * cosA;

        float ex = end.getX();
        float ey = end.getY();

        // pos1 steps back from end toward start. A zero delta gives a zero offset, so the tie
        // branch adds nothing.
        float posx1 = start.getX() < end.getX() ? ex - dlx : ex + dlx;
        float posy1 = start.getY() < end.getY() ? ey - dly : ey + dly;

        // pos2 mirrors pos1 through end, stepping away from start. For start (0,0), end (8,0) and
        // arrowSize 4, pos1 is (5,0) and pos2 is (11,0).
        float posx2 = start.getX() < end.getX() ? ex + dlx : ex - dlx;
        float posy2 = start.getY() < end.getY() ? ey + dly : ey - dly;

        // Direction perpendicular to the line
        PathPoint l = new PathPoint(ex - posx1, ey - posy1);
        // Built from l, the vector from pos1 to end: vertical when l is horizontal, otherwise (1,
        // -lx/ly), which is perpendicular to l.
        PathPoint m = l.getY() == 0 ? new PathPoint(-l.getY() / l.getX(), 1) : new PathPoint(1, -l.getX() / l.getY());
        m = scaleTo(m, lenTgt);

        float mx = Math.abs(m.getX());
        float my = Math.abs(m.getY());
        // Signs come back from the quadrant of l. In the example l is (3,0), which takes the
        // l.getY() <= 0 branch: first (5, my), second (11, my), third (5, -my), fourth (11, -my).
        if (l.getX() > 0) {
            if (l.getY() > 0) {
                this.firstControlPoint = new PathPoint(posx1 - mx, posy1 + my);
                this.secondControlPoint = new PathPoint(posx2 - mx, posy2 + my);

                this.thirdControlPoint = new PathPoint(posx1 + mx, posy1 - my);
                this.fourthControlPoint = new PathPoint(posx2 + mx, posy2 - my);
            } else {
                this.firstControlPoint = new PathPoint(posx1 + mx, posy1 + my);
                this.secondControlPoint = new PathPoint(posx2 + mx, posy2 + my);

                this.thirdControlPoint = new PathPoint(posx1 - mx, posy1 - my);
                this.fourthControlPoint = new PathPoint(posx2 - mx, posy2 - my);
            }
        } else {
            if (l.getY() > 0) {
                this.firstControlPoint = new PathPoint(posx1 - mx, posy1 - my);
                this.secondControlPoint = new PathPoint(posx2 - mx, posy2 - my);

                this.thirdControlPoint = new PathPoint(posx1 + mx, posy1 + my);
                this.fourthControlPoint = new PathPoint(posx2 + mx, posy2 + my);
            } else {
                this.firstControlPoint = new PathPoint(posx1 + mx, posy1 - my);
                this.secondControlPoint = new PathPoint(posx2 + mx, posy2 - my);

                this.thirdControlPoint = new PathPoint(posx1 - mx, posy1 + my);
                this.fourthControlPoint = new PathPoint(posx2 - mx, posy2 + my);
            }
        }
    }

    /**
     * First and third are the two points across the line at pos1, before end.
     */
    protected ConnectorEnd createEnd(Iterator<PatternSource> iterator) {
        return buildEnd(firstControlPoint, thirdControlPoint, iterator);
    }
}
