package aspose.pdf.xml;

/**
 * Reads the values of the XML document format: lengths with an optional unit, in points.
 */
public class DocumentBase
{
    /**
     * A length such as "12", "12pt", "2.5cm", "10mm", "1inch" or "96px", in points (1/72 inch).
     * A value without a unit is in points.
     */
    public static float a(String value)
    {
        String s = value.trim().toLowerCase(java.util.Locale.ROOT);
        int end = s.length();
        while (end > 0 && Character.isLetter(s.charAt(end - 1)))
            end--;
        String unit = s.substring(end);
        float number = Float.parseFloat(s.substring(0, end).trim());
        switch (unit)
        {
            case "":
            case "pt":
                return number;
            case "cm":
                return number * 72f / 2.54f;
            case "mm":
                return number * 72f / 25.4f;
            case "in":
            case "inch":
                return number * 72f;
            case "px":
                return number * 72f / 96f;
            default:
                throw new NumberFormatException("Unknown length unit: " + value);
        }
    }

    /** A column width: a percentage ("25%") of total, or a length as {@link #a(String)} reads it. */
    public static float a(float total, String value)
    {
        String s = value.trim();
        if (s.endsWith("%"))
            return total * Float.parseFloat(s.substring(0, s.length() - 1).trim()) / 100f;
        return a(s);
    }

    /** A length with an optional unit, in points; see {@link #a(String)}. */
    public static float parseLength(String value)
    {
        return a(value);
    }

    /** A length with an optional unit, in points; see {@link #a(String)}. */
    public static float parseUnit(String value)
    {
        return a(value);
    }

    /** A length with an optional unit, in points; see {@link #a(String)}. */
    public static float parseDimension(String value)
    {
        return a(value);
    }

    /** A copy of a layout cursor, to try a placement on. */
    public static internal.PositionCursor a(internal.PositionCursor cursor)
    {
        return cursor.copy();
    }

    /** {@link #a(internal.PositionCursor)} under the graph writer's name. */
    public static internal.PositionCursor copyCursor(internal.PositionCursor cursor)
    {
        return cursor.copy();
    }
}
