/*
 * Turns a byte array into a String, either through a Charset or, when built with a char table, by
 * looking up each byte in that table, one character per byte.
 */
package com.aspose.slides.internal.imaging.system.emf;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

class ByteDecoder
{
    Charset charset = null;
    char[] charTable = null;
    int minCharLength = 1;

    ByteDecoder(Charset charset) throws ParseException
    {
        this.charset = charset;
    }

    ByteDecoder(char[] charTable) throws ParseException
    {
        this.charTable = charTable;
    }

    String decode(byte[] bytes)
    {
        if (charset != null) {
            return charset.decode(ByteBuffer.wrap(bytes, 0, bytes.length)).toString();
        }
        // single-byte lookup table
        char[] chars = new char[bytes.length];
        for (int i = 0; i < bytes.length; ++i) {
            // The mask makes the index unsigned, so byte -1 reads charTable[255]; the table needs
            // entries up to index 255.
            chars[i] = charTable[255 & bytes[i]];
        }
        return new String(chars);
    }
}
