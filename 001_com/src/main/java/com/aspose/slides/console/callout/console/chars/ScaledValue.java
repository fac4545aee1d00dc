package com.aspose.slides.console.callout.console.chars;

import com.aspose.slides.chars.console.DoubleUtil;
import com.aspose.slides.chars.console.ObjectHelper;
import com.aspose.slides.chars.runtime.TypeResolver;

/**
 * Stores the value multiplied by SCALE. Example: 0.25 is stored as raw 25000.
 */
public class ScaledValue {

    private static final double SCALE = 100000.0;

    private double raw;

    public ScaledValue() {
    }

    /**
     * Takes the already-scaled raw value. Use ofValue for an unscaled one.
     */
    public ScaledValue(double aRaw) {
        this.raw = aRaw;
    }

    
    public static ScaledValue ofValue(double aValue) {
        return new ScaledValue(aValue * SCALE);
    }

    public boolean isEqualTo(ScaledValue aOther) {
        if (ObjectHelper.referenceEquals(null, aOther)) return false;
        if (ObjectHelper.referenceEquals(this, aOther)) return true;
        // Equality and hashCode both use only the raw value.
        return DoubleUtil.areEqual(aOther.raw, raw);
    }

    @SuppressWarnings("all")
    public boolean equals(Object other) {
        if (ObjectHelper.referenceEquals(null, other)) { return false; }
        if (ObjectHelper.referenceEquals(this, other)) { return true; }
        return ObjectHelper.getType(other) == TypeResolver.typeOf(ScaledValue.class) && isEqualTo((ScaledValue)other);
    }

    @SuppressWarnings("all")
    public int hashCode() {
        return DoubleUtil.getHashCode(raw);
    }


    public double getRaw() {
        return raw;
    }

    public double getValue() {
        return raw / SCALE;
    }
}
