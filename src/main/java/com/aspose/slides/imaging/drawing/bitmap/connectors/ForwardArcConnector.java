/*
 * Draws a forward arrow end as an open chevron. layout computes the side points from startPoint
 * and endPoint, registers the segment between them, builds both ends from the shapes' forward
 * steps and links them into the path. applyEnds and applyPoints read fields that layout sets, so
 * calling them first throws NullPointerException.
 */
package com.aspose.slides.imaging.drawing.bitmap.connectors;

import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.imaging.drawing.bitmap.pathdrawing.ConnectorType;

public class ForwardArcConnector extends ArcConnectorBase {
    public ForwardArcConnector(float arrowSize, ConnectorType connectorType, PathPoint startPoint, PathPoint endPoint,
                               PathPoint revertedStartPoint, PathPoint revertedEndPoint) {
        super(arrowSize, connectorType, startPoint, endPoint, revertedStartPoint, revertedEndPoint);
    }

    @Override
    public void layout() {
        computeControlPoints(startPoint, endPoint);

        addSegment(firstControlPoint, secondControlPoint);

        // Both ends are built from the same side points; only the source of steps differs.
        firstEnd = createEnd(startShape.forwardSteps());
        secondEnd = createEnd(endShape.forwardSteps());

        connectForward(path.getCurrentPoint(), firstEnd.getPoint());
        connectForward(path.getStartPoint(), secondEnd.getPoint());
    }

    @Override
    public void applyEnds() {
        // Each end adds to the path only when it has an offset point: the first joins with a line,
        // the second with curveTo.
        if (firstEnd.getOffsetPoint() != null) {
            path.lineTo(firstEnd.getOffsetPoint().getX(), firstEnd.getOffsetPoint().getY());
        }
        if (secondEnd.getOffsetPoint() != null) {
            path.curveTo(secondEnd.getOffsetPoint().getX(), secondEnd.getOffsetPoint().getY());
        }
    }

    @Override
    public void applyPoints() {
        // The tip is endPoint itself, because anchorPoint is a copy of it.
        path.moveTo(firstControlPoint.getX(), firstControlPoint.getY());
        path.lineTo(anchorPoint.getX(), anchorPoint.getY());
        path.lineTo(secondControlPoint.getX(), secondControlPoint.getY());
    }
}
