/*
 * Stores a number multiplied by 100000 and gives it back divided by the same factor. The
 * constructor takes the already scaled raw number while ofValue takes the plain one, so new
 * ScaledValue(50000) and ofValue(0.5) are equal and both return 0.5 from getValue. Equality and
 * the hash use the raw number only.
 */
package com.aspose.slides.console.callout.console.chars;

import com.aspose.ms.System.DoubleExtensions;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.lang.Operators;

public class ScaledValue {

    private static final double SCALE = 100000.0;

    private double raw;

    public ScaledValue() {
    }

    public ScaledValue(double aRaw) {
        this.raw = aRaw;
    }

    
    public static ScaledValue ofValue(double aValue) {
        return new ScaledValue(aValue * SCALE);
    }

    public boolean isEqualTo(ScaledValue aOther) {
        if (ObjectExtensions.referenceEquals(null, aOther)) return false;
        if (ObjectExtensions.referenceEquals(this, aOther)) return true;
        return DoubleExtensions.areEqual(aOther.raw, raw);
    }

    @SuppressWarnings("all")
    public boolean equals(Object other) {
        if (ObjectExtensions.referenceEquals(null, other)) { return false; }
        if (ObjectExtensions.referenceEquals(this, other)) { return true; }
        return ObjectExtensions.getType(other) == Operators.typeOf(ScaledValue.class) && isEqualTo((ScaledValue)other);
    }

    @SuppressWarnings("all")
    public int hashCode() {
        return DoubleExtensions.getHashCode(raw);
    }


    public double getRaw() {
        return raw;
    }

    public double getValue() {
        return raw / SCALE;
    }
}
