package com.aspose.slides.callout;

import com.aspose.slides.imaging.bitmap.PathPoint;

/**
 * The three points that follow the current point in a cubic Bezier: two controls and the end.
 */
public class PointTriple {
    private final PathPoint firstPoint = PathPoint.ORIGIN.copy();
    private final PathPoint secondPoint = PathPoint.ORIGIN.copy();
    private final PathPoint thirdPoint = PathPoint.ORIGIN.copy();

    public PointTriple(PathPoint first, PathPoint second, PathPoint third) {
        first.copyTo(this.firstPoint);
        second.copyTo(this.secondPoint);
        third.copyTo(this.thirdPoint);
    }

    public PathPoint getFirstPoint() {
        return this.firstPoint;
    }

    public PathPoint getSecondPoint() {
        return this.secondPoint;
    }

    public PathPoint getThirdPoint() {
        return this.thirdPoint;
    }
}
