/*
 * Keeps a whole count of hundredths as an int and turns it into a double by dividing by 100.
 * getShortForm hands that double on to Math.toShortForm. Equality requires the exact runtime type,
 * so a subclass instance never equals a Hundredths.
 */
package com.aspose.slides.console.callout.console.chars;

import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.lang.Operators;
import com.aspose.slides.console.Math;

/**
 * Wraps an int raw value. Equality and hashCode use only that int.
 */
public class Hundredths {

    private int value;

    /**
     * The value is left at the int default of 0.
     */
    public Hundredths() {
    }

    public Hundredths(int aValue) {
        this.value = aValue;
    }

    public boolean isEqualTo(Hundredths aOther) {
        if (ObjectExtensions.referenceEquals(null, aOther)) return false;
        if (ObjectExtensions.referenceEquals(this, aOther)) return true;
        return aOther.value == value;
    }

    @SuppressWarnings("all")
    public boolean equals(Object other) {
        if (ObjectExtensions.referenceEquals(null, other)) { return false; }
        if (ObjectExtensions.referenceEquals(this, other)) { return true; }
        return ObjectExtensions.getType(other) == Operators.typeOf(Hundredths.class) && isEqualTo((Hundredths)other);
    }

    @SuppressWarnings("all")
    public int hashCode() {
        return value;
    }

    public int getRaw() {
        return value;
    }

    /**
     * Divides the raw value by 100. Example: 2550 gives 25.5.
     */
    public double getPercent() {
        return (double) getRaw() / 100.0;
    }

    /**
     * Works from getPercent, not the raw count. Example: raw 2550 passes 25.5 to toShortForm.
     */
    public double getShortForm() {
        return Math.toShortForm(this.getPercent());
    }
}
