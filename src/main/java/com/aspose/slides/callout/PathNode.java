package com.aspose.slides.callout;

import com.aspose.ms.System.ArgumentException;
import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.imaging.bitmap.Rect;

/**
 * One figure of a GeometryList: its children are the segments (PathSegments, PathGeometry,
 * ArcAngles) in drawing order.
 */
public class PathNode extends Node {
    private boolean closed;

    /**
     * A closed figure that runs clockwise round the rect, starting at its top-left corner.
     */
    public static PathNode fromBounds(Rect rect) {
        PathNode node = new PathNode();
        node.addRectangle(rect);
        node.setClosed(true);
        return node;
    }

    /**
     * A polyline through the points; it is closed unless allowOpen is set.
     */
    public static PathNode fromPoints(PathPoint[] points, boolean allowOpen) {
        PathNode node = new PathNode();
        node.addPoints(points);
        node.setClosed(!allowOpen);
        return node;
    }

    public static PathNode fromOpenPoints(PathPoint[] points) {
        return fromPoints(points, true);
    }

    public void accept(ElementVisitor visitor) {
        visitor.visitPath(this);
        super.accept(visitor);
        visitor.leavePath(this);
    }

    public boolean isClosed() {
        return this.closed;
    }

    public void setClosed(boolean value) {
        this.closed = value;
    }

    public void addSegments(Element segment) {
        add(segment);
    }

    public void setSegments(PathSegments segments) {
        add(segments);
    }

    public void addPoints(PathPoint[] points) {
        PathSegments segments = new PathSegments();
        for (PathPoint point : points) {
            segments.getPoints().addItem(point.copy());
        }
        add(segments);
    }

    /**
     * points holds a start point and then three points (two controls and an end) per curve; each
     * curve starts where the one before it ended.
     */
    public void addBeziers(PathPoint[] points) {
        if (points.length < 4 || (points.length - 1) % 3 != 0) {
            throw new ArgumentException("A Bezier run needs 3n + 1 points.");
        }
        for (int i = 0; i + 3 < points.length; i += 3) {
            add(new PathGeometry(points[i].copy(), points[i + 1].copy(), points[i + 2].copy(), points[i + 3].copy()));
        }
    }

    public void addRectangle(Rect rect) {
        addPoints(new PathPoint[] {
                new PathPoint(rect.getLeft(), rect.getTop()),
                new PathPoint(rect.getRight(), rect.getTop()),
                new PathPoint(rect.getRight(), rect.getBottom()),
                new PathPoint(rect.getLeft(), rect.getBottom()) });
    }
}
