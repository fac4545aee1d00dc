package internal;

/**
 * A graphics state: the text parameters of {@link TextState} plus the text line start, line width
 * and miter limit, the fill/stroke/clip switches and the black-and-white modes of images.
 */
class GraphicsState extends TextState
{
    float textLineX;
    float textLineY;
    boolean leadingSet;
    boolean strokeEnabled = true;
    float lineWidth = 1f;
    float miterLimit = 10f;
    boolean filled = true;
    boolean clipped;
    boolean fontCacheValid;
    BlackWhiteModeInfo[] blackWhiteModes;

    @Override
    GraphicsState copyState()
    {
        return (GraphicsState) super.copyState();
    }
}
