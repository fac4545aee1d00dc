/*
 * Stores a copy of an EMF record's parameter bytes under the record type given at construction,
 * and getRecordSize reports how many bytes were kept.
 */
package com.aspose.imaging.internal.metafile2;

/**
 * An EMF record carrying a bitmap; its data are the record parameters as read.
 */
final class EmfBitmapRecord extends MetafileRecord
{
    private final int type;
    byte[] data = new byte[0];

    EmfBitmapRecord(int type)
    {
        this.type = type;
    }

    @Override
    public void parse(byte[] source, int firstParameterOffset, int length)
    {
        // Clamps the copy to the bytes left in source. With 100 bytes, offset 90 and length 20,
        // only 10 are copied; a negative result becomes 0.
        int count = Math.max(0, Math.min(length, source.length - firstParameterOffset));
        data = new byte[count];
        System.arraycopy(source, firstParameterOffset, data, 0, count);
    }

    @Override
    public int getType()
    {
        return type;
    }

    @Override
    public int getRecordSize()
    {
        return data.length;
    }

    /**
     * Does nothing; the bytes are only taken in parse.
     */
    @Override
    public void skipData(byte[] source, int offset)
    {
    }
}
