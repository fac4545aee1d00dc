package internal;

/** An OpenType font with PostScript (CFF) outlines, which the loader does not take. */
final class OpenTypeFont extends FontProgram
{
    OpenTypeFont(FontSource source)
    {
        super(source);
    }
}
