/*
 * Base for tone curves that map an input in 0..1 to an output. Subclasses fill data and implement
 * apply and isIdentity. find inverts apply by bisecting the 0..1 input range, and it yields the
 * right input only when apply does not decrease over that range.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.icctag;

import com.aspose.ms.System.msMath;

public abstract class IccCurve extends IccTag {
    protected float[] data = null;

    public void begin() {

    }

    public abstract float apply(float x);

    public final float find(float x) {
        return find(x, 0, this.apply(0), 1, this.apply(1));
    }

    public abstract boolean isIdentity();

    private float find(float x, float low, float lowValue, float high, float highValue) {
        if (x <= lowValue) {
            return low;
        }

        if (x >= highValue) {
            return high;
        }

        // Stops once the interval is at most 1e-5 wide, which takes 17 halvings from width 1, and
        // returns whichever endpoint's value lies nearer x.
        if ((high - low) <= (1e-5)) {
            float d0 = msMath.abs(x - lowValue);
            float d1 = msMath.abs(highValue - x);

            if (d0 < d1) {
                return low;
            }

            return high;
        }

        float mid = (low + high) / 2;
        float midValue = this.apply(mid);

        if (x <= midValue) {
            return find(x, low, lowValue, mid, midValue);
        }

        return find(x, mid, midValue, high, highValue);
    }

    public final void setData(float[] value) {
        data = value;
    }

    public final float[] getData() {
        return data;
    }
}
