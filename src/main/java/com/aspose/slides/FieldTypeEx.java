/*
 * Wraps a string key as a value object that names a kind of text field, with equality and hashing
 * based only on that key, so two instances built from the same string compare equal. Fifteen
 * shared instances cover one slide number field and fourteen date-time fields, and each has its
 * own static getter. The static op_Equality and op_Inequality helpers compare two references that
 * may be null, and each defers to equals once the left side is known to be non-null.
 */
package com.aspose.slides;

import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.StringExtensions;

public final class FieldTypeEx {
    /**
     * The key is set only in the constructor and drives equals, hashCode and getInternalString.
     */
    private String internalString;

    public FieldTypeEx(String internalString) {
        this.internalString = internalString;
    }

    public String getInternalString() {
        return internalString;
    }

    @Override
    public boolean equals(Object o) {
        // The class is final, so the instanceof test accepts only FieldTypeEx objects; it also
        // rejects null on its own, which makes the explicit null check redundant.
        if (o == null || !(o instanceof FieldTypeEx)) return false;
        // The keys are compared by value, so new FieldTypeEx("slidenum") equals getSlideNumber()
        // even though they are different objects.
        return StringExtensions.areEqual(internalString, ((FieldTypeEx) o).internalString);
    }

    @Override
    public int hashCode() {
        // This requires a non-null key: built with null, this call throws NullPointerException.
        // Equal keys give equal hashes, which keeps it consistent with equals.
        return internalString.hashCode();
    }

    public static boolean op_Equality(FieldTypeEx x, FieldTypeEx y) {
        // If x is null, the result is true only when y is also null. Otherwise x.equals(y)
        // decides, so (instance, null) gives false because equals rejects null.
        return ObjectExtensions.referenceEquals(x, null) ? ObjectExtensions.referenceEquals(y, null) : x.equals(y);
    }

    public static boolean op_Inequality(FieldTypeEx x, FieldTypeEx y) {
        // This is the exact negation of op_Equality in every case: (null, null) gives false and
        // (null, instance) gives true.
        return ObjectExtensions.referenceEquals(x, null) ? !ObjectExtensions.referenceEquals(y, null) : !x.equals(y);
    }

    /**
     * These fields are created once when the class loads, and the getters below hand out these
     * same shared objects.
     */
    private static FieldTypeEx SlideNumber = new FieldTypeEx("slidenum");
    private static FieldTypeEx DateTime = new FieldTypeEx("datetime");
    private static FieldTypeEx DateTime1 = new FieldTypeEx("datetime1");
    private static FieldTypeEx DateTime2 = new FieldTypeEx("datetime2");
    private static FieldTypeEx DateTime3 = new FieldTypeEx("datetime3");
    private static FieldTypeEx DateTime4 = new FieldTypeEx("datetime4");
    private static FieldTypeEx DateTime5 = new FieldTypeEx("datetime5");
    private static FieldTypeEx DateTime6 = new FieldTypeEx("datetime6");
    private static FieldTypeEx DateTime7 = new FieldTypeEx("datetime7");
    private static FieldTypeEx DateTime8 = new FieldTypeEx("datetime8");
    private static FieldTypeEx DateTime9 = new FieldTypeEx("datetime9");
    private static FieldTypeEx DateTime10 = new FieldTypeEx("datetime10");
    private static FieldTypeEx DateTime11 = new FieldTypeEx("datetime11");
    private static FieldTypeEx DateTime12 = new FieldTypeEx("datetime12");
    private static FieldTypeEx DateTime13 = new FieldTypeEx("datetime13");

    public static FieldTypeEx getSlideNumber() {
        return SlideNumber;
    }

    public static FieldTypeEx getDateTime() {
        return DateTime;
    }

    public static FieldTypeEx getDateTime1() {
        return DateTime1;
    }

    public static FieldTypeEx getDateTime2() {
        return DateTime2;
    }

    public static FieldTypeEx getDateTime3() {
        return DateTime3;
    }

    public static FieldTypeEx getDateTime4() {
        return DateTime4;
    }

    public static FieldTypeEx getDateTime5() {
        return DateTime5;
    }

    public static FieldTypeEx getDateTime6() {
        return DateTime6;
    }

    public static FieldTypeEx getDateTime7() {
        return DateTime7;
    }

    public static FieldTypeEx getDateTime8() {
        return DateTime8;
    }

    public static FieldTypeEx getDateTime9() {
        return DateTime9;
    }

    public static FieldTypeEx getDateTime10() {
        return DateTime10;
    }

    public static FieldTypeEx getDateTime11() {
        return DateTime11;
    }

    public static FieldTypeEx getDateTime12() {
        return DateTime12;
    }

    public static FieldTypeEx getDateTime13() {
        return DateTime13;
    }
}
