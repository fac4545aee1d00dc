package internal;

/**
 * The glyph widths of a font by character code, in thousandths of the font size (1000 units per
 * em), as the font entry holds them (FontEntry.charWidths).
 */
final class CharWidthProvider
{
    private int[] widths = new int[0];

    void setWidths(int[] widths)
    {
        this.widths = widths == null ? new int[0] : widths;
    }

    /** The width of code; 0 for a code the table does not hold. */
    int getWidth(int code)
    {
        return code >= 0 && code < widths.length ? widths[code] : 0;
    }
}
