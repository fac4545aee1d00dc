/*
 * Small copyable value holding a byte-sequence key with an offset and a length, compared field by
 * field. Copies are shallow: copyTo, copy, clone, Clone and CloneTo all leave the copy sharing the
 * same key object as the source.
 */
package com.aspose.imaging.internal.security;

import com.aspose.imaging.internal.arrays.ByteSequence;
import com.aspose.ms.System.ObjectExtensions;

class Region extends com.aspose.ms.lang.Struct {
    public ByteSequence key;
    public int offset;
    public int length;

    public Region() {

    }

    public final void copyTo(Region __dst) {
        __dst.key = key;
        __dst.offset = offset;
        __dst.length = length;
    }

    public final Region copy() {
        Region dest = new Region();
        copyTo(dest);
        return dest;
    }

    @Override
    public Object clone() {
        return copy();
    }


    private boolean fieldsEqual(Region obj) {
        // The key is compared with ObjectExtensions.areEqual, while offset and length must match
        // exactly.
        return ObjectExtensions.areEqual(obj.key, key) && obj.offset == offset &&
                obj.length == length;
    }

    @Override
    public boolean equals(Object obj) {
        // Null is checked first, then identity, then type, so a non-Region argument gives false
        // instead of a cast failure.
        if (ObjectExtensions.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectExtensions.referenceEquals(this, obj)) {
            return true;
        }
        if (!(obj instanceof Region)) {
            return false;
        }
        return fieldsEqual((Region) obj);
    }

    public static boolean areEqual(Region value1, Region value2) {
        // value1 must not be null because equals is called on it; a null value2 gives false.
        return value1.equals(value2);
    }


    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object __dst) {
        // The argument must be a Region, or the cast throws ClassCastException.
        copyTo((Region)__dst);
    }
}
