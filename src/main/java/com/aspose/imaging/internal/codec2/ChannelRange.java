/*
 * Holds a kind byte, a channel byte and an int min and max as one value, with copying through
 * copy, clone, Clone and CloneTo, and equality that compares all four fields.
 */
package com.aspose.imaging.internal.codec2;

import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.lang.Struct;

class ChannelRange extends Struct {

    /**
     * The fields are public and mutable, and copy and copyTo duplicate all four.
     */
    public byte kind;
    public byte channel;
    public int min;
    public int max;

    public ChannelRange() {
    }

    public void copyTo(ChannelRange s) {
        s.kind = this.kind;
        s.channel = this.channel;
        s.min = this.min;
        s.max = this.max;
    }

    public ChannelRange copy() {
        ChannelRange r = new ChannelRange();
        this.copyTo(r);
        return r;
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    /**
     * Called only by equals, which has already ruled out null and a different type, so obj can be
     * read directly.
     */
    private boolean valuesEqual(ChannelRange obj) {
        return obj.kind == this.kind
                && obj.channel == this.channel
                && obj.min == this.min
                && obj.max == this.max;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectExtensions.referenceEquals(null, obj)) {
            return false;
        }

        if (ObjectExtensions.referenceEquals(this, obj)) {
            return true;
        }

        // A subclass instance also passes this check, so it can equal a plain ChannelRange.
        if (!(obj instanceof ChannelRange)) {
            return false;
        }

        return valuesEqual((ChannelRange) obj);
    }

    /**
     * lhs must not be null. A null rhs gives false.
     */
    public static boolean areEqual(ChannelRange lhs, ChannelRange rhs) {
        return lhs.equals(rhs);
    }

    @Override
    public Object Clone() {
        return this.copy();
    }

    @Override
    public void CloneTo(Object dst) {
        // dst must be a ChannelRange, otherwise a ClassCastException is thrown.
        this.copyTo((ChannelRange) dst);
    }
}
