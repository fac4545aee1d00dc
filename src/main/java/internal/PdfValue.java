package internal;

import java.nio.charset.Charset;

/**
 * A value of a form field's dictionary, kept as the PDF text it is written as (a number, a
 * literal string, an array, a reference); {@link PdfName} is a name.
 */
class PdfValue
{
    private static final Charset WINDOWS_1252 = Charset.forName("windows-1252");

    final String text;

    PdfValue(String text)
    {
        this.text = text;
    }

    /** A literal string: ( ) and \ escaped. */
    static PdfValue string(String value)
    {
        return new PdfValue("(" + new String(ContentStreamWriter.escapeString(value.getBytes(WINDOWS_1252)), WINDOWS_1252) + ")");
    }

    static PdfValue number(float value)
    {
        return new PdfValue(ContentWriter.num(value));
    }

    /** An array of literal strings. */
    static PdfValue stringArray(String[] values)
    {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < values.length; i++)
        {
            if (i > 0)
                sb.append(' ');
            sb.append(string(values[i] == null ? "" : values[i]).text);
        }
        return new PdfValue(sb.append(']').toString());
    }

    /** The bytes written into the field's dictionary. */
    byte[] encode(ContentStreamWriter writer)
    {
        return text.getBytes(WINDOWS_1252);
    }

    @Override
    public boolean equals(Object other)
    {
        return other != null && other.getClass() == getClass() && ((PdfValue) other).text.equals(text);
    }

    @Override
    public int hashCode()
    {
        return text.hashCode();
    }
}
