package internal;

/** What the font helpers need of the text state: the font file of a font name, and the font table. */
interface FontPathResolver
{
    /** The path of the font file the font folders hold under {@code fontName}; null when none. */
    String findFontFile(String fontName);

    FontTable getFontTable();
}
