package internal;

import com.aspose.font.FontProgram;

/** The font program of an embedded font and the glyphs the document uses from it (for subsetting). */
final class FontResource
{
    FontProgram fontProgram;
    UniqueKeyMap usedGlyphs;
}
