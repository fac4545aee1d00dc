package internal;

/** A font program the font loader has read: a TrueType font or an OpenType font with PostScript outlines. */
abstract class FontProgram
{
    private final FontSource source;

    FontProgram(FontSource source)
    {
        this.source = source;
    }

    /** Where the program was read from. */
    FontSource getSource()
    {
        return source;
    }
}
