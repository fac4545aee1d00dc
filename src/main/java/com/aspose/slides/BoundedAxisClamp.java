/*
 * Expands a bounding rectangle, held in slot 0 of a Rect array and updated in place there, so that
 * it takes in a point. clampAxes sends the point's x to clampLowerSide and its y to
 * clampUpperSide. On each axis, a value before the near edge moves that edge out to the value and
 * leaves the far edge where it was, while a value past the far edge only lengthens the extent. The
 * struct has no instance fields, so copies are empty and any two instances compare equal.
 */
package com.aspose.slides;

import com.aspose.ms.System.ObjectExtensions;
import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.imaging.bitmap.Rect;
import com.aspose.ms.lang.Struct;

class BoundedAxisClamp extends Struct {

    public static void clampAxes(Rect[] minMax, PathPoint value) {
        clampLowerSide(minMax, value.getX());
        clampUpperSide(minMax, value.getY());
    }

    // Grows the first rectangle horizontally so that it contains the given x.
    public static void clampLowerSide(Rect[] minMax, float min) {
        // Example: x=10 and right=15 with min=4 sets width to 15-4=11, then x to 4. getRight is
        // read before setX moves the left edge.
        if (min < minMax[0].getX()) {
            minMax[0].setWidth(minMax[0].getRight() - min);
            minMax[0].setX(min);
        } else if (min > minMax[0].getRight()) {
            // A value past the right edge keeps x and stretches width to reach it. A value already
            // inside the span changes nothing.
            minMax[0].setWidth(min - minMax[0].getX());
        }
    }

    // Grows the first rectangle vertically so that it contains the given y.
    public static void clampUpperSide(Rect[] minMax, float max) {
        // Same rule on the vertical axis. A value above y sets height to bottom minus the value,
        // then moves y there.
        if (max < minMax[0].getY()) {
            minMax[0].setHeight(minMax[0].getBottom() - max);
            minMax[0].setY(max);
        } else if (max > minMax[0].getBottom()) {
            minMax[0].setHeight(max - minMax[0].getY());
        }

    }

    /**
     * No fields to copy, so copy, clone and Clone each return a fresh empty instance.
     */
    public void copyFields(BoundedAxisClamp copy) {
    }

    public BoundedAxisClamp copy() {
        BoundedAxisClamp copy = new BoundedAxisClamp();
        copyFields(copy);
        return copy;
    }

    @Override
    public Object clone() {
        return copy();
    }

    private boolean sameAs(BoundedAxisClamp another) {
        return true;
    }

    @Override
    public boolean equals(Object another) {
        // With assertions on, a null argument fails here with AssertionError. With them off, it
        // reaches the null check and yields false.
        if (!assertionsDisabled && !(another != null)) {
            throw new AssertionError();
        }
        if (ObjectExtensions.referenceEquals(null, another)) return false;
        if (ObjectExtensions.referenceEquals(this, another)) return true;
        if (!(another instanceof BoundedAxisClamp)) return false;
        // sameAs returns true, so any two instances of this type are equal.
        return sameAs((BoundedAxisClamp) another);
    }

    /**
     * Calls equals on a, so a null a throws NullPointerException.
     */
    public static boolean equal(BoundedAxisClamp a, BoundedAxisClamp b) {
        return a.equals(b);
    }

    public Object Clone() {
        return copy();
    }

    public void CloneTo(Object obj) {
        copyFields((BoundedAxisClamp) obj);
    }

    public BoundedAxisClamp() {
    }

    /**
     * Component type of an empty array of this struct. It is read only to fetch the assertion
     * status below.
     */
    static Class clampClass;
    static {
        if (clampClass == null) {
            clampClass = new BoundedAxisClamp[0].getClass().getComponentType();
        }
    }

    static final boolean assertionsDisabled = !clampClass.desiredAssertionStatus();
}
