/*
 * Starts an anchor-style stroke with a square centred on its first point. initialize builds the
 * square from the first segment, finds where it cuts the front and back edges, and drops the
 * leading edge items before those cuts. adjustCurve reconnects each edge at its cut point, and
 * paintCap appends the square outline. initialize must run before either of them, because they
 * read the fields it sets.
 */
package com.aspose.ms.core.System.Drawing.stroke.strokebuilder.linecap;

import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.stroke.strokebuilder.StrokeBuilder;

public class SquareAnchorStartCapPainter extends AbstractSquareAnchorCapPainter {
    public SquareAnchorStartCapPainter(float lineWidth, StrokeBuilder strokeBuilder, PointF startPoint, PointF secondPoint, PointF currentPoint, PointF prevCurrentPoint) {
        super(lineWidth, strokeBuilder, startPoint, secondPoint, currentPoint, prevCurrentPoint);
    }

    @Override
    public void initialize() {
        // The direction runs from secondPoint to startPoint, so the square reaches out past the
        // stroke's first point.
        buildCap(secondPoint, startPoint);
        // The copies are walked forward from the start; the iteration counts tell how many leading
        // live items to remove.
        frontIntersection = findIntersection(firstSubPathCopy.getFrontItems().forwardIterator());
        backIntersection = findIntersection(firstSubPathCopy.getBackItems().forwardIterator());
        removeFirstItems(strokeBuilder.firstSubPath().getFrontItems(), frontIntersection.getIterationsCount());
        removeFirstItems(strokeBuilder.firstSubPath().getBackItems(), backIntersection.getIterationsCount());
    }

    @Override
    public void adjustCurve() {
        // Each edge is skipped when no intersection point was found for it.
        if (frontIntersection.getIntersectedPoint() != null) {
            strokeBuilder.addFrontFirstMoveTo(frontIntersection.getIntersectedPoint().getX(), frontIntersection.getIntersectedPoint().getY());
        }
        if (backIntersection.getIntersectedPoint() != null) {
            strokeBuilder.addBackFirstLineTo(backIntersection.getIntersectedPoint().getX(), backIntersection.getIntersectedPoint().getY());
        }
    }

    @Override
    public void paintCap() {
        strokeBuilder.addFrontMoveTo(backBottomPoint.getX(), backBottomPoint.getY());
        strokeBuilder.addFrontLineTo(backTopPoint.getX(), backTopPoint.getY());
        strokeBuilder.addFrontLineTo(frontTopPoint.getX(), frontTopPoint.getY());
        strokeBuilder.addFrontLineTo(frontBottomPoint.getX(), frontBottomPoint.getY());
    }
}
