/*
 * A point with value semantics whose copies never share a PointF. copyTo writes field by field
 * into another instance, and duplicate, clone and Clone each build a new instance through copyTo.
 * equals compares position with ObjectExtensions.areEqual and x and y with ==, and areEqual
 * delegates to equals.
 */
package com.aspose.slides;

import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.lang.Struct;

/**
 * Point pairing a PointF with two float values, compared by value.
 */
class PathPoint extends Struct {
    /**
     * Computed once at class load from desiredAssertionStatus, and the same lookup fills
     * pathPointClass. When assertions are enabled, equals rejects a null argument with
     * AssertionError.
     */
    static final
    boolean assertionsDisabled = !(PathPoint.pathPointClass != null
                                   ? PathPoint.pathPointClass
                                   : (PathPoint.pathPointClass = (new PathPoint[0]).getClass().getComponentType()))
                                                .desiredAssertionStatus();
    static Class pathPointClass;

    PointF position = new PointF();
    float x, y;

    public PathPoint() {
        super();
    }

    PathPoint(PointF position, float x, float y)
    {
        // Copies into this point's own PointF, so this.position is never the caller's
        // object.
        position.copyTo(this.position);
        this.x = x;
        this.y = y;
    }

    public void copyTo(PathPoint target) {
        position.copyTo(target.position);
        target.x = x;
        target.y = y;
    }

    public PathPoint duplicate() {
        PathPoint ret = new PathPoint();
        copyTo(ret);
        return ret;
    }

    private boolean pointEquals(PathPoint that) {
        // Float == means a NaN coordinate never matches, while 0.0 and -0.0 compare equal.
        return ObjectExtensions.areEqual(that.position, position) &&
                that.x == x && that.y == y;
    }

    public boolean equals(Object obj) {
        if (!assertionsDisabled
            && obj == null) {
            throw new AssertionError();
        }

        // Null can only get this far when assertions are disabled, and then it compares unequal.
        if (ObjectExtensions.referenceEquals(null, obj))
            return false;
        // Optimization for a common success case.
        if (ObjectExtensions.referenceEquals(this, obj))
            return true;
        if (!(obj instanceof PathPoint))
            return false;
        return pointEquals((PathPoint)obj);
    }

    static public boolean areEqual(PathPoint point1, PathPoint point2) {
        // point1 must be non-null, while a null point2 is handled inside equals.
        return point1.equals(point2);
    }

    public Object clone() {
        return this.duplicate();
    }

    public Object Clone() {
        return duplicate();
    }

    public void CloneTo(Object target) {
        // A target that is not a PathPoint fails the cast with ClassCastException.
        this.copyTo((PathPoint)target);
    }
}
