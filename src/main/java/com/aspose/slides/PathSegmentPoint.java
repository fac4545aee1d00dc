/*
 * A point with value semantics made of a PointF and two floats, with the same shape as the other
 * path point type but a separate type. Because equals tests instanceof, it never matches that
 * other type even when all fields agree. Copies made through copyTo, duplicate, clone or Clone get
 * their own PointF, and equality compares position with ObjectExtensions.areEqual and x and y with
 * ==.
 */
package com.aspose.slides;

import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.lang.Struct;

class PathSegmentPoint extends Struct
{
    /**
     * Computed once at class load from desiredAssertionStatus, and the same lookup fills
     * pathSegmentPointClass. When assertions are enabled, equals rejects a null argument with
     * AssertionError.
     */
    static final
    boolean assertionsDisabled = !(PathSegmentPoint.pathSegmentPointClass != null
                                   ? PathSegmentPoint.pathSegmentPointClass
                                   : (PathSegmentPoint.pathSegmentPointClass = (new PathSegmentPoint[0]).getClass().getComponentType()))
                                                .desiredAssertionStatus();
    static Class pathSegmentPointClass;

    PointF position = new PointF();
    float x, y;

    public PathSegmentPoint()
        { super(); }

    PathSegmentPoint(PointF position, float x, float y)
    {
        // Copies into the point's own PointF instead of keeping a reference to the argument.
        position.copyTo(this.position);
        this.x = x;
        this.y = y;
    }

    public void copyTo(PathSegmentPoint target) {
        position.copyTo(target.position);
        target.x = x;
        target.y = y;
    }

    public PathSegmentPoint duplicate() {
        PathSegmentPoint ret = new PathSegmentPoint();
        copyTo(ret);
        return ret;
    }

    private boolean pointEquals(PathSegmentPoint that) {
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
        if (!(obj instanceof PathSegmentPoint))
            return false;
        return pointEquals((PathSegmentPoint)obj);
    }

    static public boolean areEqual(PathSegmentPoint point1, PathSegmentPoint point2) {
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
        // A target that is not a PathSegmentPoint fails the cast with ClassCastException.
        this.copyTo((PathSegmentPoint)target);
    }
}
