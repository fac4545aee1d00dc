/*
 * Draws the chevron for the reverse direction. layout computes the side points from
 * reverseStartPoint and reverseEndPoint, builds both ends from the shapes' reverseSteps, and links
 * them with connectReverse. Unlike the forward connector, it registers no segment. layout must run
 * before applyEnds and applyPoints, which dereference the points and ends it sets.
 */
package com.aspose.slides.imaging.drawing.bitmap.connectors;

import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.imaging.drawing.bitmap.pathdrawing.ConnectorType;

public class ReverseArcConnector extends ArcConnectorBase {
    public ReverseArcConnector(float arrowSize, ConnectorType connectorType, PathPoint startPoint, PathPoint endPoint,
                               PathPoint revertedStartPoint, PathPoint revertedEndPoint) {
        super(arrowSize, connectorType, startPoint, endPoint, revertedStartPoint, revertedEndPoint);
    }

    @Override
    public void layout() {
        // Unlike the forward case, no addSegment call follows.
        computeControlPoints(reverseStartPoint, reverseEndPoint);

        firstEnd = createEnd(startShape.reverseSteps());
        secondEnd = createEnd(endShape.reverseSteps());

        connectReverse(path.getCurrentPoint(), firstEnd.getPoint());
        connectReverse(path.getStartPoint(), secondEnd.getPoint());
    }

    @Override
    public void applyEnds() {
        // The first end joins with arcTo and the second with quadTo; each is skipped when its
        // offset point is null.
        if (firstEnd.getOffsetPoint() != null) {
            path.arcTo(firstEnd.getOffsetPoint().getX(), firstEnd.getOffsetPoint().getY());
        }
        if (secondEnd.getOffsetPoint() != null) {
            path.quadTo(secondEnd.getOffsetPoint().getX(), secondEnd.getOffsetPoint().getY());
        }
    }

    @Override
    public void applyPoints() {
        // Draws the open chevron from first through the anchor (the tip) to second.
        path.moveTo(firstControlPoint.getX(), firstControlPoint.getY());
        path.lineTo(anchorPoint.getX(), anchorPoint.getY());
        path.lineTo(secondControlPoint.getX(), secondControlPoint.getY());
    }
}
