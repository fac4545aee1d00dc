/*
 * Mutable float width-and-height pair with value-copy semantics through copyTo, duplicate and a
 * copy constructor. Its arithmetic and conversion helpers return new instances, and toSize
 * truncates through Size.truncate. Equality is exact on both fields and also on runtime type.
 */
package com.aspose.imaging.internal.codec2;

import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.SingleExtensions;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.StringExtensions;

public class SizeF extends com.aspose.ms.lang.Struct {
    /**
     * Every getEmpty call returns this one instance, so changing it alters what later callers
     * receive.
     */
    private static final SizeF empty = new SizeF();
    private float height;
    private float width;

    public SizeF() {
    }

    public SizeF(SizeF value) {
        this.width = value.width;
        this.height = value.height;
    }

    public SizeF(PointF2 pt) {
        this.width = pt.getX();
        this.height = pt.getY();
    }

    public SizeF(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public static SizeF getEmpty() {
        return empty;
    }

    /**
     * Both sides must be exactly zero. -0.0f passes because it compares equal to 0.0f, while
     * 0.0001f fails.
     */
    public boolean isEmpty() {
        if (this.width == 0.0f) {
            return this.height == 0.0f;
        }
        return false;
    }

    public float getWidth() {
        return this.width;
    }

    public void setWidth(float value) {
        this.width = value;
    }

    public float getHeight() {
        return this.height;
    }

    public void setHeight(float value) {
        this.height = value;
    }

    /**
     * Both arguments are copied before plus runs, so neither is changed.
     */
    public static SizeF add(SizeF sz1, SizeF sz2) {
        return plus(sz1.duplicate(), sz2.duplicate());
    }

    public static SizeF subtract(SizeF sz1, SizeF sz2) {
        return minus(sz1.duplicate(), sz2.duplicate());
    }

    public static boolean isEqual(SizeF sz1, SizeF sz2) {
        if (sz1.getWidth() == sz2.getWidth()) {
            return sz1.getHeight() == sz2.getHeight();
        }
        return false;
    }

    public static boolean isNotEqual(SizeF sz1, SizeF sz2) {
        return !isEqual(sz1, sz2);
    }

    public static PointF2 toPointF(SizeF size) {
        return new PointF2(size.getWidth(), size.getHeight());
    }

    public static SizeF plus(SizeF sz1, SizeF sz2) {
        return new SizeF(sz1.getWidth() + sz2.getWidth(), sz1.getHeight() + sz2.getHeight());
    }

    public static SizeF minus(SizeF sz1, SizeF sz2) {
        return new SizeF(sz1.getWidth() - sz2.getWidth(), sz1.getHeight() - sz2.getHeight());
    }

    public PointF2 toPointF() {
        return toPointF(this);
    }

    /**
     * Drops fractions toward zero: (2.9, -1.7) becomes (2, -1).
     */
    public Size toSize() {
        return Size.truncate(duplicate());
    }

    /**
     * Unlike Size and RectangleF2, this also requires the same runtime type, so a subclass
     * instance with equal sides does not equal a plain SizeF.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof SizeF)) {
            return false;
        }
        SizeF comp = ((SizeF) obj).duplicate();
        if (comp.getWidth() == getWidth() && comp.getHeight() == getHeight()) {
            return ObjectExtensions.getType(comp).isSame(ObjectExtensions.getType(this));
        }
        return false;
    }

    public int hashCode() {
        // Both sides are cut to int before the XOR, so (1.5, 2.5) hashes like (1, 2) and swapped
        // sides collide.
        return ((int) this.width) ^ ((int) this.height);
    }

    public String toString() {
        // Each side is formatted with the default culture, so the text follows that culture's
        // number format.
        return StringExtensions.concat(new String[]{"{Width=", SingleExtensions.toString(this.width, CultureInfo.getDefault()), ", Height=", SingleExtensions.toString(this.height, CultureInfo.getDefault()), "}"});
    }

    public void copyTo(SizeF target) {
        target.width = this.width;
        target.height = this.height;
    }

    public SizeF duplicate() {
        SizeF rv = new SizeF();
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

    public static boolean isEqualValue(SizeF a, SizeF b) {
        return a.equals(b);
    }

    /**
     * Casts target, so any argument other than a SizeF raises ClassCastException.
     */
    @Override
    public void CloneTo(Object target) {
        copyTo((SizeF) target);
    }
}
