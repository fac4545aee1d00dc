package aspose.pdf.utils;

/** Conversions of long values that the PDF engine needs. */
public final class JavaLongUtils
{
    private JavaLongUtils()
    {
    }

    /** The long as an int (a stream length used as an array size); one beyond the int range throws. */
    public static int a(long value)
    {
        return Math.toIntExact(value);
    }
}
