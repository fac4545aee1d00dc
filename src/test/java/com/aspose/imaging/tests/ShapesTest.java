/*
 * Checks the geometry the shape classes report: arc end points found from the ellipse in the
 * bounding rectangle plus the start and sweep angles, reversal, matrix transforms of arcs, pies
 * and curves, bounds taken with and without a transform, and when text shapes count as having
 * segments. The two helpers compare points and rectangles within 0.001, so float rounding from
 * trigonometry and matrices does not break exact matches.
 */
package com.aspose.imaging.tests;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.imaging.shapes.ArcShape;
import com.aspose.imaging.shapes.CurveShape;
import com.aspose.imaging.shapes.PieShape;
import com.aspose.imaging.shapes.TextShape;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.RectangleF;
import org.junit.jupiter.api.Test;

/**
 * Shapes give the points and bounds their rectangles, angles and points say.
 */
public class ShapesTest {
    private static void assertPoint(float x, float y, PointF p) {
        assertEquals(x, p.getX(), 1e-3);
        assertEquals(y, p.getY(), 1e-3);
    }

    private static void assertRect(float x, float y, float w, float h, RectangleF r) {
        assertEquals(x, r.getX(), 1e-3);
        assertEquals(y, r.getY(), 1e-3);
        assertEquals(w, r.getWidth(), 1e-3);
        assertEquals(h, r.getHeight(), 1e-3);
    }

    @Test
    public void arcPointsFollowAnglesAndReverse() {
        // The ellipse has centre (50,25) and radii 50 and 25, so angle 0 lands at (100,25) and
        // angle 90 at (50,50).
        ArcShape arc = new ArcShape(new RectangleF(0, 0, 100, 50), 0, 90);
        assertPoint(100, 25, arc.getStartPoint());
        assertPoint(50, 50, arc.getEndPoint());
        assertFalse(arc.isClosed());
        assertTrue(new ArcShape(new RectangleF(0, 0, 100, 50), 0, 90, true).isClosed());

        // Reversing swaps the ends: the start angle becomes 0+90 and the sweep is negated, so the
        // same quarter is traced backwards.
        arc.reverse();
        assertEquals(90, arc.getStartAngle());
        assertEquals(-90, arc.getSweepAngle());
        assertPoint(50, 50, arc.getStartPoint());
        assertPoint(100, 25, arc.getEndPoint());

        // Bounds and centre come from the whole rectangle, not just the swept quarter.
        assertRect(0, 0, 100, 50, arc.getBounds());
        assertPoint(50, 25, arc.getCenter());
    }

    @Test
    public void turnedArcTurnsItsAxes() {
        ArcShape arc = new ArcShape(new RectangleF(0, 0, 100, 50), 0, 90);
        // The matrix elements are m11, m12, m21, m22, dx, dy, so (x,y) maps to (-y,x), a quarter
        // turn: (100,25) goes to (-25,100) and (50,50) to (-50,50).
        arc.transform(new Matrix(0, 1, -1, 0, 0, 0));
        assertPoint(-25, 100, arc.getStartPoint());
        assertPoint(-50, 50, arc.getEndPoint());

        // mirrored top to bottom: the end stays the mirror image of (50,50)
        ArcShape flipped = new ArcShape(new RectangleF(0, 0, 100, 50), 0, 90);
        // This matrix maps (x,y) to (x,-y), so both ends simply change the sign of y.
        flipped.transform(new Matrix(1, 0, 0, -1, 0, 0));
        assertPoint(100, -25, flipped.getStartPoint());
        assertPoint(50, -50, flipped.getEndPoint());
    }

    @Test
    public void projectedRectangleBoundsAndTransform() {
        // The pie sweeps from 45 to 225 degrees, but its rectangle sizes stay the ones given.
        PieShape pie = new PieShape(new RectangleF(10, 20, 40, 30), 45, 180);
        assertEquals(40, pie.getRectangleWidth(), 1e-6);
        assertEquals(30, pie.getRectangleHeight(), 1e-6);
        assertTrue(pie.hasSegments());

        Matrix rotate = new Matrix();
        // A 90-degree rotation takes the corners (10,20) and (50,50) to (-20,10) and (-50,50), so
        // the turned box spans x -50 to -20 and y 10 to 50.
        rotate.rotate(90);
        // bounds under a transform leave the shape as it was
        assertRect(-50, 10, 30, 40, pie.getBounds(rotate));
        assertRect(10, 20, 40, 30, pie.getBounds());

        pie.transform(rotate);
        assertRect(-50, 10, 30, 40, pie.getBounds());
        // The centre (30,35) rotates to (-35,30), and the rectangle width stays 40.
        assertPoint(-35, 30, pie.getCenter());
        assertEquals(40, pie.getRectangleWidth(), 1e-4);

        // A text shape has segments only with non-empty text and a rectangle of non-zero width;
        // the last two arguments are null here.
        TextShape empty = new TextShape("", new RectangleF(0, 0, 10, 10), null, null);
        assertFalse(empty.hasSegments());
        assertTrue(new TextShape("a", new RectangleF(0, 0, 10, 10), null, null).hasSegments());
        assertFalse(new TextShape("a", new RectangleF(0, 0, 0, 10), null, null).hasSegments());
    }

    @Test
    public void curveKeepsItsPointsAndTension() {
        PointF[] pts = {new PointF(0, 0), new PointF(10, 5), new PointF(20, -5)};
        // The start and end points are the first and last given points, and reversing makes the
        // last point the start.
        CurveShape curve = new CurveShape(pts, 0.7f, true);
        assertEquals(0.7f, curve.getTension());
        assertTrue(curve.isClosed());
        assertPoint(0, 0, curve.getStartPoint());
        assertPoint(20, -5, curve.getEndPoint());
        curve.reverse();
        assertPoint(20, -5, curve.getStartPoint());
        // Only the three-argument constructor sets a tension; the points-only one gives 0.5.
        assertEquals(0.5f, new CurveShape(pts).getTension());
    }
}
