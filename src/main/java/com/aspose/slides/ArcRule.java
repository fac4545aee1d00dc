/*
 * Escher record of type 61460, the type EscherRecordFactory maps to ArcRule, whose body is two
 * 32-bit integers kept in adjustment1 and adjustment2 and exposed through plain getters and
 * setters.
 */
package com.aspose.slides;

class ArcRule extends EscherRecord
{
    private int adjustment1;
    private int adjustment2;

    ArcRule()
    {
        super(61460, 0);
    }

    /**
     * Reads in the same order writeFields writes, so a read followed by a write reproduces both
     * values.
     */
    protected void readFields(com.aspose.ms.System.IO.BinaryReader reader)
    {
        adjustment1 = reader.readInt32();
        adjustment2 = reader.readInt32();
    }

    protected void writeFields(com.aspose.ms.System.IO.BinaryWriter writer)
    {
        writer.writeInt32(adjustment1);
        writer.writeInt32(adjustment2);
    }

    int getRecordVersion()
    {
        return 16;
    }

    public int getAdjustment1()
    {
        return adjustment1;
    }

    public void setAdjustment1(int adjustment1)
    {
        this.adjustment1 = adjustment1;
    }

    public int getAdjustment2()
    {
        return adjustment2;
    }

    public void setAdjustment2(int adjustment2)
    {
        this.adjustment2 = adjustment2;

    }
}
