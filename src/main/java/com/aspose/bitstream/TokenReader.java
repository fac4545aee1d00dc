package com.aspose.bitstream;

/**
 * The bytes a TokenizerBase splits into tokens.
 */
class TokenReader
{
    private final byte[] source;

    public TokenReader(byte[] source)
    {
        this.source = source;
    }

    public byte[] getSource()
    {
        return source;
    }
}
