/*
 * Fills two lookup arrays once, in the constructor, from parallel static tables: the CMap rows are
 * flattened in order into encodings, and each font name gets a FontEntry. Nothing changes after
 * construction.
 */
package internal;

/**
 * The predefined CJK CMaps of PDF 1.3 (47, each with its character collection: 0 Adobe-GB1, 1 Adobe-CNS1,
 * 2 Adobe-Japan1, 3 Adobe-Korea1, 4 Identity, which fits every font) and the 7 CID fonts a viewer holds
 * (font type 5, a Type0 font with a CIDFontType0 descendant).
 */
final class CidFontTable
{
    /** A predefined CMap. */
    static final class CidEncoding
    {
        final String name;
        final int charCollection;

        CidEncoding(String name, int charCollection)
        {
            this.name = name;
            this.charCollection = charCollection;
        }
    }

    private static final String[][] ENCODINGS = {
        { "GB-EUC-H", "GB-EUC-V", "GBpc-EUC-H", "GBpc-EUC-V", "GBK-EUC-H", "GBK-EUC-V", "UniGB-UCS2-H", "UniGB-UCS2-V" },
        { "B5pc-H", "B5pc-V", "ETen-B5-H", "ETen-B5-V", "ETenms-B5-H", "ETenms-B5-V", "CNS-EUC-H", "CNS-EUC-V",
          "UniCNS-UCS2-H", "UniCNS-UCS2-V" },
        { "83pv-RKSJ-H", "90ms-RKSJ-H", "90ms-RKSJ-V", "90msp-RKSJ-H", "90msp-RKSJ-V", "90pv-RKSJ-H", "Add-RKSJ-H",
          "Add-RKSJ-V", "EUC-H", "EUC-V", "Ext-RKSJ-H", "Ext-RKSJ-V", "H", "V", "UniJIS-UCS2-H", "UniJIS-UCS2-V",
          "UniJIS-UCS2-HW-H", "UniJIS-UCS2-HW-V" },
        { "KSC-EUC-H", "KSC-EUC-V", "KSCms-UHC-H", "KSCms-UHC-V", "KSCms-UHC-HW-H", "KSCms-UHC-HW-V", "KSCpc-EUC-H",
          "UniKS-UCS2-H", "UniKS-UCS2-V" },
        { "Identity-H", "Identity-V" } };

    private static final String[] FONT_NAMES = {
        "STSong-Light", "MSung-Light", "MHei-Medium", "HeiseiMin-W3", "HeiseiKakuGo-W5", "HYSMyeongJo-Medium",
        "HYGoThic-Medium" };
    /**
     * Parallel to FONT_NAMES by index, so HeiseiMin-W3 at index 3 gets collection 2; both arrays
     * must keep 7 entries to match fonts.
     */
    private static final int[] FONT_COLLECTIONS = { 0, 1, 1, 2, 2, 3, 3 };

    /**
     * The ENCODINGS rows hold 8 + 10 + 18 + 9 + 2 = 47 names, so this array fills exactly; a
     * longer row would overflow the index.
     */
    final CidEncoding[] encodings = new CidEncoding[47];
    final FontEntry[] fonts = new FontEntry[7];

    CidFontTable()
    {
        int n = 0;
        // The row index becomes the collection number, so "B5pc-H" in row 1 is tagged 1;
        // reordering rows renumbers every CMap in them.
        for (int collection = 0; collection < ENCODINGS.length; collection++)
        {
            for (String name : ENCODINGS[collection])
                encodings[n++] = new CidEncoding(name, collection);
        }
        for (int i = 0; i < fonts.length; i++)
        {
            FontEntry entry = new FontEntry();
            entry.name = FONT_NAMES[i];
            entry.fontType = 5;
            entry.charCollection = FONT_COLLECTIONS[i];
            // Both collection fields of the entry get the same number.
            entry.characterCollection = FONT_COLLECTIONS[i];
            entry.isLoaded = true;
            fonts[i] = entry;
        }
    }
}
