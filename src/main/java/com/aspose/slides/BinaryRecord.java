/*
 * Models a fixed 28-byte record. do__3 unpacks the raw bytes at an offset into three long values,
 * an int, a short, a two-byte int and eight single-byte flags, and do__4 packs them back at the
 * same offsets. The getters and setters sit between the two calls. The default constructor stores
 * TYPE_ID as the type, while the five-argument one leaves setup to the base.
 */
package com.aspose.slides;

/**
 * Non container record, size = 28 bytes.
 */
class BinaryRecord extends bhq
{
    // region Fields
    static final int TYPE_ID = 0xFF1; // Type ID for this record.
    /**
     * value1 to value3 are held as longs, but do__4 masks each to its low 32 bits before writing,
     * so 0x100000001 is written as 1.
     */
    private long value1;
    private long value2;
    private long value3;
    private int value4;
    private short value5;
    /**
     * Occupies offsets 18 and 19 but is held as an int; setValue6 keeps it within 0 to 65535.
     */
    private int value6;
    private byte flag1;
    private byte flag2;
    private byte flag3;
    private byte flag4;
    private byte flag5;
    private byte flag6;
    private byte flag7;
    private byte flag8;

    // endregion

    // region Constructors
    /** Creates an empty record with this record's type ID. */
    BinaryRecord() {
        type = TYPE_ID;
    }

    /**
     * Passes owner, version, instance, start index and source bytes straight to the base
     * constructor; unlike the default constructor it does not assign type here.
     */
    BinaryRecord(Object owner, int version, int instance, int startIndex, byte[] bytes) {
        super(owner, version, instance, startIndex, bytes);
    }

    // endregion

    // region Methods
    /**
     * Reads the record fields from raw data.
     */
    @Override
    protected void do__3(byte[] bytes, int offset, int totalBytesRemaining) {
        // Read the fixed-size fields.
        value1 = apt.new_(bytes, offset);
        // Offsets advance by field width: 4, 4, 4 and 4 bytes for value1 to value4, then 2 and 2
        // for value5 and value6. The flags take one byte each at 20 to 27, for the 28 bytes that
        // f_ reports. totalBytesRemaining is not consulted, so bytes must hold at least offset +
        // 28 entries.
        value2 = apt.new_(bytes, (offset + 4));
        value3 = apt.new_(bytes, (offset + 8));
        value4 = apt.int_(bytes, (offset + 12));
        value5 = apt.do__2(bytes, (offset + 16));
        value6 = apt.if__2(bytes, (offset + 18));
        flag1 = bytes[offset + 20];
        flag2 = bytes[offset + 21];
        flag3 = bytes[offset + 22];
        flag4 = bytes[offset + 23];
        flag5 = bytes[offset + 24];
        flag6 = bytes[offset + 25];
        flag7 = bytes[offset + 26];
        flag8 = bytes[offset + 27];
    }

    /**
     * Writes the fields at offset in the same layout do__3 reads and returns the count written, 28
     * from f_(); data needs room for offset + 28 bytes.
     */
    int do__4(int offset, byte[] data) {
        apt.do__9(data, 0 + offset, (long)value1 & 0xFFFFFFFFL);
        apt.do__9(data, 4 + offset, (long)value2 & 0xFFFFFFFFL);
        apt.do__9(data, 8 + offset, (long)value3 & 0xFFFFFFFFL);
        apt.for__3(data, 12 + offset, value4);
        apt.do__5(data, 16 + offset, value5);
        apt.if__4(data, 18 + offset, value6);
        data[20 + offset] = flag1;
        data[21 + offset] = flag2;
        data[22 + offset] = flag3;
        data[23 + offset] = flag4;
        data[24 + offset] = flag5;
        data[25 + offset] = flag6;
        data[26 + offset] = flag7;
        data[27 + offset] = flag8;
        return f_();
    }

    @Override
    int f_() {
        // Equals the last flag offset, 27, plus one.
        return 28;
    }

    @Override
    int do__5() {
        // Same value the default constructor stores in type.
        return TYPE_ID;
    }
    // endregion

    // region Properties
    long getValue1() {
        return value1;
    }

    void setValue1(long value) {
        value1 = value;
    }

    // The name VideoFrameEx calls getValue2 by (the AnimationInfoAtom's flags).
    long int__3() {
        return getValue2();
    }

    long getValue2() {
        return value2;
    }

    void setValue2(long value) {
        value2 = value;
    }

    long getValue3() {
        return value3;
    }

    void setValue3(long value) {
        value3 = value;
    }

    int getValue4() {
        return value4;
    }

    void setValue4(int value) {
        value4 = value;
    }

    short getValue5() {
        return value5;
    }

    void setValue5(short value) {
        value5 = value;
    }

    int getValue6() {
        return value6;
    }

    void setValue6(int value) {
        // Masks to the two bytes do__4 writes: 0x12345 becomes 0x2345, and -1 becomes 65535.
        value6 = value & 0xFFFF;
    }

    byte getFlag1() {
        return flag1;
    }

    void setFlag1(byte value) {
        flag1 = value;
    }

    byte getFlag2() {
        return flag2;
    }

    void setFlag2(byte value) {
        flag2 = value;
    }

    byte getFlag3() {
        return flag3;
    }

    void setFlag3(byte value) {
        flag3 = value;
    }

    byte getFlag4() {
        return flag4;
    }

    void setFlag4(byte value) {
        flag4 = value;
    }

    byte getFlag5() {
        return flag5;
    }

    void setFlag5(byte value) {
        flag5 = value;
    }

    byte getFlag6() {
        return flag6;
    }

    void setFlag6(byte value) {
        flag6 = value;
    }

    byte getFlag7() {
        return flag7;
    }

    void setFlag7(byte value) {
        flag7 = value;
    }

    byte getFlag8() {
        return flag8;
    }

    void setFlag8(byte value) {
        flag8 = value;
    }

    // endregion
}
