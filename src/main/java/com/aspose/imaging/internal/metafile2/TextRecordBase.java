package com.aspose.imaging.internal.metafile2;

import java.awt.Point;
import java.awt.Rectangle;

/**
 * The parts of a text output record: reference point, options, clip rectangle, the text (as
 * 8-bit glyph codes or Unicode) and the character spacing.
 */
abstract class TextRecordBase
{
    Point location;
    int options;
    Rectangle clip;
    byte[] glyphs;
    String text = "";
    int[] spacing;

    /** Reads count 8-bit character codes; the text is their Windows-1252 reading. */
    byte[] readGlyphs(byte[] data, int offset, int count)
    {
        int length = Math.max(0, Math.min(count, data.length - offset));
        byte[] result = new byte[length];
        System.arraycopy(data, offset, result, 0, length);
        try
        {
            text = new String(result, "windows-1252");
        }
        catch (java.io.UnsupportedEncodingException e)
        {
            text = new String(result, java.nio.charset.StandardCharsets.ISO_8859_1);
        }
        return result;
    }

    byte[] readGlyphs(byte[] data, int offset, short count)
    {
        return readGlyphs(data, offset, (count & 0xFFFF));
    }
}
