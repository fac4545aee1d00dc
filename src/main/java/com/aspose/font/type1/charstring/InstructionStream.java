package com.aspose.font.type1.charstring;

/**
 * A run of instruction bytes: bytes[start..end], the end inclusive.
 */
public class InstructionStream
{
    public final byte[] bytes;
    public final int start;
    public final int end;

    /** The whole array; null is an empty program. */
    public InstructionStream(byte[] bytes)
    {
        this(bytes == null ? new byte[0] : bytes, 0, bytes == null ? -1 : bytes.length - 1);
    }

    public InstructionStream(byte[] bytes, int start, int end)
    {
        this.bytes = bytes;
        this.start = start;
        this.end = end;
    }
}
