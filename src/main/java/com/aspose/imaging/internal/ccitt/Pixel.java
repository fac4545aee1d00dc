/*
 * Holds one entry of a flat integer table as a tag byte, a code byte and a count; fromArray reads
 * an entry, and toString prints the tag followed by the count.
 */
package com.aspose.imaging.internal.ccitt;

import com.aspose.ms.System.StringExtensions;

public class Pixel {
    private Byte tag;
    private byte code;
    private int count;

    public Pixel(final byte tag, final byte code, final int count) {
        this.tag = tag;
        this.code = code;
        this.count = count;
    }

    public byte getTag() {
        return this.tag;
    }

    public void setTag(final byte tag) {
        this.tag = tag;
    }

    public byte getCode() {
        return this.code;
    }

    public void setCode(final byte code) {
        this.code = code;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(final int count) {
        this.count = count;
    }

    // Reads the entry at the given index from a flat table of (tag, code, count) triples.
    public static Pixel fromArray(final int[] array, final int index) {
        final int offset = index * 3;
        // Each triple fills three slots, so index 2 reads slots 6, 7 and 8; the first two values
        // keep only their low eight bits when cast.
        return new Pixel((byte)array[offset], (byte)array[offset + 1], array[offset + 2]);
    }

    @Override
    public String toString() {
        return StringExtensions.concat(new Object[] { this.tag.toString(), this.count });
    }
}
