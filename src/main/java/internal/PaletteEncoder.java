package internal;

import com.aspose.ms.System.IO.MemoryStream;

import java.nio.charset.StandardCharsets;

/** Escaping of PDF literal strings for the annotation writer: ( ) and \ get a backslash. */
final class PaletteEncoder
{
    private PaletteEncoder()
    {
    }

    /** The text with ( ) and \ escaped, as it stands between the parentheses of a literal string. */
    static String escape(String text)
    {
        if (text == null)
            return null;
        return new String(ContentStreamWriter.escapeString(text.getBytes(StandardCharsets.ISO_8859_1)), StandardCharsets.ISO_8859_1);
    }

    /** The palette bytes with ( ) and \ escaped. */
    static ColorPalette2 encode(byte[] bytes)
    {
        return new ColorPalette2(ContentStreamWriter.escapeString(bytes));
    }

    /** The bytes with ( ) and \ escaped, in a memory stream. */
    static MemoryStream escapeBytes(byte[] bytes)
    {
        return new MemoryStream(ContentStreamWriter.escapeString(bytes));
    }
}
