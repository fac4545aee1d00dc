/*
 * Holds an angle as a plain number of degrees and compares angles by that number. The ofDegrees
 * factory folds the value into the range 0 to 360 through normalize, while both constructors and
 * ofRadians store what they receive without folding, so only angles made by ofDegrees are sure to
 * lie in that range. Equality and the hash come from the stored degrees alone.
 */
package com.aspose.slides.console.callout.console.chars;

import com.aspose.ms.System.DoubleExtensions;
import com.aspose.slides.chars.console.MathHelper;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.lang.Operators;
import com.aspose.slides.console.Math;

public class Angle {
    
    private double degrees;

    public Angle() {
        degrees = 0;
    }

    public Angle(double aDegrees) {
        degrees = aDegrees;
    }

    
    public static Angle ofDegrees(double aDegrees) {
        final Angle angle = new Angle(aDegrees);
        angle.normalize();
        return angle;
    }

    
    public static Angle ofRadians(double aRadians) {
        return new Angle(Math.convertAngle(aRadians));
    }

    public boolean isEqualTo(Angle aOther) {
        if (ObjectExtensions.referenceEquals(null, aOther)) return false;
        if (ObjectExtensions.referenceEquals(this, aOther)) return true;
        return DoubleExtensions.areEqual(aOther.degrees, degrees);
    }

    @SuppressWarnings("all")
    public boolean equals(Object other) {
        if (ObjectExtensions.referenceEquals(null, other)) { return false; }
        if (ObjectExtensions.referenceEquals(this, other)) { return true; }
        // The exact runtime type must match, so an instance of a subclass is never equal to a
        // plain Angle even with the same degrees.
        return ObjectExtensions.getType(other) == Operators.typeOf(Angle.class) && isEqualTo((Angle)other);
    }

    @SuppressWarnings("all")
    public int hashCode() {
        return DoubleExtensions.getHashCode(degrees);
    }

    // brings the value into the range of one full turn
    private void normalize() {
        // The full turn is a literal 360 degrees. If it is 360, -370 % 360 gives
        // -10, and the loop then makes it 350. A value exactly equal to the full turn is left
        // unchanged.
        double full = 360.0;
        if (MathHelper.absDouble(degrees) > full) {
            degrees = degrees % full;
        }
        // By this point a negative value lies between -360 and 0, so the loop adds the turn at
        // most once; -360 itself becomes 0.
        while (degrees < 0) {
            degrees += full;
        }
    }


    public double getDegrees() {
        return degrees;
    }

    public double getSin() {
        return Math.sin(this.getDegrees());
    }

    public double getCos() {
        return Math.cos(this.getDegrees());
    }
}
