/*
 * Builds GeometryList path definitions for drawing primitives: smoothed curves, polylines,
 * elliptical arcs, ellipses, rounded rectangles, wedges and runs of typed points. It also turns
 * cardinal spline points into cubic Bezier control points. Each GeometryList builder starts a
 * fresh list and adds PathNode contours to it; arc shapes take their ArcAngles either from
 * CalloutAngleCalculator or from the ArcAngles constructors, then add straight parts through
 * PathSegments. curveControlPoints calls controlPointsAt once per segment, and segmentedPath
 * groups points by type and passes each run to flushSegment. The only shared state is the cached
 * PathPoint element type used to allocate arrays.
 */
package com.aspose.slides.gdi.constants;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.slides.callout.PathSegments;
import com.aspose.slides.callout.ArcAngles;
import com.aspose.slides.internal.drawing.ArrayFactory;
import com.aspose.slides.internal.drawing.ArrayHelper;
import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.imaging.bitmap.Rect;
import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.ms.lang.Operators;

public class BezierPaths {
    /**
     * Element type of PathPoint[], set on first use by controlPointsAt or curveControlPoints and
     * then reused by the array helpers to allocate PathPoint arrays.
     */
    static Class componentTypeCache;

    public static com.aspose.slides.callout.GeometryList smoothCurve(PathPoint[] rawPoints, boolean allowOpen) {
        com.aspose.slides.callout.GeometryList geometry = new com.aspose.slides.callout.GeometryList();
        geometry.add(com.aspose.slides.callout.PathNode.fromPoints(rawPoints, allowOpen));
        return geometry;
    }

    /**
     * Adds one contour per inner array, in input order; an empty outer array yields an empty list.
     */
    public static com.aspose.slides.callout.GeometryList smoothCurves(PathPoint[][] rawPoints, boolean allowOpen) {
        com.aspose.slides.callout.GeometryList calloutGeometryDef = new com.aspose.slides.callout.GeometryList();
        for (PathPoint[] arr : rawPoints) {
            calloutGeometryDef.add(com.aspose.slides.callout.PathNode.fromPoints(arr, allowOpen));
        }
        return calloutGeometryDef;
    }

    public static com.aspose.slides.callout.GeometryList polyline(PathPoint[] rawPoints) {
        com.aspose.slides.callout.GeometryList geometry = new com.aspose.slides.callout.GeometryList();
        geometry.add(com.aspose.slides.callout.PathNode.fromOpenPoints(rawPoints));
        return geometry;
    }

    public static com.aspose.slides.callout.GeometryList arcBetween(Rect ellipseBounds, PathPoint startPoint, PathPoint endPoint) {
        com.aspose.slides.callout.GeometryList pathDef = new com.aspose.slides.callout.GeometryList();
        com.aspose.slides.callout.PathNode sub = new com.aspose.slides.callout.PathNode();
        pathDef.add(sub);
        com.aspose.slides.callout.CalloutAngleCalculator calc = new com.aspose.slides.callout.CalloutAngleCalculator();
        ArcAngles arc = calc.computeAngle(ellipseBounds.copy(), startPoint.copy(), endPoint.copy());
        sub.addSegments(arc);
        return pathDef;
    }

    public static com.aspose.slides.callout.GeometryList roundRectangle(Rect bounds, float rx, float ry) {
        com.aspose.slides.callout.GeometryList pathDef = new com.aspose.slides.callout.GeometryList();
        com.aspose.slides.callout.PathNode sub = new com.aspose.slides.callout.PathNode();
        pathDef.add(sub);
        ArcAngles arc = new ArcAngles(bounds.copy(), rx, ry);
        sub.addSegments(arc);
        return pathDef;
    }

    public static com.aspose.slides.callout.GeometryList ellipse(Rect bounds) {
        com.aspose.slides.callout.GeometryList pathDef = new com.aspose.slides.callout.GeometryList();
        com.aspose.slides.callout.PathNode sub = new com.aspose.slides.callout.PathNode();
        pathDef.add(sub);
        ArcAngles arc = new ArcAngles(bounds.copy());
        sub.addSegments(arc);
        return pathDef;
    }

