/*
 * Record with a fixed body of a 32-bit shape id and a 32-bit flag word, offering one accessor pair
 * per flag bit and the header instance as the shape's instance value. readData, writeData and
 * getRecordSize override the first link of EscherRecord's chains, so the later links are bypassed.
 */
package com.aspose.slides;

class ShapeRecord extends EscherRecord
{
    private int shapeId;
    private int flags;

    ShapeRecord()
    {
        super(RecordTypes.SP, (2));
    }
    /**
     * Registers with the parent through do__2 only when the parent is an xz; any other parent, or
     * null, is ignored.
     */
    void attach(Object parent)
    {
        xz grandParent = (parent instanceof xz) ? (xz)parent : null;
        if (grandParent != null)
        {
            grandParent.do__2(this);
        }
    }
    int getShapeId()
    {
            return shapeId;
    }
    void setShapeId(int value)
    {
        shapeId = value;
    }
    boolean isBit0()
    {
            return (flags & 0x0001) != 0;
    }
    /**
     * Each setter sets the bit and then XORs it off for false, so the result does not depend on
     * the prior state: e.g. flags 0x0005 with setBit0(false) gives 0x0005, then 0x0004.
     */
    void setBit0(boolean value)
    {
        flags |= 0x0001;
        if (!value)
            flags ^= (0x0001);
    }
    boolean isBit2()
    {
            return (flags & 0x0004) != 0;
    }
    void setBit2(boolean value)
    {
        flags |= 0x0004;
        if (!value)
            flags ^= (0x0004);
    }
    boolean isBit10()
    {
            return (flags & 0x0400) != 0;
    }

    // The names Notes and MainMaster call isBit10 by: the shape is the drawing's background.
    boolean isBackground()
    {
        return isBit10();
    }

    boolean new_()
    {
        return isBit10();
    }
    void setBit10(boolean value)
    {
        flags |= 0x0400;
        if (!value)
            flags ^= (0x0400);
    }
    boolean isBit6()
    {
            return (flags & 0x0040) != 0;
    }
    void setBit6(boolean value)
    {
        flags |= 0x0040;
        if (!value)
            flags ^= (0x0040);
    }
    boolean isBit7()
    {
            return (flags & 0x0080) != 0;
    }
    void setBit7(boolean value)
    {
        flags |= 0x0080;
        if (!value)
            flags ^= (0x0080);
    }
    boolean isBit3()
    {
            return (flags & 0x0008) != 0;
    }
    void setBit3(boolean value)
    {
        flags |= 0x0008;
        if (!value)
            flags ^= (0x0008);
    }
    boolean isBit4()
    {
            return (flags & 0x0010) != 0;
    }
    void setBit4(boolean value)
    {
        flags |= 0x0010;
        if (!value)
            flags ^= (0x0010);
    }
    boolean isBit1()
    {
            return (flags & 0x0002) != 0;
    }
    void setBit1(boolean value)
    {
        flags |= 0x0002;
        if (!value)
            flags ^= (0x0002);
    }
    int getInstance()
    {
            return getHeader().for_();
    }
    // The name RecordList calls getInstance by (the shape type).
    int long_()
    {
        return getInstance();
    }
    /**
     * Writes through if__3, the same call OptRecord uses to store its property count.
     */
    void setInstance(int value)
    {
            getHeader().if__3(value);
    }
    protected void readData(com.aspose.ms.System.IO.BinaryReader dataSource)
    {
        // Reads exactly 8 bytes; readRecord then compares that count against the header.
        shapeId = dataSource.readInt32();
        flags = dataSource.readInt32();
    }
    protected void writeData(com.aspose.ms.System.IO.BinaryWriter dataDestination)
    {
        dataDestination.writeInt32(shapeId);
        dataDestination.writeInt32(flags);
    }
    int getRecordSize()
    {
        // Constant, not derived from the header: 16 is the 8 body bytes plus 8.
        return 16;
    }
}
