package com.aspose.slides.callout;

import com.aspose.slides.imaging.bitmap.PathPoint;

/**
 * One cubic Bezier curve: start point, two control points and end point.
 */
public class PathGeometry extends Element {
    private final PathPoint startPoint = PathPoint.ORIGIN.copy();
    private final PathPoint controlPoint1 = PathPoint.ORIGIN.copy();
    private final PathPoint controlPoint2 = PathPoint.ORIGIN.copy();
    private final PathPoint endPoint = PathPoint.ORIGIN.copy();

    public PathGeometry(PathPoint start, PathPoint control1, PathPoint control2, PathPoint end) {
        start.copyTo(this.startPoint);
        control1.copyTo(this.controlPoint1);
        control2.copyTo(this.controlPoint2);
        end.copyTo(this.endPoint);
    }

    public void accept(ElementVisitor visitor) {
        visitor.visitPathGeometry(this);
    }

    /**
     * The curve itself; its four points are read through the getters below.
     */
    public PathGeometry getBezier() {
        return this;
    }

    public PathGeometry getNode() {
        return this;
    }

    public PathPoint getStartPoint() {
        return this.startPoint;
    }

    public PathPoint getControlPoint1() {
        return this.controlPoint1;
    }

    public PathPoint getControlPoint2() {
        return this.controlPoint2;
    }

    public PathPoint getEndPoint() {
        return this.endPoint;
    }

    /**
     * The curve as the points that follow its start point: one triple.
     */
    public PointTriple[] getCurves() {
        return new PointTriple[] { new PointTriple(this.controlPoint1, this.controlPoint2, this.endPoint) };
    }
}
