package internal;

/** A rectangle of a text decoration (underline, strike-out …) of a segment; rectangles of one segment are chained. */
public final class DecorationRect
{
    float x;
    float y;
    float width;
    float height;
    DecorationRect next;
}
