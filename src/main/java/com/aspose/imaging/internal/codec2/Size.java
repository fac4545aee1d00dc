/*
 * Mutable integer width-and-height pair with value-copy semantics through copyTo and duplicate.
 * The static helpers add, subtract and convert between Size, SizeF and Point2, and each returns a
 * new instance. round, truncate and ceiling each turn a float size into whole numbers in their own
 * way.
 */
package com.aspose.imaging.internal.codec2;

import com.aspose.ms.System.msMath;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.StringExtensions;

public class Size extends com.aspose.ms.lang.Struct {
    static final String TO_STRING_FORMAT = "{{Width={0}, Height={1}}}";
    /**
     * Every getEmpty call returns this one instance, so changing it through setWidth or setHeight
     * would change what later callers get.
     */
    private static final Size empty = new Size();
    private int height;
    private int width;

    public Size() {
    }

    /**
     * X becomes width and Y becomes height; toPoint maps them back the same way.
     */
    public Size(Point2 pt) {
        this.width = pt.getX();
        this.height = pt.getY();
    }

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static Size getEmpty() {
        return empty;
    }

    /**
     * Empty only when both sides are zero, so (0,5) is not empty, unlike in RectangleF2.isEmpty.
     */
    public boolean isEmpty() {
        if (this.width == 0) {
            return this.height == 0;
        }
        return false;
    }

    public int getWidth() {
        return this.width;
    }

    public void setWidth(int value) {
        this.width = value;
    }

    public int getHeight() {
        return this.height;
    }

    public void setHeight(int value) {
        this.height = value;
    }

    public static SizeF toSizeF(Size value) {
        return new SizeF(value.getWidth(), value.getHeight());
    }

    /**
     * Both arguments are copied before plus runs, and an int sum past the range wraps around
     * without error.
     */
    public static Size add(Size sz1, Size sz2) {
        return plus(sz1.duplicate(), sz2.duplicate());
    }

    public static Size subtract(Size sz1, Size sz2) {
        return minus(sz1.duplicate(), sz2.duplicate());
    }

    public static boolean isEqual(Size sz1, Size sz2) {
        if (sz1.getWidth() == sz2.getWidth()) {
            return sz1.getHeight() == sz2.getHeight();
        }
        return false;
    }

    public static boolean isNotEqual(Size sz1, Size sz2) {
        return !isEqual(sz1, sz2);
    }

    public static Point2 toPoint(Size size) {
        return new Point2(size.getWidth(), size.getHeight());
    }

    public static Size plus(Size sz1, Size sz2) {
        return new Size(sz1.getWidth() + sz2.getWidth(), sz1.getHeight() + sz2.getHeight());
    }

    /**
     * Goes through double and msMath.round. Compare truncate, which drops the fraction, and
     * ceiling, which rounds up.
     */
    public static Size round(SizeF value) {
        return new Size((int) msMath.round((double) value.getWidth()), (int) msMath.round((double) value.getHeight()));
    }

    public static Size minus(Size sz1, Size sz2) {
        return new Size(sz1.getWidth() - sz2.getWidth(), sz1.getHeight() - sz2.getHeight());
    }

    /**
     * The int cast drops the fraction toward zero: (2.9, -2.9) becomes (2, -2).
     */
    public static Size truncate(SizeF value) {
        return new Size((int) value.getWidth(), (int) value.getHeight());
    }

    /**
     * Rounds up toward positive infinity: (2.1, -2.1) becomes (3, -2).
     */
    public static Size ceiling(SizeF value) {
        return new Size((int) msMath.ceiling(value.getWidth()), (int) msMath.ceiling(value.getHeight()));
    }

    /**
     * Accepts subclasses through instanceof and compares both sides exactly.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof Size)) {
            return false;
        }
        Size comp = ((Size) obj).duplicate();
        if (comp.width == this.width) {
            return comp.height == this.height;
        }
        return false;
    }

    public int hashCode() {
        // XOR makes swapped sizes collide, such as (3,5) and (5,3), and every square hashes to 0.
        return this.width ^ this.height;
    }

    public String toString() {
        return StringExtensions.format(CultureInfo.getDefault(), TO_STRING_FORMAT, new Object[]{this.width, this.height});
    }

    /**
     * Writes both fields directly into target, which must not be null.
     */
    public void copyTo(Size target) {
        target.width = this.width;
        target.height = this.height;
    }

    public Size duplicate() {
        Size rv = new Size();
        copyTo(rv);
        return rv;
    }

    @Override
    public Object clone() {
        return duplicate();
    }

    @Override
    public Object Clone() {
        return duplicate();
    }

    public static boolean isEqualValue(Size a, Size b) {
        return a.equals(b);
    }

    /**
     * Casts target, so any argument other than a Size raises ClassCastException.
     */
    @Override
    public void CloneTo(Object target) {
        copyTo((Size) target);
    }
}
