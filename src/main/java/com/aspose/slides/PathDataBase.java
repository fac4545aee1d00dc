package com.aspose.slides;

/**
 * Abstract base class for an entry read from a raw data block.
 */
abstract class PathDataBase
{
    protected int code;
    protected int flags = 0;
    protected byte[] data = null;

    private int index;

    int getIndex()
    {
        return index;
    }

    void setIndex(int value)
    {
        index = value;
    }

    Object owner;

    protected short low;
    protected short high;
    protected boolean extended;

    int pending = 0;


    /**
     * Protected initialization of internal data.
     */
    protected abstract void initData(byte[] data, int offset, int length);

    abstract int lookupValue(int offset, byte[] buffer);

    abstract int size();

    abstract int getCount();


    PathDataBase()
    {
    }


    PathDataBase(Object owner, int code, int offset, int length, byte[] data)
    {
        this.code = code;
        this.owner = owner;

        // initData runs before the subclass's own field initializers. Values it stores in subclass
        // fields that have initializers are overwritten afterwards.
        initData(data, offset, length);
    }

    /**
     * Return the low nibble.
     */
    short getLow()
    {
        return low;
    }

    void setLow(short value)
    {
        low = value;
    }

    /**
     * Return the value above the low nibble.
     */
    short getHigh()
    {
        return high;
    }

    void setHigh(short value)
    {
        high = value;
    }

    /**
     * returns true if the low nibble was 15, otherwise false.
     */
    boolean isExtended()
    {
        return extended;
    }

    void setExtended(boolean value)
    {
        extended = value;
    }


    /**
     * Packs high into the upper bits and low (or 0xF when extended)
     * into the low nibble.
     */
    short toPacked()
    {
        if (extended)
        {
            // When extended, the low nibble is always 0xF and low is ignored. high << 4 drops any
            // bits above the 16-bit short.
            return (short)((high << 4) | 0xF);
        }
        else
            return (short)((high << 4) | (low & 0xF));
    }


    void unpack(short raw)
    {
        // A low nibble of 15 marks an extended entry. For example, 0x12F gives extended with high
        // 0x12, and 0x123 gives low 3 with high 0x12.
        extended = (raw & 0xF) == 0xF;

        if (extended)
        {
            low = 0;
        }
        else
            low = (short)(raw & 0xF);

        // The arithmetic shift keeps the sign, so a negative raw value gives a negative high.
        high = (short)(raw >> 4);
    }

    void applyContext(ShapeContext context)
    {
    }
}
