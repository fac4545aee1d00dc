package internal;

/** A glyph of a Type 1 font: its character code (-1 when not encoded), glyph name and width in 1/1000 em. */
final class GlyphInfo
{
    int code = -1;
    String name;
    int width;
}
