package com.aspose.bitstream;

/**
 * Turns a token into an item for TokenizerBase.accept, or returns null when the token is not its kind.
 */
interface TokenHandler
{
    Object handle(byte[] token, byte[] delimiter);
}
