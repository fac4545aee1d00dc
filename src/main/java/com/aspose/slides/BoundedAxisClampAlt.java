/*
 * Grows the rectangle in slot 0 of a Rect array until it includes a given point, by the same rules
 * as BoundedAxisClamp. clampAxes passes x to clampLowerSide, which widens the rectangle, and y to
 * clampUpperSide, which makes it taller. On each side, a value lying before the start shifts the
 * start to it and keeps the opposite edge fixed, while a value beyond the end only enlarges width
 * or height. The struct carries no state, so copying yields an empty instance and equality holds
 * between any two instances.
 */
package com.aspose.slides;

import com.aspose.ms.System.ObjectExtensions;
import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.imaging.bitmap.Rect;
import com.aspose.ms.lang.Struct;

class BoundedAxisClampAlt extends Struct {

    public static void clampAxes(Rect[] minMax, PathPoint value) {
        clampLowerSide(minMax, value.getX());
        clampUpperSide(minMax, value.getY());

    }

    // Grows the first rectangle horizontally so that it contains the given x.
    public static void clampLowerSide(Rect[] minMax, float min) {
        // Example: y is not involved here. With x=0 and right=8, min=-2 gives width 8-(-2)=10 and
        // then x=-2. The right edge is read before x changes.
        if (min < minMax[0].getX()) {
            minMax[0].setWidth(minMax[0].getRight() - min);
            minMax[0].setX(min);
        } else if (min > minMax[0].getRight()) {
            // Past the right edge, width becomes min minus the unchanged x. For example, x=0 and
            // min=12 give width 12.
            minMax[0].setWidth(min - minMax[0].getX());
        }
    }

    // Grows the first rectangle vertically so that it contains the given y.
    public static void clampUpperSide(Rect[] minMax, float max) {
        // Vertical counterpart: y moves up to the value, and height is refigured from the bottom,
        // which was read first.
        if (max < minMax[0].getY()) {
            minMax[0].setHeight(minMax[0].getBottom() - max);
            minMax[0].setY(max);
        } else if (max > minMax[0].getBottom()) {
            minMax[0].setHeight(max - minMax[0].getY());
        }
    }

    /**
     * Empty because the struct declares no instance fields.
     */
    public void copyFields(BoundedAxisClampAlt copy) {
    }

    public BoundedAxisClampAlt copy() {
        BoundedAxisClampAlt copy = new BoundedAxisClampAlt();
        copyFields(copy);
        return copy;
    }

    @Override
    public Object clone() {
        return copy();
    }

    private boolean sameAs(BoundedAxisClampAlt another) {
        return true;
    }

    @Override
    public boolean equals(Object another) {
        // The assertion only runs when assertions are enabled. Otherwise a null argument is
        // handled by the referenceEquals check and returns false.
        if (!assertionsDisabled && !(another != null)) {
            throw new AssertionError();
        }
        if (ObjectExtensions.referenceEquals(null, another)) return false;
        if (ObjectExtensions.referenceEquals(this, another)) return true;
        if (!(another instanceof BoundedAxisClampAlt)) return false;
        // Any other instance of this type counts as equal, because sameAs always returns true.
        return sameAs((BoundedAxisClampAlt) another);
    }

    public static boolean equal(BoundedAxisClampAlt a, BoundedAxisClampAlt b) {
        // Dispatches through a, which must not be null.
        return a.equals(b);
    }

    public Object Clone() {
        return copy();
    }

    public void CloneTo(Object obj) {
        copyFields((BoundedAxisClampAlt) obj);
    }

    public BoundedAxisClampAlt() {
    }

    /**
     * Set once in the static block, from an empty array's component type, to look up assertion
     * status.
     */
    static Class clampAltClass;
    static {
        if (clampAltClass == null) {
            clampAltClass = new BoundedAxisClampAlt[0].getClass().getComponentType();
        }
    }

    static final boolean assertionsDisabled = !clampAltClass.desiredAssertionStatus();
}