    public static com.aspose.slides.callout.GeometryList arcSegment(Rect bounds, PathPoint start, PathPoint end) {
        com.aspose.slides.callout.GeometryList pathDef = new com.aspose.slides.callout.GeometryList();
        com.aspose.slides.callout.PathNode sub = new com.aspose.slides.callout.PathNode();
        pathDef.add(sub);
        com.aspose.slides.callout.CalloutAngleCalculator calc = new com.aspose.slides.callout.CalloutAngleCalculator();
        ArcAngles arc = calc.computeAngleWithMode(bounds.copy(), start.copy(), end.copy(), 1);
        sub.addSegments(arc);
        // After the arc, a two-point straight segment from the arc's start to its end is set on
        // the same node, so the two arc ends are also joined by a line.
        PathSegments segments = new PathSegments();
        segments.getPoints().addItem(arc.getStart().copy());
        segments.getPoints().addItem(arc.getEnd().copy());
        sub.setSegments(segments);
        return pathDef;
    }

    public static com.aspose.slides.callout.GeometryList roundRectangleEnds(Rect bounds, float rx, float ry) {
        com.aspose.slides.callout.GeometryList pathDef = new com.aspose.slides.callout.GeometryList();
        com.aspose.slides.callout.PathNode sub = new com.aspose.slides.callout.PathNode();
        pathDef.add(sub);
        ArcAngles arc = new ArcAngles(bounds.copy(), rx, ry);
        sub.addSegments(arc);
        PathSegments segments = new PathSegments();
        segments.getPoints().addItem(arc.getStart().copy());
        segments.getPoints().addItem(arc.getEnd().copy());
        sub.setSegments(segments);
        return pathDef;
    }

    public static com.aspose.slides.callout.GeometryList wedge(Rect bounds, PathPoint start, PathPoint end) {
        com.aspose.slides.callout.GeometryList pathDef = new com.aspose.slides.callout.GeometryList();
        com.aspose.slides.callout.PathNode sub = new com.aspose.slides.callout.PathNode();
        pathDef.add(sub);
        com.aspose.slides.callout.CalloutAngleCalculator calc = new com.aspose.slides.callout.CalloutAngleCalculator();
        ArcAngles arc = calc.computeAngleWithMode(bounds.copy(), start.copy(), end.copy(), 1);
        sub.addSegments(arc);
        // Unlike arcSegment, only the arc's end point is added here, giving a one-point straight
        // segment after the arc.
        PathSegments segments = new PathSegments();
        segments.getPoints().addItem(arc.getEnd().copy());
        sub.setSegments(segments);
        return pathDef;
    }

    public static com.aspose.slides.callout.GeometryList insetRoundedRect(Rect bounds, SizeF cornerSize) {
        com.aspose.slides.callout.GeometryList pathDef = new com.aspose.slides.callout.GeometryList();
        com.aspose.slides.callout.PathNode sub = new com.aspose.slides.callout.PathNode();
        pathDef.add(sub);
        // cornerSize is the full box of each corner's ellipse, so half of it is where the straight
        // edges stop; e.g. bounds 0,0 to 100,50 with cornerSize 20x10 gives a top edge from (10,0)
        // to (90,0).
        SizeF halfCornerSize = new SizeF(cornerSize.width() / 2.0F, cornerSize.height() / 2.0F);

        // The outline runs clockwise from the top edge: each straight edge is followed by the
        // corner arc that begins at that edge's end point.
        PathSegments segmentsTop = new PathSegments();
        segmentsTop.getPoints().addItem(new PathPoint(bounds.left() + halfCornerSize.width(), bounds.top()));
        segmentsTop.getPoints().addItem(new PathPoint(bounds.right() - halfCornerSize.width(), bounds.top()));
        sub.setSegments(segmentsTop);
        com.aspose.slides.callout.CalloutAngleCalculator calc = new com.aspose.slides.callout.CalloutAngleCalculator();
        // Top-right corner: arc inside the cornerSize box at the top-right, from the end of the
        // top edge down to the start of the right edge.
        sub.addSegments(calc.computeAngle(
                new Rect(bounds.right() - cornerSize.width(), bounds.top(), cornerSize.width(), cornerSize.height()),
                new PathPoint(bounds.right() - halfCornerSize.width(), bounds.top()),
                new PathPoint(bounds.right(), bounds.top() + halfCornerSize.height())));

        PathSegments segmentsRight = new PathSegments();
        segmentsRight.getPoints().addItem(new PathPoint(bounds.right(), bounds.bottom() - halfCornerSize.height()));
        sub.setSegments(segmentsRight);
        // Bottom-right corner, from the right edge's end to the start of the bottom edge.
        sub.addSegments(calc.computeAngle(
                new Rect(bounds.right() - cornerSize.width(), bounds.bottom() - cornerSize.height(), cornerSize.width(), cornerSize.height()),
                new PathPoint(bounds.right(), bounds.bottom() - halfCornerSize.height()),
                new PathPoint(bounds.right() - halfCornerSize.width(), bounds.bottom())));

        PathSegments segmentsBottom = new PathSegments();
        segmentsBottom.getPoints().addItem(new PathPoint(bounds.left() + halfCornerSize.width(), bounds.bottom()));
        sub.setSegments(segmentsBottom);
        // Bottom-left corner, from the bottom edge's end up to the start of the left edge.
        sub.addSegments(calc.computeAngle(
                new Rect(bounds.left(), bounds.bottom() - cornerSize.height(), cornerSize.width(), cornerSize.height()),
                new PathPoint(bounds.left() + halfCornerSize.width(), bounds.bottom()),
                new PathPoint(bounds.left(), bounds.bottom() - halfCornerSize.height())));

        PathSegments segmentsLeft = new PathSegments();
        segmentsLeft.getPoints().addItem(new PathPoint(bounds.left(), bounds.top() + halfCornerSize.height()));
        sub.setSegments(segmentsLeft);
        // Top-left corner; it ends at (left + half width, top), which is where the top edge began,
        // closing the loop.
        sub.addSegments(calc.computeAngle(
                new Rect(bounds.left(), bounds.top(), cornerSize.width(), cornerSize.height()),
                new PathPoint(bounds.left(), bounds.top() + halfCornerSize.height()),
                new PathPoint(bounds.left() + halfCornerSize.width(), bounds.top())));
        return pathDef;
    }

