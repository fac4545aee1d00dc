package internal;

/**
 * The glyph widths of a font by character code, in thousandths of the font size (1000 units per
 * em), as the font entry holds them (FontEntry.widths).
 */
final class CharWidthProvider
{
    private int[] widths = new int[0];

    void setWidths(int[] widths)
    {
        this.widths = widths == null ? new int[0] : widths;
    }

    private static StandardFontTable standardFonts;

    /**
     * The widths of a standard font by its name (WinAnsi codes; the font's own codes for Symbol and
     * ZapfDingbats); another font takes Helvetica's, whose metrics the common sans fonts share.
     */
    CharWidthProvider getWidths(String fontName, String encoding, boolean embedded)
    {
        StandardFontTable table;
        synchronized (CharWidthProvider.class)
        {
            if (standardFonts == null)
            {
                standardFonts = new StandardFontTable();
                standardFonts.load();
            }
            table = standardFonts;
        }
        FontEntry found = null;
        for (FontEntry entry : table.fonts)
        {
            if (entry.name.equalsIgnoreCase(fontName))
                found = entry;
            else if (found == null && entry.name.equals("Helvetica"))
                found = entry;
        }
        CharWidthProvider widths = new CharWidthProvider();
        widths.setWidths(found == null ? null : found.widths);
        return widths;
    }

    /** The width of code; 0 for a code the table does not hold. */
    int getWidth(int code)
    {
        return code >= 0 && code < widths.length ? widths[code] : 0;
    }
}
