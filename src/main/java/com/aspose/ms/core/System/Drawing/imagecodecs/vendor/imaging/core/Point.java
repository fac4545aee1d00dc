package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.SerializableAttribute;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.msMath;
import com.aspose.ms.lang.Struct;

/**
 * Stores an ordered integer pair that specifies a two-dimensional point.
 */


@SerializableAttribute()
public class Point extends Struct<Point> {
    /**
     * The doubled braces emit literal braces, so a point formats as "{X=3, Y=4}".
     */
    static final String PointFormat = "{{X={0}, Y={1}}}";
    public Point() {
    }

    /**
     * Shared instance handed out by getEmpty(); Point is mutable, so calling a setter or offset on
     * that result changes it for every caller.
     */
    private static final Point empty = new Point();
    private int x;
    private int y;

    /**
     * Initializes a new instance of the Point class using coordinates specified by integer values.
     *
     * @param x The horizontal position of the point.
     * @param y The vertical position of the point.
     */
    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Initializes a new instance of the Point class using coordinates of the specified Size.
     *
     * @param sz The Size to use to initialize the coordinates.
     */
    public Point(Size sz) {
        this.x = sz.getWidth();
        this.y = sz.getHeight();
    }

    /**
     * Initializes a new instance of the Point class using coordinates specified by an int value.
     *
     * @param dw A 32-bit value whose signed low word is the x coordinate and signed high word is the y coordinate.
     */
    public Point(int dw) {
        // The cast to short sign-extends each 16-bit half; 0xFFFF0001 gives x = 1 and y = -1.
        this.x = (short) loWord(dw);
        this.y = (short) hiWord(dw);
    }

    /**
     * Gets a Point structure that has x and y values set to zero.
     */
    public static Point getEmpty() {
        // Returns the shared instance, not a copy; Clone() it before mutating.
        return empty;
    }

    /**
     * Specifies whether this Point contains no values.
     */
    public boolean isEmpty() {
        // Only the all-zero point counts as empty; a point with one zero coordinate is not empty.
        return x == 0 && y == 0;
    }

    /**
     * Gets the x coordinate of this Point.
     */
    public int getX() {
        return x;
    }

    /**
     * Sets the x coordinate of this Point.
     */
    public void setX(int value) {
        this.x = value;
    }

    /**
     * Gets the y coordinate of this Point.
     */
    public int getY() {
        return y;
    }

    /**
     * Sets the y coordinate of this Point.
     */
    public void setY(int value) {
        this.y = value;
    }

    /**
     * Translates a Point by a given Size.
     *
     * @param pt The Point to translate.
     * @param sz A Size that specifies the pair of numbers to add to the coordinates of pt.
     * @return The translated Point.
     */
    public static Point add(Point pt, Size sz) {
        // Integer addition wraps silently on overflow.
        return (new Point(pt.getX() + sz.getWidth(), pt.getY() + sz.getHeight()));
    }

    /**
     * Converts a PointF to a Point by performing a ceiling operation on all the coordinates.
     *
     * @param value The PointF to convert.
     * @return The method returns a Point.
     */
    public static Point ceiling(PointF value) {
        // Values beyond the int range are narrowed by the cast, not rejected.
        return (new Point((int) msMath.ceiling(value.getX()), (int) msMath.ceiling(value.getY())));
    }

    /**
     * Converts a PointF to a Point by performing a round operation on all the coordinates.
     *
     * @param value The PointF to convert.
     * @return The method returns a Point.
     */
    public static Point round(PointF value) {
        // Rounding follows msMath.round, so the handling of halves such as 2.5 is decided there,
        // not here.
        return (new Point((int) msMath.round(value.getX()), (int) msMath.round(value.getY())));
    }

    /**
     * Converts a PointF to a Point by performing a truncate operation on all the coordinates.
     *
     * @param value The PointF to convert.
     * @return The method returns a Point.
     */
    public static Point truncate(PointF value) {
        // The cast drops the fraction toward zero, so -1.7 becomes -1, while ceiling gives -1 and
        // round gives -2.
        return (new Point((int) value.getX(), (int) value.getY()));
    }

    /**
     * Translates a Point by the negative of a given Size.
     *
     * @param pt The Point to translate.
     * @param sz A Size that specifies the pair of numbers to subtract from the coordinates of pt.
     * @return The translated Point.
     */
    public static Point subtract(Point pt, Size sz) {
        return (new Point(pt.getX() - sz.getWidth(), pt.getY() - sz.getHeight()));
    }

