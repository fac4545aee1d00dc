/*
 * Checks that curveControlPoints turns anchor points into a chain of cubic Bezier segments that
 * share their end points: a first anchor, then two control points and the next anchor for each
 * segment.
 */
package com.aspose.slides.gdi.constants;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.slides.imaging.bitmap.PathPoint;

import org.junit.jupiter.api.Test;

/** Curved polylines of the scene: a cardinal spline through the points, as Bezier control points. */
class BezierPathsTest {

    @Test
    void splineThroughPointsGivesSharedBezierSegmentsAndClosesBackToTheStart() {
        PathPoint[] line = { new PathPoint(0, 0), new PathPoint(3, 0), new PathPoint(6, 0) };
        PathPoint[] open = BezierPaths.curveControlPoints(line, false, 0.5f);
        // Three anchors give 1 + 3 * 2 = 7 points. Each control point sits tension / 3 times the
        // neighbours' difference from its anchor: 3 - 0.5 * (6 - 0) / 3 = 2, and at the start 0 +
        // 0.5 * (3 - 0) / 3 = 0.5.
        float[] xs = { 0, 0.5f, 2, 3, 4, 5.5f, 6 };
        assertEquals(xs.length, open.length);
        for (int i = 0; i < xs.length; i++) {
            assertEquals(xs[i], open[i].getX(), 1e-6, "x of point " + i);
            assertEquals(0f, open[i].getY(), 1e-6);
        }
        // The caller's points are left as they were.
        assertEquals(3f, line[1].getX());

        PathPoint[] square = { new PathPoint(0, 0), new PathPoint(10, 0), new PathPoint(10, 10), new PathPoint(0, 10) };
        PathPoint[] closed = BezierPaths.curveControlPoints(square, true, 0.5f);
        // Closed, four anchors give four segments, so 1 + 3 * 4 = 13 points. The last point is
        // back at the first anchor, and index 3 is the second anchor.
        assertEquals(13, closed.length);
        assertEquals(0f, closed[0].getX());
        assertEquals(0f, closed[0].getY());
        assertEquals(0f, closed[12].getX());
        assertEquals(0f, closed[12].getY());
        assertEquals(10f, closed[3].getX());
        assertEquals(0f, closed[3].getY());
    }
}
