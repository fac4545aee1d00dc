/*
 * Escher record of type 61458, which EscherRecordFactory maps to ConnectorRule, holding two shape
 * ids and four site values as six 32-bit integers with plain getters and setters; its version is
 * reported as 32.
 */
package com.aspose.slides;

class ConnectorRule extends EscherRecord
{
    private int shape1Id;
    private int shape2Id;

    private int site1;
    private int site2;
    private int site3;
    private int site4;

    /**
     * The record type passed to the base matches the 61458 case in
     * EscherRecordFactory.createRecord.
     */
    ConnectorRule()
    {
        super(61458, 0);
    }

    /**
     * Field order here must match writeFields exactly: shape1Id, shape2Id, then site1 to site4, 24
     * bytes in all; reordering either method would shift every value after the change.
     */
    protected void readFields(com.aspose.ms.System.IO.BinaryReader reader)
    {
        shape1Id = reader.readInt32();
        shape2Id = reader.readInt32();
        site1 = reader.readInt32();
        site2 = reader.readInt32();
        site3 = reader.readInt32();
        site4 = reader.readInt32();
    }

    protected void writeFields(com.aspose.ms.System.IO.BinaryWriter writer)
    {
        writer.writeInt32(shape1Id);
        writer.writeInt32(shape2Id);
        writer.writeInt32(site1);
        writer.writeInt32(site2);
        writer.writeInt32(site3);
        writer.writeInt32(site4);
    }

    int getRecordVersion()
    {
        return 32;
    }

    public int getShape1Id()
    {
        return shape1Id;
    }

    public void setShape1Id(int shape1Id)
    {
        this.shape1Id = shape1Id;
    }

    public int getShape2Id()
    {
        return shape2Id;
    }

    public void setShape2Id(int shape2Id)
    {
        this.shape2Id = shape2Id;
    }

    public int getSite1()
    {
        return site1;
    }

    public void setSite1(int site1)
    {
        this.site1 = site1;
    }

    public int getSite2()
    {
        return site2;
    }

    public void setSite2(int site2)
    {
        this.site2 = site2;
    }

    public int getSite3()
    {
        return site3;
    }

    public void setSite3(int site3)
    {
        this.site3 = site3;
    }

    public int getSite4()
    {
        return site4;
    }

    public void setSite4(int site4)
    {
        this.site4 = site4;
    }
}