    /**
     * Translates a Point by a given Size.
     *
     * @param pt The Point to translate.
     * @param sz A Size that specifies the pair of numbers to add to the coordinates of pt.
     * @return The translated Point.
     */
    public static Point op_Addition(Point pt, Size sz)
    {
        // Both arguments are cloned first, so add() never sees the caller's mutable instances.
        return add(pt.Clone(), sz.Clone());
    }

    /**
     * Returns the result of subtracting specified Size from the specified Point.
     *
     * @param pt The Point to be subtracted from.
     * @param sz The Size to subtract from the Point.
     * @return The Point that is the result of the subtraction.
     */
    public static Point op_Subtraction(Point pt, Size sz)
    {
        return subtract(pt.Clone(), sz.Clone());
    }

    /**
     * Tests whether two Point objects have equal X and Y values.
     *
     * @param left The Point structure that is to the left of the equality operator.
     * @param right The Point structure that is to the right of the equality operator.
     * @return This operator returns true if the two Point have equal X and Y values.
     */
    public static boolean op_Equality(Point left, Point right)
    {
        // Compares fields directly; a null argument throws NullPointerException.
        return (left.x == right.x && left.y == right.y);
    }

    /**
     * Tests whether two Point objects differ in their X or Y values.
     *
     * @param left The Point structure that is to the left of the inequality operator.
     * @param right The Point structure that is to the right of the inequality operator.
     * @return This operator returns true if the two Point structures differ in either their X or Y values.
     */
    public static boolean op_Inequality(Point left, Point right)
    {
        return !op_Equality(left, right);
    }

    /**
     * Returns a Size based on the contents of this Point structure.
     *
     * @param p The Point to convert.
     * @return A Size defined by the contents of this Point.
     */
    public static Size to_Size(Point p)
    {
        return new Size(p.getX(), p.getY());
    }

    /**
     * Returns a PointF with the same coordinates as this Point.
     *
     * @param p The point to convert.
     * @return The PointF equivalent to this Point.
     */
    public static PointF to_PointF(Point p)
    {
        return new PointF(p.getX(), p.getY());
    }

    /**
     * Translates this Point by the specified Point.
     *
     * @param p The Point used offset this Point.
     */
    public void offset(Point p) {
        // Mutates this instance in place; p itself is left unchanged.
        offset(p.getX(), p.getY());
    }

    /**
     * Moves the point a specified distance.
     *
     * @param dx The amount to move the point toward the x-axis.
     * @param dy The amount to move the point toward the y-axis.
     */
    public void offset(int dx, int dy) {
        this.setX(this.getX() + dx);
        this.setY(this.getY() + dy);
    }

    /**
     * Specifies whether this Point contains the same coordinates as the specified Object.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Point)) {
            return false;
        }

        // A Point subclass passes the instanceof test, so equality ignores the runtime type,
        // unlike PointF.equals.
        Point comp = ((Point) obj).Clone();
        return (comp.getX() == this.getX() && comp.getY() == this.getY());
    }

    /**
     * Returns a hash code.
     */
    @Override
    public int hashCode() {
        // XOR makes (a, b) and (b, a) collide, and every point with x == y hashes to 0.
        return (x ^ y);
    }

    /**
     * Converts this Point to a human readable string.
     */
    @Override
    public String toString() {
        // The numbers are formatted with the current culture, so the text can differ between
        // machines.
        return StringExtensions.format(CultureInfo.getCurrentCulture(), PointFormat,
                new Object[]{Integer.valueOf(x), Integer.valueOf(y)});
    }

    private static int loWord(int dwValue) {
        // Returns 0..65535; the caller's short cast restores the sign.
        return (dwValue & 0xFFFF);
    }

    private static int hiWord(int dwValue) {
        // Masking after the arithmetic shift drops the sign bits that the shift copies in.
        return ((dwValue >> 16) & 0xFFFF);
    }

    @Override
    public void CloneTo(Point target) {
        // Copies into an existing target so a caller can reuse one instance.
        target.x = x;
        target.y = y;
    }

    @Override
    public Point Clone() {
        Point varCopy = new Point();

        varCopy.x = this.x;
        varCopy.y = this.y;

        return varCopy;
    }

    @Override
    public Object clone() {
        return Clone();
    }

    /**
     * Throws NullPointerException when obj1 is null; a null obj2 just gives false.
     */
    public static boolean equals(Point obj1, Point obj2) {
        return obj1.equals((Object) obj2);
    }
}