    // Bezier control points of the cardinal spline segment that starts at index i.
    private static PathPoint[] controlPointsAt(PathPoint[] points, int i, float tension) {
        // Lazily fills the shared element type before the array helper needs it.
        if (componentTypeCache == null) {
            componentTypeCache = new PathPoint[0].getClass().getComponentType();
        }
        PathPoint[] ptsInCurve = (PathPoint[]) ArrayHelper.toArray(
                ArrayHelper.createInstance(Operators.typeOf(componentTypeCache), 4));
        // The first segment has no point before it, so its own start point stands in as the
        // previous neighbour.
        int i0 = i - 1;
        if (i0 < 0) {
            i0 = 0;
        }
        int i1 = i;
        int i2 = i + 1;
        int i3 = i + 2;
        // On the last segment the point after the end does not exist, so the end point itself is
        // used; i + 1 must still be a valid index.
        if (i3 > points.length - 1) {
            i3 = i2;
        }
        PathPoint p0 = points[i1].copy();
        PathPoint p1 = points[i2].copy();
        // p2 and p3 are the tangents at the segment's start and end, each the tension times the
        // difference between that point's two neighbours.
        PathPoint p2 = new PathPoint(tension * (points[i2].x() - points[i0].x()),
                tension * (points[i2].y() - points[i0].y()));
        PathPoint p3 = new PathPoint(tension * (points[i3].x() - points[i1].x()),
                tension * (points[i3].y() - points[i1].y()));
        // Each inner control point sits a third of its tangent away from its end point; e.g.
        // points (0,0),(10,0),(20,10), i = 0, tension 0.5 give p2 = (5,0), p3 = (10,5), so s0 =
        // (1.667,0) and s1 = (6.667,-1.667).
        PathPoint s0 = new PathPoint((p2.x() + 3.0F * p0.x()) / 3.0F, (p2.y() + 3.0F * p0.y()) / 3.0F);
        PathPoint s1 = new PathPoint((3.0F * p1.x() - p3.x()) / 3.0F, (3.0F * p1.y() - p3.y()) / 3.0F);
        // copyTo writes into the array's elements, so the array created above must hold PathPoint
        // instances, not nulls.
        p0.copyTo(ptsInCurve[0]);
        s0.copyTo(ptsInCurve[1]);
        s1.copyTo(ptsInCurve[2]);
        p1.copyTo(ptsInCurve[3]);
        return ptsInCurve;
    }

