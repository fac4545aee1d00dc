/*
 * Holds one X, Y, Z triple as three floats, with value equality, a four-decimal text form and
 * field-by-field copies.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.profile;

import com.aspose.ms.System.Text.msStringBuilder;
import com.aspose.ms.lang.Operators;
import com.aspose.ms.lang.Struct;

public class XyzNumber extends Struct<XyzNumber> {
    /**

     Значения X.
     */
    public float X;

    /**

     Значения Y.
     */
    public float Y;

    /**

     Значения Z.
     */
    public float Z;

    /**
     * Uses exact float comparison of each component, so values differing only in the last bit are
     * unequal, and a triple holding NaN never equals itself.
     */
    public static boolean op_Equality(XyzNumber a, XyzNumber b) {
        return ((a.X == b.X) && (a.Y == b.Y)) && (a.Z == b.Z);
    }

    public static boolean op_Inequality(XyzNumber a, XyzNumber b) {
        return !(XyzNumber.op_Equality(a, b));
    }

    /**
     * Only another XyzNumber can be equal; it is unboxed and compared with op_Equality.
     */
    public boolean equals(Object obj) {
        return Operators.is(obj, XyzNumber.class) && XyzNumber.op_Equality(Operators.unboxing(obj, XyzNumber.class), this);
    }

    public int hashCode() {
        return super.hashCode();
    }

    public String toString() {
        msStringBuilder sb = new msStringBuilder();
        // F4 prints four decimals, e.g. X=0.9642, Y=1, Z=0.8249 give "[X=0.9642; Y=1.0000;
        // Z=0.8249]".
        sb.appendFormat("[X={0:F4};", new Object[]{this.X});
        sb.appendFormat(" Y={0:F4};", new Object[]{this.Y});
        sb.appendFormat(" Z={0:F4}]", new Object[]{this.Z});
        return sb.toString();
    }

    public void CloneTo(XyzNumber that) {
        that = (that == null) ? new XyzNumber() : that;
        that.X = X;
        that.Y = Y;
        that.Z = Z;
    }

    /**
     * Returns a new instance filled by CloneTo, so changes to it leave this one alone.
     */
    public XyzNumber Clone() {
        XyzNumber root = new XyzNumber();
        CloneTo(root);
        return root;
    }

    public Object clone() {
        return Clone();
    }

    public static boolean equals(XyzNumber obj1, XyzNumber obj2) {
        return obj1.equals(obj2);
    }
}
