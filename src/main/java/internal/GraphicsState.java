package internal;

/**
 * A graphics state: the text parameters of {@link TextState} plus the text line start, line width
 * and miter limit, the fill/stroke/clip switches (the text's underline, overline and strike-out,
 * off until the text asks for them) and the black-and-white modes of images.
 */
class GraphicsState extends TextState
{
    float textLineX;
    float textLineY;
    boolean leadingSet;
    boolean strokeEnabled;
    float lineWidth = 1f;
    float miterLimit = 10f;
    boolean filled;
    boolean clipped;
    boolean fontCacheValid;
    BlackWhiteModeInfo[] blackWhiteModes;

    @Override
    GraphicsState copyState()
    {
        return (GraphicsState) super.copyState();
    }
}
