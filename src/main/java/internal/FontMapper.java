package internal;

/** Maps a font name to the file that holds the font (the writers' font look-up; see TrueTypeFontMap). */
public abstract class FontMapper
{
    /** The font file for the name, or null when the map has none. */
    public abstract String mapFontName(String fontName);
}
