/*
 * Holds a record of seven numeric fields filled from a gi reader in one pass at construction, with
 * plain getters and setters afterwards.
 */
package com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pa2137a2a;

import com.aspose.slides.pa2137a2a.pf4dd765c.pbdb106a0.p6a2feef8.gi;

public final class ak {
    private short version;
    private short format;
    private short count;
    private int offset;
    private short bitsPerPixel;
    private int length;
    private short flags;

    /**
     * The reads run in a fixed order: version, count, offset, format, length, bits per pixel, then
     * flags. This is not the declaration order, and changing it changes which reader value lands
     * in which field. Offset and length are int and the rest short; the setters never touch the
     * reader.
     */
    public ak(gi reader) {
        version = reader.int_();
        count = reader.do__3();
        offset = reader.if__2();
        format = reader.new_();
        length = reader.byte_();
        bitsPerPixel = reader.try_();
        flags = reader.case_();
    }

    public short getVersion() {
        return version;
    }

    public void setVersion(short value) {
        version = value;
    }

    public short getFormat() {
        return format;
    }

    public void setFormat(short value) {
        format = value;
    }

    public short getCount() {
        return count;
    }

    public void setCount(short value) {
        count = value;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int value) {
        offset = value;
    }

    public short getBitsPerPixel() {
        return bitsPerPixel;
    }

    public void setBitsPerPixel(short value) {
        bitsPerPixel = value;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int value) {
        length = value;
    }

    public short getFlags() {
        return flags;
    }

    public void setFlags(short value) {
        flags = value;
    }
}
