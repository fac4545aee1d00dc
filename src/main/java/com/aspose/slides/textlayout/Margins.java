/*
 * Holds four mutable float insets as a value-style struct, copied explicitly through copyTo,
 * duplicate and the clone variants, and compared field by field.
 */
package com.aspose.slides.textlayout;

import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.lang.Struct;

public class Margins extends Struct  {

    public float left;

    public float top;

    public float right;

    public float bottom;

    static final boolean assertionsDisabled;

    static Class ownClass;


    public static Margins zero() {
        return new Margins(0f, 0f, 0f, 0f);
    }

    /**
     * Writes into the given instance rather than returning a new one; the argument must be
     * non-null.
     */
    public void copyTo(Margins margins) {
        margins.left = left;
        margins.top = top;
        margins.right = right;
        margins.bottom = bottom;
    }


    public Margins duplicate() {
        Margins copy = new Margins();
        copyTo(copy);
        return (copy);
    }

    public Object clone() {
        return duplicate();
    }

    public Margins() {

    }

    public Margins(float left, float top, float right, float bottom) {

        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    private boolean sameValues(Margins other) {
        return (other.left == left &&
                other.top == top &&
                other.right == right &&
                other.bottom == bottom);
    }

    public boolean equals(Object obj) {
        // When assertions are enabled for this class, a null argument raises AssertionError;
        // otherwise the null check below returns false.
        if (!assertionsDisabled && !(obj != null)) {
            throw new AssertionError();
        }
        if (ObjectExtensions.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectExtensions.referenceEquals(this, obj)) {
            return true;
        }
        if ((obj instanceof Margins)) {
            // Compares with float ==, so 0f and -0f match, while a NaN field never equals
            // anything, including itself.
            return sameValues((Margins) obj);
        } else {
            return false;
        }
    }


    /**
     * Delegates to x.equals, so x must be non-null.
     */
    public static boolean areEqual(Margins x, Margins y) {
        return x.equals(y);
    }

    // static class initializer
    static {
        Class oc;
        if ((oc = Margins.ownClass) == null) {
            Margins.ownClass = (oc = (new Margins[0]).getClass().getComponentType());
        }
        // Captured once at class load from the JVM's assertion setting for this class.
        assertionsDisabled = !oc.desiredAssertionStatus();
    }

    public Object Clone() {
        return duplicate();
    }

    public void CloneTo(Object targetObj) {
        copyTo((Margins) targetObj);
    }
}
