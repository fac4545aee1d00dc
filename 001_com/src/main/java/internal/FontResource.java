package internal;

/** The font program of an embedded font and the glyphs the document uses from it (for subsetting). */
final class FontResource
{
    FontProgram fontProgram;
    UniqueKeyMap usedGlyphs;
}
