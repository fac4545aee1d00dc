package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.entropycoder;

import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.lang.Struct;

/**
 * Holds the bit reader's position between calls: GetBuffer carries the unread bits and BitsLeft
 * counts how many of them are still valid.
 */
class HuffmanBitParseState extends Struct<HuffmanBitParseState> {
    public int GetBuffer;
    public int BitsLeft;

    /**
     * Default constructor.
     */
    public HuffmanBitParseState() {

    }

    /**
     * Clones the structure.
     *
     * @param that HuffmanBitParseState object to be cloned
     */
    @Override
    public void CloneTo(HuffmanBitParseState that) {
        // The reassignment is local, so a null argument gets a fresh copy that the caller never
        // sees; callers must pass a real target to receive the values.
        that = that == null ? new HuffmanBitParseState() : that;
        that.GetBuffer = this.GetBuffer;
        that.BitsLeft = this.BitsLeft;
    }

    /**
     * Clones the structure.
     *
     * @return The cloned instance.
     */
    public HuffmanBitParseState Clone() {
        final HuffmanBitParseState struct = new HuffmanBitParseState();
        CloneTo(struct);
        return struct;
    }

    @Override
    public Object clone() {
        return Clone();
    }

    /**
     * Determines if two struct instances are equal by comparing their fields.
     *
     * @param that The struct instance to compare to.
     * @return True if all fields are equal, false otherwise.
     */
    private boolean EqualsByValue(HuffmanBitParseState that) {
        // Both fields must match; two states with the same BitsLeft but different buffered bits
        // are not equal.
        return (that.GetBuffer == this.GetBuffer) && (that.BitsLeft == this.BitsLeft);
    }

    /**
     * Determines if two object instances are equal.
     *
     * @param obj     The HuffmanBitParseState object to compare to.
     * @return True if they are equal, false otherwise.
     */
    public boolean equals(Object obj) {
        if (ObjectExtensions.referenceEquals(null, obj)) {
            return false;
        }

        if (ObjectExtensions.referenceEquals(this, obj)) {
            return true;
        }

        if (!(obj instanceof HuffmanBitParseState))
            return false;

        return EqualsByValue((HuffmanBitParseState) obj);
    }

    /**
     * Throws if obj1 is null, because the call goes through the instance method.
     */
    public static boolean equals(HuffmanBitParseState obj1, HuffmanBitParseState obj2) { return obj1.equals(obj2); }
}
