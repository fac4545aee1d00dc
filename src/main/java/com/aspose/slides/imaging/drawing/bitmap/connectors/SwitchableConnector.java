/*
 * Draws a bracket around the end point, with its open side facing the start. The reversed flag,
 * fixed at construction, chooses both the input points and the direction in which the path runs.
 * computeControlPoints puts anchor and second across the line half an arrowSize before end, and
 * first and third half an arrowSize past it. Only the forward case registers segments, and neither
 * case adds end caps. layout must run before applyPoints, which reads the points it sets.
 */
package com.aspose.slides.imaging.drawing.bitmap.connectors;

import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.imaging.drawing.bitmap.pathdrawing.ConnectorType;

public class SwitchableConnector extends Connector {
    /**
     * Set only in the constructor. It picks both the point pair used in layout and the drawing
     * order in applyPoints.
     */
    private boolean reversed;
    protected PathPoint anchorPoint;
    protected PathPoint firstControlPoint;
    protected PathPoint secondControlPoint;
    protected PathPoint thirdControlPoint;

    public SwitchableConnector(boolean isReversed, float arrowSize, ConnectorType connectorType, PathPoint startPoint,
                               PathPoint endPoint, PathPoint revertedStartPoint, PathPoint revertedEndPoint) {
        super(arrowSize, connectorType, startPoint, endPoint, revertedStartPoint, revertedEndPoint);
        reversed = isReversed;
    }

    @Override
    public void layout() {
        if (reversed) {
            // The reverse case computes points but registers no segments.
            computeControlPoints(reverseStartPoint, reverseEndPoint);
        } else {
            computeControlPoints(startPoint, endPoint);
            // anchor–second is the bar across the line before end; first–third is the bar past it.
            addSegment(anchorPoint, secondControlPoint);
            addSegment(firstControlPoint, thirdControlPoint);
        }
    }

    @Override
    public void applyEnds() {}

    @Override
    public void applyPoints() {
        if (reversed) {
            // Walks the same three sides backward, from second to anchor. The side between anchor
            // and second stays open in both directions.
            path.moveTo(secondControlPoint.getX(), secondControlPoint.getY());
            path.lineTo(thirdControlPoint.getX(), thirdControlPoint.getY());
            path.lineTo(firstControlPoint.getX(), firstControlPoint.getY());
            path.lineTo(anchorPoint.getX(), anchorPoint.getY());
        } else {
            // Runs along one side past end, across the far bar, and back along the other side,
            // leaving the bar nearer the start open.
            path.moveTo(anchorPoint.getX(), anchorPoint.getY());
            path.lineTo(firstControlPoint.getX(), firstControlPoint.getY());
            path.lineTo(thirdControlPoint.getX(), thirdControlPoint.getY());
            path.lineTo(secondControlPoint.getX(), secondControlPoint.getY());
        }
    }

    // Places four points across the line, before and after end along it.
    protected void computeControlPoints(PathPoint start, PathPoint end) {
        // lenI1 = arrowSize/2 is both the step along the line and the perpendicular offset;
        // arrowSize 4 gives 2.
        float L = this.arrowSize;
        float lenI1 = L / 2;

        float dy = Math.abs(start.getY() - end.getY());
        float dx = Math.abs(start.getX() - end.getX());
        float r = (float)Math.sqrt(dx * dx + dy * dy);
        // Start and end must differ: an r of zero makes sinA and cosA NaN, and then so is every
        // point.
        float sinA = dy / r;
        float cosA = dx / r;
        float i1y = lenI1 * sinA;
        float i1x = lenI1 * cosA;

        float ex = end.getX();
        float ey = end.getY();

        float posx1 = start.getX() < end.getX() ? ex - i1x : ex + i1x;
        float posy1 = start.getY() < end.getY() ? ey - i1y : ey + i1y;

        // pos2 mirrors pos1 through end, away from start. A zero delta gives a zero offset, so the
        // tie branches add nothing.
        float posx2 = start.getX() < end.getX() ? ex + i1x : ex - i1x;
        float posy2 = start.getY() < end.getY() ? ey + i1y : ey - i1y;

        // Direction perpendicular to the line
        PathPoint l = new PathPoint(ex - posx1, ey - posy1);
        // Vertical when l is horizontal; otherwise (1, -lx/ly), which has a zero dot product with
        // l.
        PathPoint m = l.getY() == 0 ? new PathPoint(-l.getY() / l.getX(), 1) : new PathPoint(1, -l.getX() / l.getY());
        m = scaleTo(m, lenI1);

        float mx = Math.abs(m.getX());
        float my = Math.abs(m.getY());
        // For start (0,0), end (10,0) and arrowSize 4: pos1 is (8,0), pos2 is (12,0) and l is
        // (2,0). The l.getY() <= 0 branch then sets anchor (8, my), first (12, my), second (8,
        // -my) and third (12, -my). The forward path runs (8,my), (12,my), (12,-my), (8,-my).
        if (l.getX() > 0) {
            if (l.getY() > 0) {
                this.anchorPoint = new PathPoint(posx1 - mx, posy1 + my);
                this.firstControlPoint = new PathPoint(posx2 - mx, posy2 + my);

                this.secondControlPoint = new PathPoint(posx1 + mx, posy1 - my);
                this.thirdControlPoint = new PathPoint(posx2 + mx, posy2 - my);
            } else {
                this.anchorPoint = new PathPoint(posx1 + mx, posy1 + my);
                this.firstControlPoint = new PathPoint(posx2 + mx, posy2 + my);

                this.secondControlPoint = new PathPoint(posx1 - mx, posy1 - my);
                this.thirdControlPoint = new PathPoint(posx2 - mx, posy2 - my);
            }
        } else {
            if (l.getY() > 0) {
                this.anchorPoint = new PathPoint(posx1 - mx, posy1 - my);
                this.firstControlPoint = new PathPoint(posx2 - mx, posy2 - my);

                this.secondControlPoint = new PathPoint(posx1 + mx, posy1 + my);
                this.thirdControlPoint = new PathPoint(posx2 + mx, posy2 + my);
            } else {
                this.anchorPoint = new PathPoint(posx1 + mx, posy1 - my);
                this.firstControlPoint = new PathPoint(posx2 + mx, posy2 - my);

                this.secondControlPoint = new PathPoint(posx1 - mx, posy1 + my);
                this.thirdControlPoint = new PathPoint(posx2 - mx, posy2 + my);
            }
        }
    }
}
