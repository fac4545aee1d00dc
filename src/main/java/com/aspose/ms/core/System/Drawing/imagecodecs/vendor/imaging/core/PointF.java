package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.SerializableAttribute;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.lang.Struct;

/**
 * Mutable float point; getEmpty() returns a shared instance that callers must not change.
 */
@SerializableAttribute()
public class PointF extends Struct<PointF> {
    public PointF() {
    }

    private static final PointF empty = new PointF();
    private float x;
    private float y;

    /**
     * Initializes a new instance of the PointF class using coordinates specified by floating-point values.
     *
     * @param x The horizontal position of the point.
     * @param y The vertical position of the point.
     */
    public PointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Gets a PointF structure that has x and y values set to zero.
     */
    public static PointF getEmpty() {
        // Shared instance; mutating it changes the empty point for every caller.
        return empty;
    }


    /**
     * Specifies whether this PointF contains no values.
     */
    public boolean isEmpty() {
        // Negative zero also counts as empty, because -0f == 0 is true.
        return x == 0 && y == 0;
    }


    /**
     * Gets the x coordinate of this PointF.
     */
    public float getX() {
        return x;
    }

    /**
     * Sets the x coordinate of this PointF.
     */
    public void setX(float value) {
        this.x = value;
    }

    /**
     * Gets the y coordinate of this PointF.
     */
    public float getY() {
        return y;
    }

    /**
     * Sets the y coordinate of this PointF.
     */
    public void setY(float value) {
        this.y = value;
    }

    /**
     * Returns the result of adding the specified Size to the specified PointF.
     *
     * @param pt The PointF to translate.
     * @param sz The Size to add to the PointF.
     * @return The PointF that is the result of the addition.
     */
    public static PointF op_Addition(PointF pt, Size sz)
    {
        // Integer sizes are widened to float; past 2^24 this can lose precision.
        return add(pt.Clone(), sz.Clone());
    }

    /**
     * Returns the result of subtracting specified Size from the specified PointF.
     *
     * @param pt The PointF to be subtracted from.
     * @param sz The Size to subtract from the PointF.
     * @return The PointF that is the result of the subtraction.
     */
    public static PointF op_Subtraction(PointF pt, Size sz)
    {
        return subtract(pt.Clone(), sz.Clone());
    }

    /**
     * Returns the result of adding the specified SizeF to the specified PointF.
     *
     * @param pt The PointF to translate.
     * @param sz The SizeF to add to the PointF.
     * @return The PointF that is the result of the addition.
     */
    public static PointF op_Addition(PointF pt, SizeF sz)
    {
        return add(pt.Clone(), sz.Clone());
    }

    /**
     * Returns the result of subtracting specified SizeF from the specified PointF.
     *
     * @param pt The PointF to be subtracted from.
     * @param sz The SizeF to subtract from the PointF.
     * @return The PointF that is the result of the subtraction.
     */
    public static PointF op_Subtraction(PointF pt, SizeF sz)
    {
        return subtract(pt.Clone(), sz.Clone());
    }

    /**
     * Tests whether two PointF objects have equal X and Y values.
     *
     * @param left The PointF structure that is to the left of the equality operator.
     * @param right The PointF structure that is to the right of the equality operator.
     * @return This operator returns true if the two PointF have equal X and Y values.
     */
    public static boolean op_Equality(PointF left, PointF right)
    {
        // Uses float ==, so NaN never equals itself and 0f equals -0f.
        return (left.x == right.x && left.y == right.y);
    }

    /**
     * Tests whether two PointF objects differ in their X or Y values.
     *
     * @param left The PointF structure that is to the left of the inequality operator.
     * @param right The PointF structure that is to the right of the inequality operator.
     * @return This operator returns true if the two PointF structures differ in either their X or Y values.
     */
    public static boolean op_Inequality(PointF left, PointF right)
    {
        return !op_Equality(left, right);
    }

    /**
     * Translates a PointF by a given Size.
     *
     * @param pt The PointF to translate.
     * @param sz A Size that specifies the pair of numbers to add to the coordinates of pt.
     * @return The translated PointF.
     */
    public static PointF add(PointF pt, Size sz) {
        // The int width and height are widened to float before adding.
        return (new PointF(pt.getX() + sz.getWidth(), pt.getY() + sz.getHeight()));
    }

    /**
     * Translates a PointF by the negative of a given Size.
     *
     * @param pt The PointF to translate.
     * @param sz A Size that specifies the pair of numbers to subtract from the coordinates of pt.
     * @return The translated PointF.
     */
    public static PointF subtract(PointF pt, Size sz) {
        return (new PointF(pt.getX() - sz.getWidth(), pt.getY() - sz.getHeight()));
    }

    public static PointF add(PointF pt, SizeF sz) {
        return (new PointF(pt.getX() + sz.getWidth(), pt.getY() + sz.getHeight()));
    }

    public static PointF subtract(PointF pt, SizeF sz) {
        return (new PointF(pt.getX() - sz.getWidth(), pt.getY() - sz.getHeight()));
    }

    /**
     * Tests to see whether the specified object is a PointF with the same location as this PointF.
     *
     * @param obj The object to test.
     * @return This method returns true if obj is a PointF and has the same location as this PointF; otherwise, false.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PointF)) {
            return false;
        }

        PointF comp = ((PointF) obj).Clone();
        // Unlike Point, this also requires the same runtime type, so a subclass instance never
        // equals a plain PointF.
        return (comp.getX() == this.getX() && comp.getY() == this.getY() && ObjectExtensions.getType(comp).equals(ObjectExtensions.getType(this)));
    }

    @Override
    public int hashCode() {
        // Fractions are truncated, so points that differ only below 1.0 share a hash. x fills the
        // high 16 bits and y the low 16; (1, 2) gives 0x00010002.
        return ((int) x << 16 ^ (int) y & 0x0000FFFF);
    }

    /**
     * Converts a PointF to a human-readable string.
     */
    @Override
    public String toString() {
        // Uses the current culture, so the decimal separator depends on the machine.
        return StringExtensions.format(CultureInfo.getCurrentCulture(), "{{X={0}, Y={1}}}",
                new Object[]{Float.valueOf(x), Float.valueOf(y)});
    }

    @Override
    public void CloneTo(PointF target) {
        target.x = x;
        target.y = y;
    }

    @Override
    public PointF Clone() {
        PointF varCopy = new PointF();

        varCopy.x = this.x;
        varCopy.y = this.y;

        return varCopy;
    }

    @Override
    public Object clone() {
        return Clone();
    }

    public static boolean equals(PointF obj1, PointF obj2) {
        return obj1.equals((Object) obj2);
    }
}
