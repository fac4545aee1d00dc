package com.aspose.ms.graphics.metafile;

import java.nio.charset.Charset;

/**
 * Decodes the 8-bit text of WMF records.
 */
final class TextCodec {
    private static final Charset ANSI = Charset.forName("windows-1252");

    private TextCodec() {
    }

    /**
     * Reads length bytes at offset as Windows ANSI (code page 1252) text. The length is cut to
     * the bytes present, and the text ends at the first NUL.
     */
    static String decode(byte[] data, int offset, int length) {
        length = Math.max(0, Math.min(length, data.length - offset));
        int end = offset;
        while (end < offset + length && data[end] != 0) {
            end++;
        }
        return new String(data, offset, end - offset, ANSI);
    }
}
