/*
 * Holds four ScaledValue fields, a, b, c and d, and uses them as fractional insets of a rectangle:
 * transformBounds moves the left and top edges inward by a and b times the width and height, and
 * the right and bottom edges by c and d. equals, matches and hashCode give value equality over all
 * four fields, and copy builds a new matrix through the setters.
 */
package com.aspose.slides.render.geometry;

import com.aspose.ms.System.ObjectExtensions;
import com.aspose.slides.imaging.bitmap.Rect;

public class AffineMatrix {
    private com.aspose.slides.console.callout.console.chars.ScaledValue d = new com.aspose.slides.console.callout.console.chars.ScaledValue();
    private com.aspose.slides.console.callout.console.chars.ScaledValue a = new com.aspose.slides.console.callout.console.chars.ScaledValue();
    private com.aspose.slides.console.callout.console.chars.ScaledValue c = new com.aspose.slides.console.callout.console.chars.ScaledValue();
    private com.aspose.slides.console.callout.console.chars.ScaledValue b = new com.aspose.slides.console.callout.console.chars.ScaledValue();


    public AffineMatrix() {
    }

    /**
     * Takes plain doubles in a, b, c, d order and wraps each one with ScaledValue.ofValue.
     */
    public AffineMatrix(double valueA, double valueB, double valueC, double valueD) {
        d = com.aspose.slides.console.callout.console.chars.ScaledValue.ofValue(valueD);
        a = com.aspose.slides.console.callout.console.chars.ScaledValue.ofValue(valueA);
        c = com.aspose.slides.console.callout.console.chars.ScaledValue.ofValue(valueC);
        b = com.aspose.slides.console.callout.console.chars.ScaledValue.ofValue(valueB);
    }

    /**
     * Stores the given references without wrapping them; a null argument is kept, counts as 0 in
     * hashCode, and makes transformBounds fail when that value is read.
     */
    public AffineMatrix(com.aspose.slides.console.callout.console.chars.ScaledValue a, com.aspose.slides.console.callout.console.chars.ScaledValue b, com.aspose.slides.console.callout.console.chars.ScaledValue c, com.aspose.slides.console.callout.console.chars.ScaledValue d) {
        this.d = d;
        this.a = a;
        this.c = c;
        this.b = b;
    }

    public boolean matches(AffineMatrix other) {
        if (ObjectExtensions.referenceEquals(null, other)) {
            return false;
        }

        if (ObjectExtensions.referenceEquals(this, other)) {
            return true;
        }

        // All four values must be equal by ObjectExtensions.areEqual. A null other always gives false.
        return ObjectExtensions.areEqual(other.d, d) && ObjectExtensions.areEqual(other.a, a) && ObjectExtensions.areEqual(other.c, c) && ObjectExtensions.areEqual(other.b, b);
    }

    public boolean equals(Object o) {
        if (ObjectExtensions.referenceEquals(null, o)) {
            return false;
        }

        if (ObjectExtensions.referenceEquals(this, o)) {
            return true;
        }

        // The class object is resolved once and cached in the static matrixType field; only an
        // object whose ObjectExtensions.typeOf is that exact class object goes on to matches.
        Class matrixType = AffineMatrix.matrixType;
        if (matrixType == null) {
            matrixType = new AffineMatrix[0].getClass().getComponentType();
            AffineMatrix.matrixType = matrixType;
        }
        if (ObjectExtensions.typeOf(o) != com.aspose.ms.lang.Operators.referenceOf(matrixType)) {
            return false;
        }

        return matches((AffineMatrix) o);
    }

    public int hashCode() {
        // Combines the hash codes in d, a, c, b order, multiplying the running value by 397 before
        // each XOR; a null field contributes 0.
        return (((((d != null ? d.hashCode() : 0) * 397) ^ (a != null ? a.hashCode() : 0)) * 397) ^ (c != null ? c.hashCode() : 0)) * 397 ^ (b != null ? b.hashCode() : 0);
    }

    /**
     * The result refers to the same ScaledValue objects as this matrix rather than to copies of
     * them.
     */
    public AffineMatrix copy() {
        AffineMatrix result = new AffineMatrix();
        result.setB(this.getB());
        result.setD(this.getD());
        result.setA(this.getA());
        result.setC(this.getC());

        return result;
    }

    // Offsets each edge by a fraction of the rectangle's width or height.
    public Rect transformBounds(Rect rect) {
        // The products are computed in double and cast to float. Example: left 0, top 0, width
        // 100, height 50 with a = 0.1, b = 0, c = 0.2, d = 0.1 gives left 10, top 0, right 80,
        // bottom 45.
        float width = rect.getWidth();
        float height = rect.getHeight();
        float left = (float) (rect.getLeft() + width * getA().getValue());
        float right = (float) (rect.getRight() - width * getC().getValue());
        return Rect.fromCorners(left, (float) (rect.getTop() + height * getB().getValue()), right, (float) (rect.getBottom() - height * getD().getValue()));
    }

    public com.aspose.slides.console.callout.console.chars.ScaledValue getD() {
        return d;
    }

    public void setD(com.aspose.slides.console.callout.console.chars.ScaledValue d) {
        this.d = d;
    }

    public com.aspose.slides.console.callout.console.chars.ScaledValue getB() {
        return b;
    }

    public void setB(com.aspose.slides.console.callout.console.chars.ScaledValue b) {
        this.b = b;
    }

    public com.aspose.slides.console.callout.console.chars.ScaledValue getA() {
        return a;
    }

    public void setA(com.aspose.slides.console.callout.console.chars.ScaledValue a) {
        this.a = a;
    }

    public com.aspose.slides.console.callout.console.chars.ScaledValue getC() {
        return c;
    }

    public void setC(com.aspose.slides.console.callout.console.chars.ScaledValue c) {
        this.c = c;
    }

    /**
     * Class object cache filled lazily by equals and shared by all instances.
     */
    static Class matrixType;
}
