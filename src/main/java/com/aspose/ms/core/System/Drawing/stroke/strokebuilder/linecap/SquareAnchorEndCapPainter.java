/*
 * Ends an anchor-style stroke with a square centred on its last point. initialize builds the
 * square from the last segment, finds where it cuts the stroke's front and back edges, and trims
 * the edge items beyond those cuts. adjustCurve then extends each trimmed edge to its cut point,
 * and paintCap appends the square outline. Both later methods read fields that initialize sets, so
 * it must run first.
 */
package com.aspose.ms.core.System.Drawing.stroke.strokebuilder.linecap;

import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.stroke.strokebuilder.StrokeBuilder;

public class SquareAnchorEndCapPainter extends AbstractSquareAnchorCapPainter {
    public SquareAnchorEndCapPainter(float lineWidth, StrokeBuilder strokeBuilder, PointF startPoint, PointF secondPoint, PointF currentPoint, PointF prevCurrentPoint) {
        super(lineWidth, strokeBuilder, startPoint, secondPoint, currentPoint, prevCurrentPoint);
    }

    @Override
    public void initialize() {
        // Square geometry comes from the final segment, prevCurrentPoint to currentPoint. The
        // corner pairs are then exchanged, as the plain square end cap does.
        buildCap(prevCurrentPoint, currentPoint);
        swapPointValues(frontBottomPoint, backBottomPoint);
        swapPointValues(frontTopPoint, backTopPoint);
        // The copies are walked backward from the stroke's end, so the live lists can be trimmed
        // afterwards by the counts found.
        frontIntersection = findIntersection(lastSubPathCopy.getFrontItems().backwardIterator());
        backIntersection = findIntersection(lastSubPathCopy.getBackItems().backwardIterator());
        removeLastItems(strokeBuilder.lastSubPath().getFrontItems(), frontIntersection.getIterationsCount());
        removeLastItems(strokeBuilder.lastSubPath().getBackItems(), backIntersection.getIterationsCount());
    }

    @Override
    public void adjustCurve() {
        // Each edge is skipped when its search found no intersection point.
        if (frontIntersection.getIntersectedPoint() != null) {
            strokeBuilder.addFrontLineTo(frontIntersection.getIntersectedPoint().getX(), frontIntersection.getIntersectedPoint().getY());
        }
        if (backIntersection.getIntersectedPoint() != null) {
            strokeBuilder.addBackLineTo(backIntersection.getIntersectedPoint().getX(), backIntersection.getIntersectedPoint().getY());
        }
    }

    @Override
    public void paintCap() {
        strokeBuilder.addFrontMoveTo(frontBottomPoint.getX(), frontBottomPoint.getY());
        strokeBuilder.addFrontLineTo(frontTopPoint.getX(), frontTopPoint.getY());
        strokeBuilder.addFrontLineTo(backTopPoint.getX(), backTopPoint.getY());
        strokeBuilder.addFrontLineTo(backBottomPoint.getX(), backBottomPoint.getY());
    }
}