    public static PathPoint[] curveControlPoints(PathPoint[] points, boolean closed, float tension) {
        // An open curve of n points has n - 1 segments; closing it adds the segment from the last
        // point back to the first.
        int segmentCount = points.length - 1;
        if (closed) {
            segmentCount++;
        }
        if (componentTypeCache == null) {
            componentTypeCache = new PathPoint[0].getClass().getComponentType();
        }
        // The result holds the first point, then three points per segment; e.g. 4 open points give
        // 3 segments and 10 points.
        PathPoint[] beziers = (PathPoint[]) ArrayFactory.newArray(componentTypeCache, segmentCount * 3 + 1);
        PathPoint[] actual = points;
        if (closed) {
            if (componentTypeCache == null) {
                componentTypeCache = new PathPoint[0].getClass().getComponentType();
            }
            // Wrap the points so that the closing segments have neighbours on both sides.
            actual = (PathPoint[]) ArrayFactory.newArray(componentTypeCache, points.length + 3);
            // For n points the wrapped array is [last, P0 .. Pn-1, P0, P1], so segment i starts at
            // index i + 1 and both neighbours exist. This needs at least two points, since index 2
            // is read.
            System.arraycopy(points, 0, actual, 1, points.length);
            points[points.length - 1].copyTo(actual[0]);
            actual[1].copyTo(actual[points.length + 1]);
            actual[2].copyTo(actual[points.length + 2]);
        }
        // In the closed case the index is shifted by one past the leading wrapped point; the last
        // segment runs from the last point to P0.
        for (int i = 0; i < segmentCount; i++) {
            PathPoint[] pts = controlPointsAt(actual, closed ? i + 1 : i, tension);
            // Neighbouring segments share an end point: the fourth point of segment i is
            // overwritten by the first point of segment i + 1, which holds the same value.
            pts[0].copyTo(beziers[i * 3]);
            pts[1].copyTo(beziers[i * 3 + 1]);
            pts[2].copyTo(beziers[i * 3 + 2]);
            pts[3].copyTo(beziers[i * 3 + 3]);
        }
        return beziers;
    }

    /**
     * types gives one code per point and must be at least as long as points. All runs go into a
     * single contour, and closed applies to that whole contour.
     */
    public static com.aspose.slides.callout.GeometryList segmentedPath(PathPoint[] points, int[] types, boolean closed) {
        com.aspose.slides.callout.GeometryList pathListDef = new com.aspose.slides.callout.GeometryList();
        com.aspose.slides.callout.PathNode contour = new com.aspose.slides.callout.PathNode();
        pathListDef.add(contour);
        contour.setClosed(closed);
        ArrayList segmentPoints = null;
        int srcSeg = 0;
        for (int i = 0; i < points.length; i++) {
            // Type 0 ends the run in progress and starts a new list; resetting srcSeg lets this
            // start point join the run that follows.
            if (types[i] == 0) {
                flushSegment(contour, segmentPoints, srcSeg);
                segmentPoints = new ArrayList();
                srcSeg = 0;
            }
            // When the type changes mid-run, the finished run is flushed and the new run is seeded
            // with the previous point so the two runs join. E.g. types [0,1,1,3,3,3] give a line
            // run P0..P2, then a Bezier run P2..P5.
            if (srcSeg != 0 && srcSeg != types[i]) {
                flushSegment(contour, segmentPoints, srcSeg);
                segmentPoints = new ArrayList();
                if (i > 0) {
                    segmentPoints.addItem(points[i - 1].copy());
                }
            }
            // Points that come before any list exists are dropped, which happens while no type 0
            // point and no type change has been seen.
            if (segmentPoints != null) {
                segmentPoints.addItem(points[i].copy());
            }
            srcSeg = types[i];
            // The final run is flushed here because no later point will trigger it.
            if (i == points.length - 1) {
                flushSegment(contour, segmentPoints, srcSeg);
            }
        }
        return pathListDef;
    }

    private static void flushSegment(com.aspose.slides.callout.PathNode contour, ArrayList segmentPoints, int srcSeg) {
        if (segmentPoints == null) {
            return;
        }
        // Only type 1 (straight points) and type 3 (Bezier points) produce geometry; a run whose
        // last type is any other value, such as a trailing lone type 0 point, is discarded.
        switch (srcSeg) {
            case 1:
                contour.addPoints((PathPoint[]) segmentPoints.toArray());
                break;
            case 3:
                contour.addBeziers((PathPoint[]) segmentPoints.toArray());
                break;
        }
    }
}
