package com.aspose.bitstream;

/**
 * The bytes that a tree of SectionParser objects reads.
 */
class ParserInput
{
    private final byte[] data;

    public ParserInput(byte[] data)
    {
        this.data = data;
    }

    public byte[] getData()
    {
        return data;
    }
}
