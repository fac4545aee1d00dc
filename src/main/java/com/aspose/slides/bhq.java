package com.aspose.slides;

abstract class bhq {
    protected int type;
    protected int reserved = 0;
    protected byte[] data = null;
    protected short instance;
    protected short version;
    protected boolean extended;
    int position = 0;
    private int size;

    int getSize() {
        return size;
    }

    void setSize(int value) {
        size = value;
    }

    Object owner;

    bhq() {
    }

    /**
     * type and owner are set before do__3. do__3 runs before any subclass field
     * initializers.
     */
    bhq(Object owner, int typeRec, int begin, int length, byte[] buf) {
        this.type = typeRec;
        this.owner = owner;
        do__3(buf, begin, length);
    }

    protected abstract void do__3(byte[] dataArg, int begin, int length);

    abstract int do__4(int pos, byte[] buf);

    abstract int f_();

    abstract int do__5();

    short getInstance() {
        return instance;
    }

    void setInstance(short value) {
        instance = value;
    }

    short getVersion() {
        return version;
    }

    void setVersion(short value) {
        version = value;
    }

    boolean isExtended() {
        return extended;
    }

    void setExtended(boolean value) {
        extended = value;
    }

    // Packs the instance into the high 12 bits and the version (or 0xF when extended, as a
    // container's is) into the low four bits, as [MS-PPT]'s recInstance and recVer.
    short short_() {

        // A non-extended version of 15 also encodes as 0xF and reads back as extended with
        // version 0. Versions above 15 lose their high bits.
        if (extended) {
            return (short) ((instance << 4) | 0xF);
        } else {
            return (short) ((instance << 4) | (version & 0xF));
        }
    }

    /**
     * Inverse of short_: header 0x0023 gives instance 2 and version 3; 0x001F gives extended,
     * instance 1, version 0.
     */
    void setHeader(short header) {
        extended = (header & 0xF) == 0xF;
        if (extended) {
            version = 0;
        } else {
            version = (short) (header & 0xF);
        }
        // The shift works on a sign-extended value, so a header with its top bit set yields a
        // negative instance.
        instance = (short) (header >> 4);
    }

    // The name the slides call setHeader by.
    void new__2(short header) {
        setHeader(header);
    }

    void do__6(ajp ms) {
    }
}
